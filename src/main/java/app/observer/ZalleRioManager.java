/*
 * Turns typed Latin letters into styled Unicode look-alikes and tracks which style is applied. The
 * first getInstance call builds the singleton and runs initFontMap, which fills fontsByKey from
 * the built-in table and the stored current font. transformChar later reads the active style key
 * from ZalleRio, looks the font up in that map, and maps the letter through letterIndexMap into
 * the font's 26-entry replacement array. applyFont and getCurrentFont keep the applied font in a
 * field and in ObjectStore, moving any older JSON copy out of preferences. applyZalleRioStyle
 * records a new style and then refreshes the keyboard, while user-added fonts sit in a separate
 * newest-first list in preferences.
 */
package app.observer;

import app.bootstrap.AppContextProvider;
import app.font.EventTracker;
import app.input.InputTypeUtils;
import app.keyboard.FlagStore;
import app.util.ObjectStore;
import app.util.PreferenceHelper;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.inputmethod.latin.LatinIME;
import com.google.gson.Gson;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.modularization.ZalleRio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Singleton holding the cool-font table. Two maps must stay in step: fontsByKey, which holds
 * built-in fonts under their ID, the applied font under its preview, and the "Default" font under
 * the empty key, and the persisted "applied_zallerio" record read by getCurrentFont.
 */
public final class ZalleRioManager {

    /**
     * Set once by getInstance and never cleared here. Because it is public, callers can read it
     * directly and get null before the first getInstance call.
     */
    public static ZalleRioManager instance;
    /**
     * Keys are built-in IDs plus the current font's preview, with the empty string standing in for
     * a font whose preview is "Default". transformChar reads this map on every letter, so a style
     * that is never registered here falls back to the empty key.
     */
    public final HashMap<String, ZalleRioResouce> fontsByKey = new HashMap<>();
    /**
     * Each replacement array holds 26 strings in keyboard row order: q through p, then a through
     * l, then z through m, as the first entry's plain arrays show. Several entries set only a
     * lower-case or only an upper-case array, and transformChar falls back to whichever array
     * exists. Entry 0 must stay first because getCurrentFont returns it when nothing is stored. On
     * API 22 and below, initFontMap replaces this array with a shorter copy.
     */
    public ZalleRioResouce[] builtinFonts = {
            EventTracker.createFont("", "Default", true, true, false)
                    .setLowCaseArray(new String[]{"q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
                            "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m"})
                    .setUpperCaseArray(new String[]{"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P",
                            "A", "S", "D", "F", "G", "H", "J", "K", "L", "Z", "X", "C", "V", "B", "N", "M"}),

            EventTracker.createFont("h\u0489e\u0489l\u0489l\u0489o\u0489", "h\u0489e\u0489l\u0489l\u0489o\u0489", true, true, false)
                    .setLowCaseArray(new String[]{"q\u0489", "w\u0489", "e\u0489", "r\u0489", "t\u0489", "y\u0489",
                            "u\u0489", "i\u0489", "o\u0489", "p\u0489", "a\u0489", "s\u0489", "d\u0489", "f\u0489",
                            "g\u0489", "h\u0489", "j\u0489", "k\u0489", "l\u0489", "z\u0489", "x\u0489", "c\u0489",
                            "v\u0489", "b\u0489", "n\u0489", "m\u0489"})
                    .setUpperCaseArray(new String[]{"Q\u0489", "W\u0489", "E\u0489", "R\u0489", "T\u0489", "Y\u0489",
                            "U\u0489", "I\u0489", "O\u0489", "P\u0489", "A\u0489", "S\u0489", "D\u0489", "F\u0489",
                            "G\u0489", "H\u0489", "J\u0489", "K\u0489", "L\u0489", "Z\u0489", "X\u0489", "C\u0489",
                            "V\u0489", "B\u0489", "N\u0489", "M\u0489"}),
            EventTracker.createFont("H\u018e\u02e5\u02e5O", "H\u018e\u02e5\u02e5O", true, false, false)
                    .setLowCaseArray(new String[]{"\u1f49", "M", "\u018e", "\u1d1a", "\u22a5", "\u028e", "\u2229",
                            "I", "O", "\u0500", "\u2200", "S", "\u15e1", "\u2132", "\u0183", "H", "\u017f", "\u029e",
                            "\u02e5", "Z", "X", "\u03fd", "\u039b", "q", "N", "W"}),

            EventTracker.createFont("h\u035ae\u035al\u035al\u035ao\u035a", "h\u035ae\u035al\u035al\u035ao\u035a", true, false, false)
                    .setLowCaseArray(new String[]{"q\u035a", "w\u035a", "e\u035a", "r\u035a", "t\u035a", "y\u035a",
                            "u\u035a", "i\u035a", "o\u035a", "p\u035a", "a\u035a", "s\u035a", "d\u035a", "f\u035a",
                            "g\u035a", "h\u035a", "j\u035a", "k\u035a", "l\u035a", "z\u035a", "x\u035a", "c\u035a",
                            "v\u035a", "b\u035a", "n\u035a", "m\u035a"}),

            EventTracker.createFont("h\u034ee\u034el\u034el\u034eo\u034e", "h\u034ee\u034el\u034el\u034eo\u034e", false, true, false)
                    .setLowCaseArray(new String[]{"q\u034e", "w\u034e", "e\u034e", "r\u034e", "t\u034e", "y\u034e",
                            "u\u034e", "i\u034e", "o\u034e", "p\u034e", "a\u034e", "s\u034e", "d\u034e", "f\u034e",
                            "g\u034e", "h\u034e", "j\u034e", "k\u034e", "l\u034e", "z\u034e", "x\u034e", "c\u034e",
                            "v\u034e", "b\u034e", "n\u034e", "m\u034e"}),
            EventTracker.createFont("h\u0353\u033de\u0353\u033dl\u0353\u033dl\u0353\u033do\u0353\u033d",
                    "h\u0353\u033de\u0353\u033dl\u0353\u033dl\u0353\u033do\u0353\u033d", false, true, false)
                    .setLowCaseArray(new String[]{"q\u0353\u033d", "w\u0353\u033d", "e\u0353\u033d", "r\u0353\u033d",
                            "t\u0353\u033d", "y\u0353\u033d", "u\u0353\u033d", "i\u0353\u033d", "o\u0353\u033d",
                            "p\u0353\u033d", "a\u0353\u033d", "s\u0353\u033d", "d\u0353\u033d", "f\u0353\u033d",
                            "g\u0353\u033d", "h\u0353\u033d", "j\u0353\u033d", "k\u0353\u033d", "l\u0353\u033d",
                            "z\u0353\u033d", "x\u0353\u033d", "c\u0353\u033d", "v\u0353\u033d", "b\u0353\u033d",
                            "n\u0353\u033d", "m\u0353\u033d"}),
            EventTracker.createFont("h\u0303e\u0303l\u0303l\u0303\u00f5", "h\u0303e\u0303l\u0303l\u0303\u00f5", true, true, false)
                    .setLowCaseArray(new String[]{"q\u0303", "w\u0303", "e\u0303", "r\u0303", "t\u0303", "y\u0303",
                            "u\u0303", "i\u0303", "\u00f5", "p\u0303", "\u00e3", "s\u0303", "d\u0303", "f\u0303",
                            "g\u0303", "h\u0303", "j\u0303", "k\u0303", "l\u0303", "z\u0303", "x\u0303", "c\u0303",
                            "v\u0303", "b\u0303", "\u00f1", "m\u0303"})
                    .setUpperCaseArray(new String[]{"Q\u0303", "W\u0303", "E\u0303", "R\u0303", "T\u0303", "Y\u0303",
                            "U\u0303", "I\u0303", "\u00d5", "P\u0303", "\u00c3", "S\u0303", "D\u0303", "F\u0303",
                            "G\u0303", "H\u0303", "J\u0303", "K\u0303", "L\u0303", "Z\u0303", "X\u0303", "C\u0303",
                            "V\u0303", "B\u0303", "\u00d1", "M\u0303"}),
            EventTracker.createFont("H\u039e\u0141\u0141\u0424", "H\u039e\u0141\u0141\u0424", false, true, false)
                    .setUpperCaseArray(new String[]{"\u01ea", "\u0428", "\u039e", "\u042f", "\u0422", "\u040f", "U",
                            "\u0142", "\u0424", "P", "\u039b", "S", "\u00d0", "\u0166", "G", "H", "J", "\u041a",
                            "\u0141", "Z", "\u0416", "\u03fe", "V", "\u0411", "\u041b", "M"}),
            EventTracker.createFont("\u0266\u025b\u029f\u029f\u0585", "\u0266\u025b\u029f\u029f\u0585", true, false, false)
                    .setLowCaseArray(new String[]{"\u0566", "\u0561", "\u025b", "\u0280", "t", "\u028f", "\u028a",
                            "\u0268", "\u0585", "\u0584", "a", "s", "\u0256", "\u0284", "\u0262", "\u0266", "\u029d",
                            "\u04a1", "\u029f", "\u0290", "x", "\u010b", "\u028b", "\u026e", "\u057c", "\u028d"}),
            EventTracker.createFont("\u04bb\u0454\u0131\u0131o", "\u04bb\u0454\u0131\u0131o", true, false, false)
                    .setLowCaseArray(new String[]{"\u0566", "\u0270", "\u0454", "\u044f", "\u0163", "\u028f", "u",
                            "\u0131", "o", "p", "\u0467", "s", "\u0500", "\u0493", "\u0262", "\u04bb", "j", "\u04a1",
                            "\u029f", "z", "\u00d7", "\u010b", "\u03bd", "\u025e", "\u0148", "m"}),
            EventTracker.createFont("\u24d7\u24d4\u24db\u24db\u24de", "\u24d7\u24d4\u24db\u24db\u24de", true, false, false)
                    .setLowCaseArray(new String[]{"\u24e0", "\u24e6", "\u24d4", "\u24e1", "\u24e3", "\u24e8",
                            "\u24e4", "\u24d8", "\u24de", "\u24df", "\u24d0", "\u24e2", "\u24d3", "\u24d5", "\u24d6",
                            "\u24d7", "\u24d9", "\u24da", "\u24db", "\u24e9", "\u24e7", "\u24d2", "\u24e5", "\u24d1",
                            "\u24dd", "\u24dc"}),
            EventTracker.createFont("\u02b0\u1d49\u02e1\u02e1\u1d52", "\u02b0\u1d49\u02e1\u02e1\u1d52", true, true, true)
                    .setLowCaseArray(new String[]{"q", "\u02b7", "\u1d49", "\u02b3", "\u1d57", "\u02b8", "\u1d58",
                            "\u2071", "\u1d52", "\u1d56", "\u1d43", "\u02e2", "\u1d48", "\u1da0", "\u1d4d", "\u02b0",
                            "\u02b2", "\u1d4f", "\u02e1", "\u1dbb", "\u02e3", "\u1d9c", "\u1d5b", "\u1d47", "\u207f",
                            "\u1d50"})
                    .setUpperCaseArray(new String[]{"Q", "\u1d42", "\u1d31", "\u1d3f", "\u1d40", "\u02b8", "\u1d41",
                            "\u1d35", "\u1d3c", "\u1d3e", "\u1d2c", "\u02e2", "\u1d30", "\u1da0", "\u1d33", "\u1d34",
                            "\u1d36", "\u1d37", "\u1d38", "\u1dbb", "\u02e3", "\u1d9c", "\u2c7d", "\u1d2e", "\u1d3a",
                            "\u1d39"}),
            EventTracker.createFont("\u210e\u2147\u2113\u2113\u2134", "\u210e\u2147\u2113\u2113\u2134", true, false, true)
                    .setLowCaseArray(new String[]{"\u2640", "\u2375", "\u2147", "\u213d", "\u2351", "y", "\u2330",
                            "\u2148", "\u2134", "\u2117", "\u237a", "\u21af", "\u2146", "\u2109", "\u210a", "\u210e",
                            "\u2149", "k", "\u2113", "\u2621", "\u2692", "\u2103", "\u2335", "\u266d", "\u213c",
                            "\u2697"}),
            EventTracker.createFont("HeLLo", "HeLLo", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "e", "R", "T", "y", "u", "i", "o", "P",
                            "a", "s", "D", "F", "g", "H", "J", "k", "L", "Z", "X", "c", "V", "B\u030a", "N", "m"}),
            EventTracker.createFont("\u0265\u01dd\u05df\u05dfo", "\u0265\u01dd\u05df\u05dfo", true, false, true)
                    .setLowCaseArray(new String[]{"b", "\u028d", "\u01dd", "\u0279", "\u0287", "\u028e", "n",
                            "\u0131", "o", "d", "\u0250", "s", "p", "\u025f", "\u0183", "\u0265", "\u027e", "\u029e",
                            "\u05df", "z", "x", "\u0254", "\u028c", "q", "u", "\u026f"}),
            EventTracker.createFont("\u050b\u04bd\u0285\u0285\u03c3", "\u050b\u04bd\u0285\u0285\u03c3", true, false, true)
                    .setLowCaseArray(new String[]{"\u03d9", "\u026f", "\u04bd", "\u027e", "\u019a", "\u10e7",
                            "\u03c5", "\u03b9", "\u03c3", "\u03c1", "\u03b1", "\u0282", "\u0503", "\u03dd", "\u0260",
                            "\u050b", "\u029d", "\u0199", "\u0285", "\u0225", "x", "\u0188", "\u028b", "\u10a6",
                            "\u0273", "\u0271"}),
            EventTracker.createFont("\u13c2\u13cb\u13dd\u13dd\u13a7", "\u13c2\u13cb\u13dd\u13dd\u13a7", true, false, true)
                    .setLowCaseArray(new String[]{"\u13a4", "\u13c7", "\u13cb", "\u13d2", "\u13d6", "\u13a9",
                            "\u13ec", "\u13a5", "\u13a7", "\u13ae", "\u13d7", "\u13d5", "\u13b4", "\u13a6", "\u13b6",
                            "\u13c2", "\u13e0", "\u13e6", "\u13dd", "\u135a", "\u1300", "\u1348", "\u13c9", "\u13f0",
                            "\u13c1", "\u13b7"}),
            EventTracker.createFont("H\u0308\u00cbL\u0308L\u0308\u00d6", "H\u0308\u00cbL\u0308L\u0308\u00d6", true, true, true)
                    .setLowCaseArray(new String[]{"q\u0308", "w\u0308", "\u00eb", "r\u0308", "t\u0308", "\u00ff",
                            "\u00fc", "\u00ef", "\u00f6", "p\u0308", "\u00e4", "s\u0308", "d\u0308", "f\u0308",
                            "g\u0308", "h\u0308", "j\u0308", "k\u0308", "l\u0308", "z\u0308", "x\u0308", "c\u0308",
                            "v\u0308", "b\u0308", "n\u0308", "m\u0308"})
                    .setUpperCaseArray(new String[]{"Q\u0308", "W\u0308", "\u00cb", "R\u0308", "T\u0308", "\u0178",
                            "\u00dc", "\u00cf", "\u00d6", "P\u0308", "\u00c4", "S\u0308", "D\u0308", "F\u0308",
                            "G\u0308", "H\u0308", "J\u0308", "K\u0308", "L\u0308", "Z\u0308", "X\u0308", "C\u0308",
                            "V\u0308", "B\u0308", "N\u0308", "M\u0308"}),
            EventTracker.createFont("\u157c\u164d\u14aa\u14aa\u14ce", "\u157c\u164d\u14aa\u14aa\u14ce", false, true, true)
                    .setUpperCaseArray(new String[]{"\u1574", "\u164e", "\u164d", "\u1587", "\u15b6", "\u15bb",
                            "\u1457", "\u14ff", "\u14ce", "\u157f", "\u15c5", "S", "\u15eb", "\u15b4", "\u161c",
                            "\u157c", "\u1499", "\u15bd\u1438", "\u14aa", "\u1663", "\u166d", "\u1464", "\u143b",
                            "\u1658", "\u1609", "\u1662"}),
            EventTracker.createFont("h\u0336e\u0336l\u0336l\u0336o\u0336", "h\u0336e\u0336l\u0336l\u0336o\u0336", true, false, true)
                    .setLowCaseArray(new String[]{"q\u0336", "w\u0336", "e\u0336", "r\u0336", "t\u0336", "y\u0336",
                            "u\u0336", "i\u0336", "o\u0336", "p\u0336", "a\u0336", "s\u0336", "d\u0336", "f\u0336",
                            "g\u0336", "h\u0336", "j\u0336", "k\u0336", "l\u0336", "z\u0336", "x\u0336", "c\u0336",
                            "v\u0336", "b\u0336", "n\u0336", "m\u0336"}),
            EventTracker.createFont("h\u0337e\u0337l\u0337l\u0337o\u0337", "h\u0337e\u0337l\u0337l\u0337o\u0337", true, false, true)
                    .setLowCaseArray(new String[]{"q\u0337", "w\u0337", "e\u0337", "r\u0337", "t\u0337", "y\u0337",
                            "u\u0337", "i\u0337", "o\u0337", "p\u0337", "a\u0337", "s\u0337", "d\u0337", "f\u0337",
                            "g\u0337", "h\u0337", "j\u0337", "k\u0337", "l\u0337", "z\u0337", "x\u0337", "c\u0337",
                            "v\u0337", "b\u0337", "n\u0337", "m\u0337"}),
            EventTracker.createFont("h\u033ee\u033el\u033el\u033eo\u033e", "h\u033ee\u033el\u033el\u033eo\u033e", true, false, true)
                    .setLowCaseArray(new String[]{"q\u033e", "w\u033e", "e\u033e", "r\u033e", "t\u033e", "y\u033e",
                            "u\u033e", "i\u033e", "o\u033e", "p\u033e\u033e", "a\u033e", "s\u033e", "d\u033e",
                            "f\u033e", "g\u033e", "h\u033e", "j\u033e", "k\u033e", "l\u033e", "z\u033e", "x\u033e",
                            "c\u033e", "v\u033e", "b\u033e", "n\u033e", "m\u033e"}),
            EventTracker.createFont("\u0265\u01ddllo", "\u0265\u01ddllo", true, false, true)
                    .setLowCaseArray(new String[]{"b", "\u028d", "\u01dd", "\u0279", "\u0287", "\u028e", "n",
                            "\u0131", "o", "d", "\u0250", "s", "p", "\u025f", "\u0183", "\u0265", "\u027e", "\u029e",
                            "l", "z", "x", "\u0254", "\u028c", "q", "n", "\u026f"}),
            EventTracker.createFont("\u0126\u0247\u0141\u0141\u00d8", "\u0126\u0247\u0141\u0141\u00d8", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u0247", "r", "\u0166", "\u024f", "u", "i", "\u00d8", "p",
                            "\u023a", "s", "\u0110", "f", "g", "\u0126", "\u0249", "k", "\u0141", "\u01b6", "x",
                            "\u023c", "v", "\u0243", "n", "m"}),
            EventTracker.createFont("h\u00ebll\u00f6", "h\u00ebll\u00f6", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u00eb", "r", "t", "\u00ff", "\u00fc", "\u00ef", "\u00f6",
                            "p", "\u00e4", "s", "d", "f", "\u0121", "h", "j", "k", "l", "\u017c", "x", "\u010b", "v",
                            "b", "n", "m"}),
            EventTracker.createFont("h\u00a3ll\u06de", "h\u00a3ll\u06de", true, false, true)
                    .setLowCaseArray(new String[]{"q", "\u0bf0", "\u00a3", "r", "\u0236", "y", "\u0171", "\u00a1",
                            "\u06de", "p", "a", "\u023f", "\u0221", "f", "g", "h", "j", "k", "l", "\u0293", "x", "c",
                            "v", "b", "\u0235", "\u0bb1"}),
            EventTracker.createFont("\u0124\u0114\u0139\u0139o", "\u0124\u0114\u0139\u0139o", false, true, true)
                    .setUpperCaseArray(new String[]{"Q", "\u0174", "\u0114", "\u0154", "\u0164", "\u0176", "\u00da",
                            "\u0128", "o", "P", "\u00c1", "\u015a", "\u010e", "\u0166", "\u011e", "\u0124", "\u0134",
                            "\u0136", "\u0139", "\u0179", "\u0416", "\u010c", "V", "\u00df", "\u0143", "M"}),
            EventTracker.createFont("\u0570\u04bd\u04c0\u04c0\u0585", "\u0570\u04bd\u04c0\u04c0\u0585", true, false, true)
                    .setLowCaseArray(new String[]{"\u0251", "\u0561", "\u04bd", "\u027e", "\u0535", "\u057e",
                            "\u0574", "\u00ed", "\u0585", "\u0539", "\u0251", "\u054f", "\u056a", "\u0192", "\u0581",
                            "\u0570", "\u0575", "k", "\u04c0", "\u0540", "\u00d7", "\u03c2", "\u0475", "\u048d",
                            "\u0572", "\u028d"}),
            EventTracker.createFont("\u0570\u04bd\u026d\u026d\u0277", "\u0570\u04bd\u026d\u026d\u0277", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u04bd", "\u027e", "t", "\u028f", "\u0173", "\u0269",
                            "\u0277", "p", "a", "\u0649", "\u0256", "\u0286", "\u0260", "\u0267", "\u025f", "k",
                            "\u026d", "\u0291", "\u04b3", "c", "\u0475", "b", "\u014b", "m"}),
            EventTracker.createFont("\u0452\u0454ll\u0e4f", "\u0452\u0454ll\u0e4f", true, false, true)
                    .setLowCaseArray(new String[]{"\u1ee3", "\u0e2c", "\u0454", "\u0433", "t", "y", "\u0e22",
                            "\u0e40", "\u0e4f", "\u05e7", "\u0e04", "\u0e23", "\u0e54", "\uff93", "\ufeee", "\u0452",
                            "\u05df", "\u043a", "l", "z", "\u05d0", "\u03c2", "\u05e9", "\u0e52", "\u0e20",
                            "\u0e53"}),
            EventTracker.createFont("\u0267\u025b\u0673\u0673\u01a1", "\u0267\u025b\u0673\u0673\u01a1", true, false, true)
                    .setLowCaseArray(new String[]{"\u0566", "\u026f", "\u025b", "\u0159", "\u0167", "\u10e7",
                            "\u0173", "\u0131", "\u01a1", "\u05e7", "\u0105", "\u015e", "\u0256", "\u0284", "\u0260",
                            "\u0267", "\u029d", "\u04a0", "\u0673", "\u0291", "\u04b3", "\u0106", "\u06f7", "\u10ea",
                            "\u014b", "m"}),
            EventTracker.createFont("\u043dello", "\u043dello", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "e", "r", "\u0442", "y", "\u03c5", "\u03b9", "o", "p",
                            "a", "\u0455", "d", "\u0493", "g", "\u043d", "j", "\u0138", "l", "z", "\u0445", "c", "v",
                            "\u0432", "n", "\u043c"}),
            EventTracker.createFont("\u220f\u03bell\u263b", "\u220f\u03bell\u263b", true, false, true)
                    .setLowCaseArray(new String[]{"\u03c3", "w", "\u03be", "\u00ae", "t", "\u00ff", "\u222a",
                            "\u00a1", "\u263b", "p", "\u039b", "\u00a7", "\u00d0", "\u222b", "g", "\u220f", "j", "k",
                            "l", "2", "\u00d7", "\u2282", "\u03bd", "\u00de", "\u2229", "m"}),
            EventTracker.createFont("\u0124\u00ca\u0139\u0139\u00d5", "\u0124\u00ca\u0139\u0139\u00d5", false, true, true)
                    .setUpperCaseArray(new String[]{"\u00d8", "\u0174", "\u00ca", "\u0158", "\u0164", "\u0176",
                            "\u0168", "\u0128", "\u00d5", "P", "\u0102", "\u015c", "\u010e", "\u0492", "\u011c",
                            "\u0124", "\u0134", "\u049a", "\u0139", "\u017d", "\u04b2", "\u0108", "V", "\u0431",
                            "\u0147", "M"}),
            EventTracker.createFont("\u0127\u326b\u3057\u3057\u273f", "\u0127\u326b\u3057\u3057\u273f", true, false, true)
                    .setLowCaseArray(new String[]{"q", "\u0174", "\u326b", "r", "\u2020", "\u01b4", "\u00b5",
                            "\u00cf", "\u273f", "p", "A", "\uff04", "d", "\u0192", "\uff27", "\u0127", "\ufedd",
                            "\u0138", "\u3057", "z", "x", "\u0d8b", "v", "\u0299", "\u01f8", "\u0e53"}),
            EventTracker.createFont("\u0126\u20ac\u0141\u0141\u00d8", "\u0126\u20ac\u0141\u0141\u00d8", false, true, true)
                    .setUpperCaseArray(new String[]{"\u03a9", "\u0174", "\u20ac", "\u0158", "\u0166", "\u00a5",
                            "\u1eee", "\u039e", "\u00d8", "\u0420", "\u0394", "\u015e", "\u0110", "\u20a3", "g",
                            "\u0126", "\u0134", "\u049c", "\u0141", "\u017d", "\u0416", "\u0106", "V", "\u03b2",
                            "\u0147", "\u039c"}),
            EventTracker.createFont("\u0127ELL\u3289", "\u0127ELL\u3289", false, true, true)
                    .setUpperCaseArray(new String[]{"Q", "W", "E", "R", "\u0166", "\u04b0", "U", "I", "\u3289", "P",
                            "A", "S", "\u00d0", "\u20a3", "G", "\u0127", "J", "\u049e", "L", "\u01b5", "X", "C", "V",
                            "B", "N", "M"}),
            EventTracker.createFont("\u0266\u025b\u0286\u0286\u0473", "\u0266\u025b\u0286\u0286\u0473", true, false, true)
                    .setLowCaseArray(new String[]{"q", "w", "\u025b", "\u0280", "t", "y", "u", "i", "\u0473", "p",
                            "\u0251", "\u0e23", "\u0257", "\u0532", "g", "\u0266", "\u029d", "k", "\u0286", "z", "x",
                            "c", "\u0475", "\u0253", "\u0273", "\u0271"})
    };
    /**
     * Stays null until getAddedFonts first runs, and from then on it is the cached list that
     * addAddedFont changes.
     */
    public List<ZalleRioResouce> addedFonts;
    /**
     * Works as a cache for getCurrentFont, which fills it from storage on first use. applyFont
     * overwrites it directly. The built-in fallback is never stored here, so storage is checked
     * again on the next call.
     */
    public ZalleRioResouce appliedFont;

    /**
     * Converts an alphabet position (letter minus 'a' or 'A') into an index in the row-ordered
     * font arrays. For example, 'c' gives 99 - 97 = 2, entry 2 is 21, and index 21 of the Default
     * lower-case array is "c". Likewise 'a' gives 0, then 10, then "a". The 26 values are a
     * permutation of 0 to 25, so every letter reaches a distinct slot.
     */
    public final int[] letterIndexMap = new int[]{
            10, 23, 21, 12, 2, 13,
            14, 15, 7, 16, 17, 18,
            25, 24, 8, 9, 0, 3,
            11, 4, 6, 22, 1, 20,
            5, 19};

    /**
     * Resolution order: the cached field, then the ObjectStore record, then a legacy JSON string
     * in preferences, and last the first built-in font. Only the first three results are cached.
     */
    public ZalleRioResouce getCurrentFont() {
        if (appliedFont != null) {
            return appliedFont;
        }
        try {
            // Any exception from this read or the migration below is caught by the outer handler,
            // and the method then goes on to the built-in fallback.
            appliedFont = (ZalleRioResouce) ObjectStore.readObject(AppContextProvider.getInstance().getContext(), "applied_zallerio", ZalleRioResouce.class);
            if (appliedFont == null) {
                // Older data may exist only as JSON under the same key in preferences. That path
                // runs only when ObjectStore has nothing.
                String json = PreferenceHelper.getString("applied_zallerio");
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // Gson failures are swallowed by the inner catch, so malformed JSON leaves
                        // appliedFont null and the built-in fallback is used.
                        appliedFont = new Gson().fromJson(json, ZalleRioResouce.class);
                        if (appliedFont != null) {
                            // Migration: the preference entry is dropped and the font is rewritten
                            // to ObjectStore, so later calls take the first branch.
                            PreferenceHelper.remove("applied_zallerio");
                            ObjectStore.writeObject(AppContextProvider.getInstance().getContext(), "applied_zallerio", appliedFont, false);
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
            // This also returns the value read in the first branch when no migration was needed.
            if (appliedFont != null) {
                return appliedFont;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when nothing is stored or reading failed. It goes through getInstance, which
        // returns this same object even while initFontMap is still running, because instance is
        // assigned before initFontMap is called.
        ZalleRioResouce[] fonts = getInstance().builtinFonts;
        if (fonts != null) {
            return fonts[0];
        }
        return null;
    }

    /**
     * Returns a new list each call, so callers may change it without touching builtinFonts.
     */
    public List<ZalleRioResouce> getSelectableFonts() {
        // Arrays.asList alone is fixed-size and would throw UnsupportedOperationException on
        // iter.remove, which is why it is copied into an ArrayList.
        List<ZalleRioResouce> fonts = new ArrayList<>(Arrays.asList(getInstance().builtinFonts));
        ListIterator<ZalleRioResouce> iter = fonts.listIterator();
        while (iter.hasNext()) {
            ZalleRioResouce font = iter.next();
            // Compares the preview, not the ID, against "Default".
            if ("Default".equals(font.getPreview())) {
                iter.remove();
                // Only the first matching entry is removed. The remaining built-ins keep their
                // table order, including the shortened table on API 22 and below.
                break;
            }
        }

        return fonts;
    }

    /**
     * Returns true for password input types and for the two extra input-type values checked below,
     * and false when there is no editor info to inspect.
     */
    public boolean isPasswordField() {
        // If the value read from LatinIME.j is null, the method returns false without looking at
        // any editor info.
        InputMethodService imeService = LatinIME.j;
        if (imeService == null) {
            return false;
        }
        // getCurrentInputEditorInfo may return null, and the next check covers that case by
        // leaving isPassword false.
        EditorInfo editorInfo = imeService.getCurrentInputEditorInfo();
        boolean isPassword = false;
        if (editorInfo != null) {
            int inputType = editorInfo.inputType;
            // 33 and 209 are the text e-mail address and web e-mail address input types
            if (InputTypeUtils.isPasswordInputType(inputType) || inputType == 33
                    || inputType == 209) {
                isPassword = true;
            }
        }
        return isPassword;
    }

    /**
     * A null argument changes nothing. Otherwise the font becomes current in memory, in the lookup
     * map and in storage, in that order.
     */
    public void applyFont(ZalleRioResouce r) {
        if (r == null) {
            return;
        }
        // Updating the cache first means getCurrentFont returns r at once, without reading storage
        // again.
        appliedFont = r;
        ZalleRioManager manager = ZalleRioManager.getInstance();
        String preview = r.getPreview();
        if (manager.fontsByKey != null) {
            // A font whose preview is "Default" goes under the empty key, the same slot
            // transformChar falls back to. Any other font goes under its preview, so two fonts
            // with the same preview replace each other.
            if ("Default".equals(preview)) {
                manager.fontsByKey.put("", r);
            } else {
                manager.fontsByKey.put(preview, r);
            }
        }
        // Persists r so that a later process start restores it through getCurrentFont.
        ObjectStore.writeObject(AppContextProvider.getInstance().getContext(), "applied_zallerio", r, false);
        // Removes any legacy JSON copy so that getCurrentFont's migration branch cannot bring back
        // an older font.
        PreferenceHelper.remove("applied_zallerio");
    }

    /**
     * Only ASCII letters are restyled. Any other key code, and any letter whose lookup or indexing
     * throws, comes back as a one-character string built from the key code.
     */
    public String transformChar(int keyCode, boolean isPlainMode) {
        if (keyCode >= 'a' && keyCode <= 'z' || keyCode >= 'A' && keyCode <= 'Z') {
            // The offset makes keyCode - offset a value from 0 to 25 for both cases. For example,
            // 'Q' (81) minus 'A' (65) gives 16.
            int offset = 'a';
            if (keyCode >= 'A' && keyCode <= 'Z') {
                offset = 'A';
            }
            try {
                // The active style key is read from a static field of
                // com.bralerix.zallerio.ZalleRio on every call, so a change there takes effect on
                // the next key without rebuilding the map.
                ZalleRioResouce res = fontsByKey.get(com.bralerix.zallerio.ZalleRio.sZalleRioStyle);
                if (res == null) {
                    // If the style key is not in the map, for example a style dropped on API 22
                    // and below, the font under the empty key is used instead.
                    res = fontsByKey.get("");
                }
                if (res != null) {
                    // Lower-case letters prefer the lower-case array and upper-case letters prefer
                    // the upper-case array, but only when the matching support flag is true.
                    // Otherwise the other case's array is used. The two null checks below still
                    // cover a flag that is true while its array is missing.
                    String[] array = 'a' == offset ? (res.isSupportLowCase() ?
                            res.getLowCaseArray() : res.getUpperCaseArray()) :
                            res.isSupportUpperCase() ?
                                    res.getUpperCaseArray() : res.getLowCaseArray();
                    if (array == null) {
                        array = res.getLowCaseArray();
                    }
                    if (array == null) {
                        array = res.getUpperCaseArray();
                    }
                    if (array != null) {
                        // Example: 'C' gives 67 - 65 = 2, which maps to 21. A font with only a
                        // lower-case array returns its element 21 here. An array shorter than 26
                        // throws, the catch swallows the exception, and the plain character is
                        // returned.
                        String letter = array[letterIndexMap[keyCode - offset]];
                        // For one particular style key, a "." is appended to each letter unless
                        // plain mode is requested.
                        return !isPlainMode && "🇭 🇮".equals(com.bralerix.zallerio.ZalleRio.sZalleRioStyle) ? letter + "." : letter;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        // Character.toChars throws IllegalArgumentException for values that are not valid code
        // points, and this line is outside the try block, so that exception reaches the caller.
        return String.valueOf(Character.toChars(keyCode)[0]);
    }

    /**
     * Called once from getInstance while the class lock is held. It runs getCurrentFont first,
     * which may read ObjectStore and preferences, and then registers fonts in fontsByKey.
     */
    public void initFontMap() {
        ZalleRioResouce res = getInstance().getCurrentFont();
        // LOLLIPOP_MR1 is API 22, so this branch covers API 23 and above, where every built-in
        // font is registered.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Keys come from getID. A built-in whose ID equals another key, such as the empty
            // string, overwrites that earlier entry in the map.
            for (int i = 0; i < builtinFonts.length; i++) {
                fontsByKey.put(builtinFonts[i].getID(), builtinFonts[i]);
            }
            // The current font is added after the built-ins, so it replaces a built-in registered
            // under the same key. A "Default" preview goes under the empty key, and the method
            // returns right after because there is nothing left to do.
            if (res != null) {
                if ("Default".equals(res.getPreview())) {
                    fontsByKey.put("", res);
                    return;
                }
                fontsByKey.put(res.getPreview(), res);
            }
        } else {
            // On API 22 and below, the built-ins are copied into a mutable list so that entries
            // can be dropped while iterating.
            List<ZalleRioResouce> fonts = new ArrayList<>(Arrays.asList(builtinFonts));
            ListIterator<ZalleRioResouce> iter = fonts.listIterator();
            while (iter.hasNext()) {
                ZalleRioResouce font = iter.next();
                String id = font.getID();
                // Two specific built-in IDs are removed on these API levels and are never put into
                // fontsByKey. A style key naming either of them falls back to the empty key in
                // transformChar.
                if ("\u13c2\u13cb\u13dd\u13dd\u13a7".equals(id) || "\u157c\u164d\u14aa\u14aa\u14ce".equals(id)) {
                    iter.remove();
                } else {
                    fontsByKey.put(id, font);
                    // The current font is put again on each kept entry. It lands under the same
                    // key every time, so the map ends up in the same state as on the newer-API
                    // path.
                    if (res != null) {
                        if ("Default".equals(res.getPreview())) {
                            fontsByKey.put("", res);
                            continue;
                        }
                        fontsByKey.put(res.getPreview(), res);
                    }
                }
            }

            // Replaces the public table, so getSelectableFonts and the getCurrentFont fallback see
            // only the kept fonts. Entry 0 is not one of the removed IDs checked above, so it
            // stays first.
            builtinFonts = fonts.toArray(new ZalleRioResouce[fonts.size()]);
        }
    }

    /**
     * Returns null both for an unknown key and when the map is absent.
     */
    public ZalleRioResouce getFontByKey(String key) {
        if (fontsByKey != null) {
            return fontsByKey.get(key);
        }
        return null;
    }

    /**
     * Lazy creation with double-checked locking. Only the thread that creates the instance runs
     * initFontMap, and it does so while holding the class lock.
     */
    public static ZalleRioManager getInstance() {
        if (instance == null) {
            synchronized (ZalleRioManager.class) {
                if (instance == null) {
                    // instance is assigned before initFontMap runs, so the getInstance calls made
                    // inside initFontMap and getCurrentFont return this object instead of creating
                    // another.
                    instance = new ZalleRioManager();
                    instance.initFontMap();
                }
            }
        }
        return instance;
    }

    /**
     * Null is ignored. New fonts go to the front, so the list is ordered newest first. The
     * duplicate check relies on ZalleRioResouce.equals. The whole list is rewritten to preferences
     * only when something is added.
     */
    public void addAddedFont(ZalleRioResouce r) {
        if (r == null) {
            return;
        }
        List<ZalleRioResouce> fonts = getAddedFonts();
        if (!fonts.contains(r)) {
            // Inserting at index 0 keeps the newest font first in both the cached list and the
            // stored list.
            fonts.add(0, r);
            // The whole list, not just the new entry, is written under "added_coolfonts".
            PreferenceHelper.putList(fonts, ZalleRioResouce.class, "added_coolfonts");
        }
    }

    /**
     * Passes 0 as pos, so the keyboard is refreshed by the local broadcast, not in place.
     */
    public boolean applyZalleRio(final Context context, final ZalleRioResouce r) {
        return applyZalleRioStyle(context, r, 0);
    }

    /**
     * Aplica un estilo a la letra.
     *
     * @param pos 1 refresca la vista del teclado directamente; cualquier otro valor envía un broadcast
     * @return si fue posible o no aplicar estilo a la letra.
     */
    public boolean applyZalleRioStyle(final Context context, final ZalleRioResouce r,
                                      int pos) {
        // Returns false and leaves ZalleRio, the keyboard and storage untouched.
        if (r == null) {
            return false;
        }
        String name = ZalleRio.getInstance().getZalleRioStyle();
        // Choosing the style that is already active is a no-op that returns false, so the caller
        // can tell that nothing was refreshed. A null preview would throw NullPointerException
        // here.
        if (r.getPreview().equals(name)) {
            return false;
        }
        // The new style is written before any refresh is triggered, so keys redrawn by either path
        // below read the new value.
        ZalleRio.getInstance().writeZalleRioStyle(context, r.getPreview(), r);
        // pos 1 refreshes the keys in place and does nothing if no keyboard view exists. Every
        // other value, including 0 from applyZalleRio, asks for a full reload through a local
        // broadcast.
        if (pos == 1) {
            // The view comes from FlagStore, and when it is null the method still returns true
            // even though nothing was redrawn.
            final KeyboardView mIMView = FlagStore.getKeyboardView();
            if (mIMView != null) {
                mIMView.refreshKeys();
            }
        } else {
            // Reload keyboard
            final Intent intent = new Intent("action_refresh_keyboard");
            // A LocalBroadcastManager broadcast stays inside the app process, so only receivers
            // registered with it for "action_refresh_keyboard" react.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        return true;
    }

    /**
     * Loaded from preferences on first use, then cached. It never returns null, so addAddedFont can
     * call add on the result directly. Later changes to the preference outside addAddedFont are not
     * picked up by this cache.
     */
    public List<ZalleRioResouce> getAddedFonts() {
        if (addedFonts == null) {
            // PreferenceHelper.getList may return null, for example when nothing has been stored
            // yet, and that case is covered by the empty list below.
            addedFonts = PreferenceHelper.getList(ZalleRioResouce.class, "added_coolfonts");
            if (addedFonts == null) {
                // This empty list is cached too and is not written back until addAddedFont adds
                // something.
                addedFonts = new ArrayList<>();
            }
        }
        return addedFonts;
    }
}
