package com.kika.moduletheme;

/**
 * The theme service registered as "kika_theme"; nothing asks it for anything yet.
 */
public final class ThemeServiceIMPL {
}
