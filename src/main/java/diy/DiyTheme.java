package diy;

import com.bralerix.model.CustomTheme2;

/** A theme made in the maker, as saved: its name, when it was made, and what it is made of. */
public class DiyTheme {
    public String name;
    public Metadata metadata = new Metadata();
    public CustomTheme2 theme;

    public static class Metadata {
        public long timeStamp;
    }
}
