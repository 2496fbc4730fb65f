package diy;

import com.bralerix.model.CustomTheme2;

import app.permission.Theme2;

/**
 * A theme made in the maker, as saved: its name (Theme2's), when it was made, and what it is made
 * of. As a Theme2 of type "diy" it goes to the try-out screen like any other theme.
 */
public class DiyTheme extends Theme2 {
    public Metadata metadata = new Metadata();
    public CustomTheme2 theme;

    public static class Metadata {
        public long timeStamp;
    }
}
