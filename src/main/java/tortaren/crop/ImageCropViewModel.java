/*
 * Holds the crop screen's observable state: the source image Uri, the decoded Bitmap and a Unit
 * signal for a finished save. The constructor points uriState, bitmapState and saveDoneState at
 * the same LiveData objects as their twins, so a value posted to one is seen through the other.
 */
package tortaren.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class ImageCropViewModel extends ViewModel {
    public final MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
    public final MutableLiveData bitmapState;
    public final MutableLiveData<Unit> saveDoneLiveData = new MutableLiveData<>();
    public final MutableLiveData saveDoneState;
    public final MutableLiveData<Uri> uriLiveData = new MutableLiveData<>();
    public final MutableLiveData uriState;

    public ImageCropViewModel() {
        MutableLiveData<Uri> mutableLiveData = this.uriLiveData;
        this.uriState = mutableLiveData;
        MutableLiveData<Bitmap> mutableLiveData2 = this.bitmapLiveData;
        this.bitmapState = mutableLiveData2;
        MutableLiveData<Unit> mutableLiveData3 = this.saveDoneLiveData;
        this.saveDoneState = mutableLiveData3;
    }
}
