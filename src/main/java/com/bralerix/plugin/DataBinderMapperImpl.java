/*
 * Resolves data-binding classes for six layouts of this module. Each layout resource id is
 * registered in layoutIds with a type code from 1 to 6. getDataBinder(View) looks up that code,
 * checks that the root view's tag equals the layout's expected "layout/..._0" string, and builds
 * the matching binding class. LayoutIdMap maps the other way, from tag string to resource id, and
 * BrIdMap gives names for binding variable ids. collectDependencies adds two library mappers
 * alongside this one.
 */
package com.bralerix.plugin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.panda.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.CoolFontContentBinding;
import binding.EmoticonContentBinding2;
import binding.KeyboardTryBinding;
import binding.SoundContentBinding2;
import binding.Sticker2ContentBinding;
import binding.ThemeContentBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id; a missing key reads as 0, which every lookup treats as not
     * handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays and unregistered layouts give null; otherwise the first view's tag
        // decides, with null returned when it is set and an exception thrown when it is not.
        if (views == null || views.length == 0 || DataBinderMapperImpl.layoutIds.get(layoutId) <= 0)
            return null;
        if (views[0].getTag() != null)
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The two mappers come from the base adapters library and the com.chad library, so
        // bindings from those modules resolve alongside this one's.
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.chad.library.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids not registered in BrIdMap.
        return DataBinderMapperImpl.BrIdMap.brNames.get(localId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        ViewDataBinding viewDataBinding;
        int bindingType;
        block0 : {
            // A code of 0 or below means the layout is not registered here, so the method falls
            // through to return null.
            bindingType = DataBinderMapperImpl.layoutIds.get(layoutId);
            if (bindingType <= 0) break block0;
            Object tag = view.getTag();
            // An untagged root view cannot be matched to a layout, so this is an error rather than
            // a null result.
            if (tag == null)
                throw new RuntimeException("view must have a tag");
            // Code 1 skips the chain below and is handled last, as the cool font layout.
            if (bindingType != 1) {
                if (bindingType == 2) {
                    // The tag must match exactly; for example, a view tagged for the sound layout
                    // but inflated under code 2 is rejected, and the message shows the received
                    // tag.
                    if (!"layout/activity_emoticon_content_0".equals(tag))
                        throw new IllegalArgumentException("The tag for activity_emoticon_content is invalid. Received: " + tag);
                    return new EmoticonContentBinding2(component, view);
                }
                if (bindingType == 3) {
                    if (!"layout/activity_keyboard_try_0".equals(tag))
                        throw new IllegalArgumentException("The tag for activity_keyboard_try is invalid. Received: " + tag);
                    return new KeyboardTryBinding(component, view);
                }
                if (bindingType == 4) {
                    if (!"layout/activity_sound_content_0".equals(tag))
                        throw new IllegalArgumentException("The tag for activity_sound_content is invalid. Received: " + tag);
                    return new SoundContentBinding2(component, view);
                }
                if (bindingType == 5) {
                    if (!"layout/activity_sticker2_content_0".equals(tag))
                        throw new IllegalArgumentException("The tag for activity_sticker2_content is invalid. Received: " + tag);
                    return new Sticker2ContentBinding(component, view);
                }
                // Any code past 6 leaves the block and returns null.
                if (bindingType != 6)
                    break block0;
                if (!"layout/activity_theme_content_0".equals(tag))
                    throw new IllegalArgumentException("The tag for activity_theme_content is invalid. Received: " + tag);
                return new ThemeContentBinding2(component, view);
            }
            if (!"layout/activity_cool_font_content_0".equals(tag))
                throw new IllegalArgumentException("The tag for activity_cool_font_content is invalid. Received: " + tag);
            return new CoolFontContentBinding(component, view);
        }
        viewDataBinding = null;
        return viewDataBinding;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag missing from layoutIdsByName both map to 0, the same value
        // layoutIds uses for unknown layouts.
        if (tag == null) {
            return 0;
        }
        Integer layoutId = DataBinderMapperImpl.LayoutIdMap.layoutIdsByName.get(tag);
        int resource = layoutId != null ? layoutId : 0;
        return resource;
    }

    static {
        // The codes assigned here must agree with the branches in getDataBinder(View); changing
        // one without the other misroutes or drops a layout.
        SparseIntArray sparseIntArray = DataBinderMapperImpl.layoutIds;
        sparseIntArray.put(R.layout.activity_cool_font_content, 1);
        sparseIntArray.put(R.layout.activity_emoticon_content, 2);
        sparseIntArray.put(R.layout.activity_keyboard_try, 3);
        sparseIntArray.put(R.layout.activity_sound_content, 4);
        sparseIntArray.put(R.layout.activity_sticker2_content, 5);
        sparseIntArray.put(R.layout.activity_theme_content, 6);
    }

    public static final class BrIdMap {
        public static final SparseArray<String> brNames;

        static {
            // Index 0, _all, stands for every bindable variable; indices 1 to 8 follow the
            // alphabetical order of the names.
            brNames = new SparseArray(9);
            SparseArray sparseArray = brNames;
            sparseArray.put(0, "_all");
            sparseArray.put(1, "authorName");
            sparseArray.put(2, "downloadPercent");
            sparseArray.put(3, "downloadProgress");
            sparseArray.put(4, "isInputClearVisible");
            sparseArray.put(5, "isProgressGroupVisible");
            sparseArray.put(6, "isUnlockGroupVisible");
            sparseArray.put(7, "onClickListener");
            sparseArray.put(8, "rewardAdProgress");
        }
    }

    public static final class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIdsByName;

        static {
            // The keys are the tags that getDataBinder checks, so each entry pairs a tag with the
            // resource id registered in layoutIds.
            layoutIdsByName = new HashMap(6);
            HashMap map = layoutIdsByName;
            map.put("layout/activity_cool_font_content_0", R.layout.activity_cool_font_content);
            map.put("layout/activity_emoticon_content_0", R.layout.activity_emoticon_content);
            map.put("layout/activity_keyboard_try_0", R.layout.activity_keyboard_try);
            map.put("layout/activity_sound_content_0", R.layout.activity_sound_content);
            map.put("layout/activity_sticker2_content_0", R.layout.activity_sticker2_content);
            map.put("layout/activity_theme_content_0", R.layout.activity_theme_content);
        }
    }
}
