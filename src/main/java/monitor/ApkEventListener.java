package monitor;

/** Told of package install/remove broadcasts by com.bralerix.receiver.ApkMonitorReceiver. */
public interface ApkEventListener {
    /**
     * Called for both installs and removals; action tells them apart.
     */
    void onApkEvent(String action, String uid);
}
