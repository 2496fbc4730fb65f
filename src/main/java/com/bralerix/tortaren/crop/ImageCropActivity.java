/*
 * A screen that loads an image from the launching intent's data URI, shows it in a crop view, and
 * saves the cropped result when the apply button is pressed. newIntent puts the URI into the
 * intent. setupViews copies it into imageUri, or finishes when none is given, and sets the crop
 * viewport ratio from an optional float extra. setupListeners subscribes to the view model's
 * bitmap, save-done and URI states, wires the apply button, and starts loading imageUri in the
 * view model's scope.
 */
package com.bralerix.tortaren.crop;

import app.util.AppUtil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import binding.ImageCropBinding;

import com.ikeyboard.theme.panda.R;
import com.lyft.android.scissors.CropBorderView;

import cropviewmodel.ImageCropLoader;
import cropviewmodel.ImageCropSaver;
import tortaren.crop.ImageCropViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Objects;

import app.observer.DispatchObserver;
import app.observer.ResultObserver;
import app.observer.ViewObserver;

public final class ImageCropActivity extends BindingActivity {
    public static final int unusedIndex;

    /**
     * Starts as Uri.EMPTY rather than null and is replaced by setupViews when the intent carries
     * data.
     */
    public Uri imageUri;

    public final ViewModelLazy<ImageCropViewModel> viewModel;

    static {
        unusedIndex = 0;
    }

    public ImageCropActivity() {
        final ViewModelFactoryGetter factoryProducer = new ViewModelFactoryGetter(this);
        // ViewModelLazy creates or fetches the view model on the first getValue, using the store
        // and factory supplied by the two getter lambdas, so the instance survives configuration
        // changes.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImageCropViewModel.class), new ViewModelStoreGetter(this), factoryProducer);

        Uri EMPTY = Uri.EMPTY;
        Intrinsics.checkNotNullExpressionValue(EMPTY, "EMPTY");
        imageUri = EMPTY;
    }

    public static final Intent newIntent(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, ImageCropActivity.class);
        intent.setData(uri);
        return intent;
    }

    public final ImageCropViewModel getViewModel() {
        return (ImageCropViewModel) viewModel.getValue();
    }

    @Override
    public final ViewBinding createBinding() {
        // viewId is updated before each lookup, so the exception names whichever required view was
        // missing first, the apply button or the crop view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_image_scissor, null, false);
        int viewId = R.id.btn_apply;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(inflate, viewId);
        if (button != null) {
            viewId = R.id.crop_view;
            CropBorderView cropView = (CropBorderView) ViewBindings.findChildViewById(inflate, viewId);
            if (cropView != null) {
                return new ImageCropBinding((FrameLayout)inflate, button, cropView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final String getPageName() {
        return "ImageCrop";
    }

    @Override
    public final void setupListeners() {
        // The observers are registered with this activity as lifecycle owner, so their callbacks
        // stop when the activity is destroyed.
        getViewModel().bitmapState.observe(this, new ViewObserver(this, 3));
        getViewModel().saveDoneState.observe(this, new DispatchObserver(this, 2));
        getViewModel().uriState.observe(this, new ResultObserver(this, 3));
        // Apply saves the part of the image inside the viewport.
        ((ImageCropBinding) getBinding()).btnApply.setOnClickListener(v -> BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ImageCropSaver(getViewModel(), getApplicationContext(), ((ImageCropBinding) getBinding()).cropView.crop(), null)));
        // Loading runs in the view model's scope, which is cancelled when the view model is
        // cleared. It uses the current imageUri, which is still Uri.EMPTY unless setupViews has
        // stored the intent's data.
        ImageCropViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Uri imageUri = this.imageUri;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(imageUri, "uri");
        AppUtil.launchInScope(ViewModelKt.getViewModelScope(viewModel), null, new ImageCropLoader(viewModel, applicationContext, imageUri, null), 3);
    }

    @Override
    public final void setupViews() {
        Intent intent = getIntent();
        // finish() does not return early here, so the viewport ratio below is still set.
        if ((intent != null ? intent.getData() : null) == null) {
            finish();
        } else {
            Uri data = getIntent().getData();
            if (data == null) {
                data = Uri.EMPTY;
                Intrinsics.checkNotNullExpressionValue(data, "EMPTY");
            }
            this.imageUri = data;
        }
        ((ImageCropBinding) getBinding()).cropView.setViewportRatio(getIntent().hasExtra("ViewportRatio") ? getIntent().getFloatExtra("ViewportRatio", 1.3636364f) : 1.3636364f);
    }
}
