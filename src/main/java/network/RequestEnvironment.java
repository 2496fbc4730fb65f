package network;

/** Which server environment requests go to: 0 is production (the base URLs the code names). */
public final class RequestEnvironment {
    /**
     * Starts at 0, so requests go to production unless something changes it.
     */
    public static int type = 0;

    private RequestEnvironment() {}
}
