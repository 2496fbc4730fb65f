package app.permission;

/** A keyboard theme: its kind (e.g. "diy"), name and id. */
public class Theme2 {
    public String type;
    public String name;
    public String id;
}
