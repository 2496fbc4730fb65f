package entry;

/**
 * One keyboard menu entry: its title and what a tap opens; onDismiss closes what it opened.
 */
public abstract class MenuEntry {
    public final String title;

    protected MenuEntry(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public abstract void onClick();

    /**
     * Does nothing by default. Entries that open something override it to close that.
     */
    public void onDismiss() {
    }
}
