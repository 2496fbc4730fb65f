package com.bralerix.tortaren.model;

/** A key-button style offered by the server; buttonInfo is filled once its zip is unpacked. */
public class ButtonItem {
    public String id;
    public String preview;
    public String zip;
    /**
     * This is transient, so it is left out of the serialized form, and it stays null until
     * setButtonInfo.
     */
    public transient ButtonInfo buttonInfo;

    public String getId() {
        return id;
    }

    public void setButtonInfo(ButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
    }
}
