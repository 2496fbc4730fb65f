package compat;

/** Whether the ActivityThread callback hook was tried already. */
public final class ActivityThreadHook {
    /**
     * A plain static, not volatile: a write on one thread may not be seen at once on another.
     */
    public static boolean installed;

    private ActivityThreadHook() {}
}
