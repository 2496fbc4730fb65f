/*
 * Passes each matched Config option to CaptureRequestOptions.Builder.a along with the stored
 * builder and config, and, when used as a p_2.a_2 event, calls b0 on the a4.b listener it
 * receives.
 */
package app.callbacks;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import o5.p_2;

public final class OptionCallback implements Config.OptionMatcher, p_2.a_2 {


    public final Object second;
    public final Object first;


    public OptionCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        ((a4.b) listener).b0();
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) first, (Config) second, option);
    }
}
