package common;

/**
 * Which keyboard preview a page of the detail pager shows: pages cycle WhatsApp, Telegram, then all apps.
 */
public final class DeviceUtils {
    private DeviceUtils() {}

    public static boolean isWhatsAppPosition(int position) {
        // E.g. position 4 gives 4 % 3 = 1, a Telegram page, and 5 gives 2, all apps.
        return position % 3 == 0;
    }

    public static boolean isTelegramPosition(int position) {
        return position % 3 == 1;
    }
}
