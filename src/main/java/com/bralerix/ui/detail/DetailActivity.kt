/*
 * Shows a preview pager and walks the user through keyboard setup. The pager opens near its
 * middle, on the page asked for by the caller, and a page-change listener keeps currentPage in
 * step. The setup button calls continueSetup. If the keyboard is not enabled yet, continueSetup
 * opens the input method settings through an activity-result launcher, and DetailResultCallback
 * gets control back when the user returns. If it is enabled, the system keyboard picker is shown
 * instead.
 */
package com.bralerix.ui.detail

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.detail.DetailPageChangeListener
import app.detail.DetailPagerAdapter
import app.detail.DetailResultCallback
import base.BindingActivity
import databinding.DetailBinding
import setup.KeyboardSetupChecker

/**
 * The keyboard preview pager (WhatsApp, Telegram, all apps) with the keyboard setup: enable it in the system
 * settings, then choose it; coming back from the settings continues the setup.
 */
class DetailActivity : BindingActivity<DetailBinding>() {
    var currentPage = 0
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. The cast lets DetailResultCallback stand in as the ActivityResult
     * callback.
     */
    @Suppress("UNCHECKED_CAST")
    private val setupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DetailResultCallback(this) as ActivityResultCallback<ActivityResult>
    )

    override fun createBinding(): DetailBinding = DetailBinding.inflate(layoutInflater, null, false)

    override fun setupViews() {
        binding.viewPager.adapter = DetailPagerAdapter()
        binding.viewPager.addOnPageChangeListener(DetailPageChangeListener(this))
        // The middle of the 300 pages, on the app asked for (0 WhatsApp, 1 Telegram).
        binding.viewPager.currentItem = START_PAGE + intent.getIntExtra(EXTRA_INDEX, 0)
        // Seeds currentPage from the pager, since setting currentItem in code may not reach the
        // page-change listener.
        currentPage = binding.viewPager.currentItem
    }

    override fun setupListeners() {
        binding.setupTV.setOnClickListener { continueSetup() }
    }

    fun onPageChanged(position: Int) {
        currentPage = position
    }

    fun continueSetup() {
        // Not enabled: the settings screen is opened through the launcher so that returning runs
        // DetailResultCallback. Enabled: the keyboard picker is shown right away.
        if (!KeyboardSetupChecker.isEnabled(this)) {
            setupLauncher.launch(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
        } else {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
    }

    companion object {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_INDEX = "index"
        /**
         * Added to the index extra, so index 1 opens page 151 and a missing extra opens page 150.
         */
        const val START_PAGE = 150

        /**
         * Launches from a fragment's context with the source tag and page index as extras.
         */
        fun start(fragment: Fragment, source: String, index: Int) {
            fragment.startActivity(
                Intent(fragment.requireContext(), DetailActivity::class.java)
                    .putExtra(EXTRA_SOURCE, source).putExtra(EXTRA_INDEX, index)
            )
        }
    }
}
