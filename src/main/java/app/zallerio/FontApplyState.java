/*
 * States that ZalleRioViewModel publishes for a font, from downloading to applied.
 */
package app.zallerio;

public enum FontApplyState {
    APPLIED,
    APPLY,
    ADD,
    DOWNLOADING
}
