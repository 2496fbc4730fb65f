package enumnames;

/**
 * Names of the package state codes that app.packagecache.StateLoader gives.
 */
public final class EnumNames {
    public static String nameOf(int state) {
        switch (state) {
            case 1:
                return "NONE";
            case 4:
                return "FOUND";
            // A code without a name comes back as its decimal number, so 2 gives "2".
            default:
                return String.valueOf(state);
        }
    }
}
