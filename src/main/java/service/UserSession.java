package service;

/**
 * The user's sign-in state; the app has no sign-in, so no one is signed in.
 */
public final class UserSession {
    /**
     * Always false, so any signed-in branch of a caller is never taken.
     */
    public static boolean isLoggedIn() {
        return false;
    }
}
