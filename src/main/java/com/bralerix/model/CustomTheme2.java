package com.bralerix.model;

import java.io.Serializable;

/** The theme being made in the maker: background image, its blur and brightness, key style, effect and key sound (its name). */
public class CustomTheme2 implements Serializable {
    public String background;
    public float blur;
    public int brightness;
    /**
     * The key style id is text, while effectId is a number.
     */
    public String buttonId;
    public int effectId;
    public String sound;
}
