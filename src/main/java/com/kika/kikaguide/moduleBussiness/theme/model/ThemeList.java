package com.kika.kikaguide.moduleBussiness.theme.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of themes as the theme service's list replies give it.
 */
@Keep
public class ThemeList {
    /**
     * The reply's key is "theme_list". When the key is missing, themeList stays null rather than
     * empty.
     */
    @SerializedName("theme_list")
    public List<Theme> themeList;
}
