/*
 * Backs a font detail screen with LiveData, built from the resource stored in the Intent under
 * "key_resource". The constructor either raises errorData when that resource is missing or
 * publishes the title and sample text passed through ZalleRio with the resource, then sets the
 * first state. updateState turns the step field into a FontApplyState, so callers change step and
 * then call updateState to republish. Several public fields are aliases of the same LiveData
 * object.
 */
package app.zallerio;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.panda.R;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.modularization.ZalleRio;

import app.bootstrap.AppContextProvider;
import app.observer.ZalleRioManager;

public final class ZalleRioViewModel extends ViewModel {
    public ZalleRioResouce resource;
    public final MutableLiveData<String> titleData = new MutableLiveData<>();
    public final MutableLiveData<String> sampleData = new MutableLiveData<>();
    public final MutableLiveData<FontApplyState> stateData = new MutableLiveData<>();
    /**
     * Same object as stateData, so observing either one sees the same values.
     */
    public final MutableLiveData<FontApplyState> state = stateData;
    public final MutableLiveData<Boolean> errorData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Integer> stepData = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> currentStepData = stepData;
    public final MutableLiveData<Boolean> downloadingData = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> downloadingState = downloadingData;
    /** Set once the font is applied; the screen then opens the try-out keyboard. */
    public final MutableLiveData<Boolean> appliedData = new MutableLiveData<>();
    public final int downloadingStep = 1;
    public final int applyStep = 2;
    /**
     * 0 matches neither downloadingStep nor applyStep, so updateState falls through to the
     * applied-or-add check.
     */
    public int step = 0;

    public ZalleRioViewModel(Intent intent) {
        ZalleRioResouce resource = (ZalleRioResouce) intent.getSerializableExtra("key_resource");
        // Without a resource the title, sample and state stay unset, and updateState returns at
        // once because resource is null.
        if (resource == null) {
            errorData.setValue(Boolean.TRUE);
            return;
        }
        this.resource = resource;
        String title = AppContextProvider.getInstance().getContext().getString(R.string.cool_font_title);
        String sampleText = AppContextProvider.getInstance().getContext().getString(R.string.cool_font_sample_content);
        titleData.setValue(ZalleRio.getInstance().getZalleRioString(title, resource));
        sampleData.setValue(ZalleRio.getInstance().getZalleRioString(sampleText, resource));
        updateState();
    }

    public final void updateState() {
        ZalleRioResouce resource = this.resource;
        if (resource == null) {
            return;
        }
        int currentStep = this.step;
        if (currentStep == this.downloadingStep) {
            this.stateData.setValue(FontApplyState.DOWNLOADING);
            return;
        }
        if (currentStep == this.applyStep) {
            this.stateData.setValue(FontApplyState.APPLY);
            return;
        }
        ZalleRioResouce currentFont = ZalleRioManager.getInstance().getCurrentFont();
        // A font counts as applied only when both previews are equal and non-empty; a current font
        // with an empty preview always gives ADD.
        if (currentFont != null && !TextUtils.isEmpty(currentFont.mPreview) && currentFont.mPreview.equals(resource.mPreview)) {
            this.stateData.setValue(FontApplyState.APPLIED);
        } else {
            this.stateData.setValue(FontApplyState.ADD);
        }
    }
}
