/*
 * Constant state arrays for the key background StateListDrawables. A drawable is picked by
 * matching the key's current view state against these arrays.
 */
package keystate;

/**
 * View state sets of the keyboard's key backgrounds, matched in order by a StateListDrawable.
 */
public final class StateSet {
    public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
    /**
     * An empty set matches every state, and StateListDrawable takes the first set that matches, so
     * this entry has to be added last or later entries are never reached.
     */
    public static final int[] STATE_NORMAL = {};
    public static final int[] STATE_PREVIEW_AND_NORMAL_KEY = {android.R.attr.state_active};
    /**
     * Shift-locked sets are keyed on state_single and the capslock space-key sets on state_empty,
     * so these platform attributes stand for keyboard states here.
     */
    public static final int[] STATE_SHIFT_LOCKED_AND_FUNCTIONAL_KEY = {android.R.attr.state_single, android.R.attr.state_pressed};
    public static final int[] STATE_SHIFT_LOCKED_AND_NORMAL_KEY = {android.R.attr.state_single};
    public static final int[] STATE_SHIFT_LOCKED_AND_CAPSLOCK_AND_NORMAL_SPACE_KEY = {android.R.attr.state_empty, android.R.attr.state_pressed};
    public static final int[] STATE_SHIFT_LOCKED_AND_CAPSLOCK_AND_PRESSED_NORMAL_SPACE_KEY = {android.R.attr.state_empty};
    /**
     * Every restricted set includes state_checkable. Because the first match wins, a larger set
     * such as {checkable, checked, pressed} must be added before its subsets {checkable, pressed}
     * and {checkable}.
     */
    public static final int[] STATE_RESTRICTED_AND_PRESSED_IN_PRESSED = {android.R.attr.state_checkable, android.R.attr.state_checked, android.R.attr.state_pressed};
    public static final int[] STATE_RESTRICTED_AND_PRESSED_IN_NORMAL = {android.R.attr.state_checkable, android.R.attr.state_pressed};
    public static final int[] STATE_RESTRICTED_AND_NORMAL_IN_PRESSED = {android.R.attr.state_checkable, android.R.attr.state_checked};
    public static final int[] STATE_RESTRICTED_AND_NORMAL_IN_NORMAL = {android.R.attr.state_checkable};
}
