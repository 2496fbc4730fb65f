/*
 * Lists backgrounds in a four-column grid fed by TortaRenViewModel.layoutItems, with group headers
 * across the full width. Choosing the camera or the gallery starts an outside activity. The image
 * it returns is sent to ImageCropActivity, and the URI that crop returns is applied through
 * TortaRenActivity.applyBackground. When a permission is granted, the action that needed it is run
 * again.
 */
package quadafen;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bralerix.tortaren.TortaRenActivity;

import java.io.File;

import app.observer.ViewUpdateObserver;
import app.util.FileUtils;
import base.BaseBindingFragment;
import databinding.ListBinding;
import tortaren.ErrorToastObserver;

/**
 * The maker's background picker: the list from TortaRenViewModel, plus taking a photo or picking
 * one from the gallery, which then goes to the crop screen.
 */
public final class BackgroundFragment extends BaseBindingFragment {
    public static int mode;
    public static final int DEFAULT_INDEX = 0;
    static final int REQUEST_CAMERA = 0;
    static final int REQUEST_GALLERY = 1;
    /**
     * The crop result gets its own code, so onActivityResult can tell a finished crop from a fresh
     * camera or gallery image.
     */
    static final int REQUEST_CROP = 4;

    public BackgroundListAdapter listAdapter;
    public TortaRenViewModel viewModel;
    public Uri cameraUri;

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupViews() {
        ListBinding listBinding = (ListBinding) binding;
        listAdapter = new BackgroundListAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // group headers take the whole row
                return listAdapter.getItemViewType(position) == 2 ? 4 : 1;
            }
        });
        listBinding.recyclerView.setLayoutManager(layoutManager);
        listBinding.recyclerView.setAdapter(listAdapter);
        viewModel = new ViewModelProvider(this).get(TortaRenViewModel.class);
        // Both observers are tied to the view's lifecycle, so they stop when the fragment's view
        // is destroyed.
        viewModel.layoutItems.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, 4));
        viewModel.dataError.observe(getViewLifecycleOwner(), ErrorToastObserver.INSTANCE);
    }

    /** 0 takes a photo with the camera app, 1 picks an image from the gallery. */
    public void selectSource(int source) {
        if (source == 0) {
            // The photo always goes to the same file, so each new photo replaces the previous one.
            File photo = new File(FileUtils.getDir(requireContext(), "custom_theme"), "camera.jpg");
            // cameraUri is kept because a capture with EXTRA_OUTPUT may return no data, so
            // onActivityResult reads this field instead.
            cameraUri = FileProvider.getUriForFile(requireContext(), "com.ikeyboard.theme.panda.provider.files", photo);
            // The write grant lets the camera app write into this app's FileProvider file.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            // Any source other than 0 opens the gallery.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera result uses the kept cameraUri; gallery and crop results use the returned
        // data URI; a missing intent gives null and stops here.
        Uri uri = requestCode == REQUEST_CAMERA ? cameraUri : data != null ? data.getData() : null;
        if (uri == null) {
            return;
        }
        // A crop result is applied as the background; a camera or gallery image goes to the crop
        // screen first.
        if (requestCode == REQUEST_CROP) {
            ((TortaRenActivity) requireActivity()).applyBackground(uri.toString());
        } else {
            // the crop screen (ImageCropActivity.newIntent) returns the saved background's uri
            Intent crop = new Intent().setClassName(requireContext(), "com.bralerix.tortaren.crop.ImageCropActivity").setData(uri);
            startActivityForResult(crop, REQUEST_CROP);
        }
    }

    /** 3: storage for a background (the tap is made again), 2: camera for a photo. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result (an interrupted request) or a denial does nothing.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Clicking the stored row again reruns its click listener now that storage is granted;
        // nothing happens if no row is selected.
        if (requestCode == 3 && listAdapter.selectedHolder != null) {
            listAdapter.selectedHolder.itemView.performClick();
        } else if (requestCode == 2) {
            selectSource(0);
        }
    }
}
