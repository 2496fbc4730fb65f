package board;

/**
 * The keyboard's boards, panels and flags; a board type names the class that FlagStore creates
 * for it (null for pure flags).
 */
public enum BoardType {
    BOARD_INPUT("app.keyboard.board.BoardInputModule"),
    BOARD_LAYOUT(null),
    BOARD_MENU("app.keyboard.board.BoardMenuModule"),
    BOARD_THEME("app.keyboard.board.BoardThemeModule"),
    EXTRA_COOL_FONT_SELECTOR_BAR("zallerio.ZalleRioSelectorBar"),
    FLOAT_CLIPBOARD_CLEAR(null);

    /**
     * Held as a name string, so renaming or moving a board class needs this string changed too.
     */
    public final String boardClass;

    BoardType(String boardClass) {
        this.boardClass = boardClass;
    }
}
