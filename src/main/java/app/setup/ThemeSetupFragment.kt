/*
 * Shows a full-screen bottom sheet that walks the user through two keyboard setup steps and
 * reports how it ended. The factory stores the starting step and theme name in the arguments.
 * setUpViews reads the step, lets updateSteps style both rows, and tells the host activity that
 * setup started, but only if that activity implements SetupListener. Tapping step 2 while at step
 * 2 sets resultCode and dismisses the sheet. onDestroyView then publishes resultCode under
 * "request_code_setup".
 */
package app.setup

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import app.keyboard.board.ClickHandler
import app.utils.AppUtils
import ads.provider.AdRegistry
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ikeyboard.theme.panda.R
import base.BaseBindingBottomSheet
import databinding.FragmentBottomSetupBinding

@Suppress("unused")
class ThemeSetupFragment : BaseBindingBottomSheet<FragmentBottomSetupBinding>() {
	/**
	 * Current step: 1 is the default, 2 means step 1 is done, and 3 means both are done.
	 * updateSteps treats any other value like 1.
	 */
	var setupStep: Int = 1
	/**
	 * Sent back in onDestroyView. It stays empty unless step 2 was tapped at step 2.
	 */
	var resultCode: String = ""
	class ThemeSetupFragmentFactory {
		/**
		 * The argument keys here must match the ones setUpViews reads.
		 */
		fun newInstance(
			setupValue: Int,
			themeName: String
		): ThemeSetupFragment {
			return ThemeSetupFragment().apply {
				arguments = Bundle().apply {
					putInt("key_setup_value", setupValue)
					putString("key_theme_name", themeName)
				}
			}
		}
	}

	companion object {
		val factory = ThemeSetupFragmentFactory()
	}

	var listener: SetupListener? = null

	override fun inflateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): FragmentBottomSetupBinding {
		return FragmentBottomSetupBinding.inflate(inflater, container, false)
	}

	override fun setUpViews() {
		arguments?.let {
			// A missing key falls back to step 1.
			setupStep = it.getInt("key_setup_value", 1)
			val themeName: String = it.getString("key_theme_name", "")
		}
		binding.apply {
			tvThemeName.text = getString(R.string.kb_setup_title_theme_name, getString(R.string.ime_name))
			// Swallows taps on the dimmed area, so they don't reach the screen below
			blocking.setOnClickListener { }
			updateSteps(setupStep)
		}
		listener?.onSetupStarted()
	}

	/**
	 * Each call redraws both rows from the step alone, so it can be called again on the same view.
	 * For example, step 2 shows row 1 finished with its check, row 2 selectable, and the second
	 * check hidden.
	 */
	fun updateSteps(step: Int) {
		setupStep = step
		binding.apply {
			when (step) {
				2 -> {
					markStepFinished(llStep1, step1, ivStep1Finish, 1)
					markStepSelectable(llStep2, step2, 2)
				}

				3 -> {
					markStepFinished(llStep1, step1, ivStep1Finish, 1)
					markStepFinished(llStep2, step2, ivStep2Finish, 2)
					// Both steps are done, so the second check mark stays visible
					return
				}

				else -> {
					markStepSelectable(llStep1, step1, 1)
					AppUtils.hideView(ivStep1Finish)
					step2.text = getString(R.string.kb_setup_start_text_enable, 2)
					llStep2.setBackgroundResource(R.drawable.bg_keyboard_step_enable)
					llStep2.isClickable = false
					llStep2.isFocusable = false
				}
			}
			// Reached for every step except 3.
			AppUtils.hideView(ivStep2Finish)
		}
	}

	override fun setupAdsAndClicks() {
		binding.apply {
			val activity = requireActivity()
			AdRegistry.obtainView(adContainer, "native5", null, activity)
			AdRegistry.show(activity, "native5", null)
			llStep1.setOnClickListener(ClickHandler(this@ThemeSetupFragment, 3))
			// Step 2 done, as ClickHandler kind 3 does for step 1
			llStep2.setOnClickListener {
				// Taps at step 1 or 3 do nothing, because the row only acts once step 1 is done
				// and step 2 is not.
				if (setupStep == 2) {
					resultCode = "result_step2"
					dismiss()
				}
			}
		}
	}

	fun markStepFinished(
		layout: ViewGroup,
		stepText: AppCompatTextView,
		finishIcon: AppCompatImageView,
		step: Int
	) {
		stepText.text = getString(R.string.kb_setup_start_text_finish, step)
		stepText.setTextColor(ContextCompat.getColor(requireActivity(), R.color.bg_kb_setup_finish_text_color))
		layout.setBackgroundResource(R.drawable.bg_keyboard_step_finish)
		layout.isClickable = false
		layout.isFocusable = false
		finishIcon.visibility = View.VISIBLE
	}

	fun markStepSelectable(
		layout: ViewGroup,
		stepText: AppCompatTextView,
		step: Int
	) {
		stepText.text = getString(R.string.kb_setup_start_text_select, step)
		layout.setBackgroundResource(R.drawable.bg_keyboard_step_select)
		layout.isClickable = true
		layout.isFocusable = true
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Without this interface, listener stays null and the start callback is skipped.
		if (activity is SetupListener) {
			listener = activity as? SetupListener
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, R.style.TransparentBottomDialog)
	}
	
	override fun onDestroyView() {
		// The result is set on every view teardown, including dismissals by other means, in which
		// case the code is empty.
		val bundle = Bundle(1)
		bundle.putString("result_code_setup", resultCode)
		setFragmentResult("request_code_setup", bundle)
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Stretch the bottom sheet to the full screen height with a transparent background
		try {
			val bottomSheet = view.parent as View
			val behavior = BottomSheetBehavior.from(bottomSheet)
			// A peek height equal to the screen height makes the sheet open fully expanded.
			behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
			// A height of -1 is MATCH_PARENT. If the parent has no bottom sheet behavior, the
			// exception is swallowed and the sheet keeps its default size.
			bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = -1 }
			(view.parent as View).setBackgroundColor(Color.TRANSPARENT)
		} catch (_: Exception) {
		}
	}
}
