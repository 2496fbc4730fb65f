package device;

/**
 * Header fields of one analytics upload packet.
 */
public final class PacketInfo {
    /**
     * Both fields start at their defaults, false and 0.
     */
    public boolean flag;
    public int sourceType;
}
