/*
 * Parses <filePath>/res/colors.xml into a map from name to ARGB color on the first getColor call
 * and answers every later call from that map. A parse error stops reading but keeps the entries
 * read so far, and colorsLoaded is set either way, so the file is read at most once per instance.
 * Some keys are redirected to other entries, and unknown keys return 0.
 */
package theme.resource;

import android.graphics.Color;
import android.util.ArrayMap;
import android.util.Xml;

import androidx.annotation.NonNull;

import java.io.FileInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

import kotlin.text.StringsKt;

public final class ThemeColorReader {
    
    public final String filePath;
    public final ArrayMap<String, Integer> colorMap;
    /**
     * Set after the first load attempt, whether it succeeded or not, so a missing or broken file
     * is not parsed again.
     */
    public boolean colorsLoaded;
    
    public ThemeColorReader(@NonNull String filePath) {
        this.filePath = filePath;
        this.colorMap = new ArrayMap<>();
    }
    
    public int getColor(@NonNull String key) {
        if (!colorsLoaded) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                InputStream in = new FileInputStream(filePath + "/res/colors.xml");
                parser.setInput(in, "utf-8");
                parser.nextTag();
                // The root element must be <resources>; otherwise require throws, the catch ends
                // parsing, and the map stays empty.
                parser.require(XmlPullParser.START_TAG, null, "resources");
                
                // Each direct child is consumed up to its own END_TAG, so the loop stops at the
                // root's closing tag.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) continue;
                    
                    String tag = parser.getName();
                    String name = parser.getAttributeValue(null, "name");
                    // Only elements with a non-blank name attribute are read as entries, for
                    // example <color name="key_text_color">#FF0000</color>.
                    if (name != null && !StringsKt.isBlank(name)) {
                        parser.require(XmlPullParser.START_TAG, null, tag);
                        String value;
                        // An empty element yields "", which parseColor rejects, so it is skipped.
                        // A child element instead of text makes the END_TAG require throw, which
                        // ends the whole parse.
                        if (parser.next() == XmlPullParser.TEXT) {
                            value = parser.getText();
                            parser.nextTag();
                        } else {
                            value = "";
                        }
                        
                        parser.require(XmlPullParser.END_TAG, null, tag);
                        try {
                            // parseColor accepts #RRGGBB, #AARRGGBB and a few color names;
                            // anything else is skipped without adding an entry.
                            int color = Color.parseColor(value);
                            colorMap.put(name, color);
                        } catch (Exception ignored) {
                        }
                    } else {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            throw new IllegalStateException();
                        }
                        // Skips an unnamed element with all its children by counting depth. For
                        // example, <a><b/></a> goes from 1 to 2 at <b>, back to 1 at </b>, and to
                        // 0 at </a>.
                        int depth = 1;
                        while (depth != 0) {
                            switch (parser.next()) {
                                case XmlPullParser.END_TAG:
                                    depth--;
                                    break;
                                case XmlPullParser.START_TAG:
                                    depth++;
                                    break;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            colorsLoaded = true;
        }
        
        // The redirect ends after one step, because "suggested_word_color" is not in the list; the
        // result is that entry's color, or 0 if it is missing.
        if (ThemeColorKeys.AUTO_CORRECT_COLOR_KEYS.contains(key)) {
            return getColor("suggested_word_color");
        }
        if ("emojiFunctionalColor".equals(key)) {
            return getColor("key_text_color_functional");
        }
        
        Integer color = colorMap.get(key);
        return color != null ? color : 0;
    }
}
