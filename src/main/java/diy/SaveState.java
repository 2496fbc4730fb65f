package diy;

/** The save screen's apply button: AD_UNLOCK until the rewarded ad was watched, then APPLY. */
public enum SaveState {
    /**
     * The view model starts at AD_UNLOCK; onRewarded sets APPLY.
     */
    AD_UNLOCK, APPLY
}
