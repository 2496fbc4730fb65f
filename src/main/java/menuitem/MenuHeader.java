package menuitem;

/**
 * The keyboard menu's header item.
 */
public final class MenuHeader {
}
