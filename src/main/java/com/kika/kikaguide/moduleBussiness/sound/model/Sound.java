package com.kika.kikaguide.moduleBussiness.sound.model;

/** A keyboard sound: 4 is the current theme's own sound, 5 one to download (preview image URL), others built in (icon names a drawable). */
public class Sound {
    public String name;
    public int type;
    public String icon;
    public String preview;
    public int vip_status;
}
