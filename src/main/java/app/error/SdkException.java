/*
 * A runtime exception whose message-only constructor may, once the SDK is initialized, hand the
 * message to an error-report feature check. toString shows only the message.
 */
package app.error;

import androidx.camera.core.impl.CallbackDispatcher;

import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;

import java.util.Random;

public class SdkException extends RuntimeException {
    public static final int ERROR_CODE = 0;
    public static final long serialVersionUID = 1;

    public SdkException() {
    }

    public SdkException(String str) {
        // nextInt(100) yields 0 to 99, and only 51 to 99 pass, so on average 49 of every 100
        // non-null messages are forwarded.
        super(str);
        // Sends about half of the messages to the error report feature once the SDK is up.
        if (str != null && FacebookSdk.isInitialized() && new Random().nextInt(100) > 50) {
            FeatureManager.checkFeature(FeatureManager.Feature.ErrorReport, new CallbackDispatcher(str, 1));
        }
    }

    public SdkException(Throwable th2) {
        super(th2);
    }

    public SdkException(String str, Throwable th2) {
        super(str, th2);
    }

    @Override // java.lang.Object
    public String toString() {
        String message = getMessage();
        return message == null ? "" : message;
    }
}
