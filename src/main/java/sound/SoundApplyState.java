/*
 * Apply-button states that SoundTryViewModel.refreshApplyState chooses for the current sound.
 */
package sound;

public enum SoundApplyState {
    APPLIED,
    APPLY,
    DOWNLOAD,
    DOWNLOADING;
}
