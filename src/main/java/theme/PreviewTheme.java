package theme;

/** The theme a keyboard preview shows (KeyboardPreview keeps a slot for it): its package. */
public class PreviewTheme {
    /**
     * Null until something assigns it.
     */
    public String packageName;
}
