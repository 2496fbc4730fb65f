/*
 * Bottom-sheet dialog for confirming a wallpaper unlock, sharing WallpaperViewModel with its host
 * activity. setupViews places the native5 ad in adContainer and shows it. It then connects the
 * view model's loading and feedbackUnlock streams and the unlock row's click to handler objects,
 * each built from this dialog and an integer code.
 */
package app.detail

import ads.provider.AdRegistry
import app.keyboard.board.ClickHandler
import app.observer.ViewUpdateObserver
import app.ui.observers.BindingObserver
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.WallpaperDialogUnlockConfirmBinding
import dialog.BaseBindingDialog

class UnlockConfirmDialog : BaseBindingDialog<WallpaperDialogUnlockConfirmBinding>() {
    /**
     * activityViewModels returns the activity-scoped instance, so state set by the activity or
     * sibling fragments is visible here.
     */
    val viewModel: WallpaperViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperDialogUnlockConfirmBinding {
        return WallpaperDialogUnlockConfirmBinding.inflate(inflater, container, false)
    }

    override fun onBindingDestroyed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the sheet's container transparent and sets peekHeight to the full display height
        // so the sheet opens at full height. If the parent cast fails, or BottomSheetBehavior.from
        // throws because the parent has no such behavior, the default sheet look remains.
        try {
            (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
            val bottomSheetBehavior =
                BottomSheetBehavior.from(view.parent as View)
            // Resources.getSystem() reports the whole display height, not the window's.
            bottomSheetBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        } catch (e: Exception) {
        }
    }

    override fun setupViews() {
        val activity = requireActivity()
        AdRegistry.obtainView(binding.adContainer, "native5", null, activity)
        AdRegistry.show(activity, "native5", null)
        // Observers tied to viewLifecycleOwner stop receiving updates once the dialog's view is
        // destroyed.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, BindingObserver(this, 3))
        viewModel.feedbackUnlock.observe(viewLifecycleOwner, ViewUpdateObserver(this, 6))
        binding.llUnlock.setOnClickListener(ClickHandler(this, 2))
    }

    companion object
}
