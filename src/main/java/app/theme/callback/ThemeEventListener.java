/*
 * Callback contract that delivers a named event with one integer payload.
 */
package app.theme.callback;

public interface ThemeEventListener {
    void onEvent(String event, int data);
}
