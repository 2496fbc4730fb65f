/*
 * Screen for one cool font, backed by a ZalleRioViewModel that the factory builds from the intent.
 * onCreate binds each LiveData to a shared observer with kind 0, which picks this screen's branch
 * of each. The download button runs DownloadZalleRioCoroutine. The apply button applies the font
 * through ZalleRioManager, resets the step, recomputes the state and posts true to appliedData.
 */
package com.bralerix.zallerio

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.observer.ActivityObserver
import app.observer.DispatchObserver
import app.observer.NetworkErrorObserver
import app.observer.ResultObserver
import app.observer.ViewObserver
import app.observer.ViewUpdateObserver
import app.observer.ZalleRioManager
import app.zallerio.DownloadZalleRioCoroutine
import app.zallerio.FontApplyState
import app.zallerio.ZalleRioViewModel
import app.zallerio.ZalleRioViewModelFactory
import base.BindingActivity
import databinding.CoolFontBinding
import kotlinx.coroutines.launch

/**
 * The cool-font screen ("key_resource"): title and sample in the font, add (progress to 100),
 * then apply, which opens the try-out keyboard.
 */
class ZalleRioContentActivity : BindingActivity<CoolFontBinding>() {
    lateinit var viewModel: ZalleRioViewModel

    override fun createBinding(): CoolFontBinding = CoolFontBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the existing view model after a configuration change, and its
        // LiveData values are redelivered to the new observers.
        viewModel = ViewModelProvider(this, ZalleRioViewModelFactory(intent, 0)).get(ZalleRioViewModel::class.java)
        viewModel.titleData.observe(this, ViewUpdateObserver(this, 0))
        viewModel.sampleData.observe(this, ViewObserver(this, 0))
        viewModel.stepData.observe(this, DispatchObserver(this, 0))
        viewModel.stateData.observe(this, ActivityObserver(this, 0))
        viewModel.appliedData.observe(this, ResultObserver(this, 0))
        viewModel.errorData.observe(this, NetworkErrorObserver.instance)
        getBinding().downloadButton.setOnClickListener {
            // Launched in lifecycleScope, so the download is cancelled if the activity is
            // destroyed before it ends.
            lifecycleScope.launch { DownloadZalleRioCoroutine(viewModel).run() }
        }
        getBinding().applyButton.setOnClickListener {
            ZalleRioManager.getInstance().applyZalleRio(this, viewModel.resource)
            // Order: apply the font, reset step to 0, recompute the state, then set appliedData,
            // which ResultObserver kind 0 handles.
            viewModel.step = 0
            viewModel.updateState()
            // Set with value rather than postValue, which works because click listeners run on the
            // main thread.
            viewModel.appliedData.value = true
        }
    }

    companion object {
        // Read by the shared observers when they run for this screen.
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
    }

    /** The state -> branch table of ActivityObserver kind 0 (1 progress, 2 add, 3 apply, 4 applied). */
    object WhenMappings {
        @JvmField
        val `$SwitchMap$app$zallerio$FontApplyState` = IntArray(FontApplyState.values().size).also {
            // Any FontApplyState constant not set below stays 0, outside the four listed branches.
            it[FontApplyState.DOWNLOADING.ordinal] = 1
            it[FontApplyState.ADD.ordinal] = 2
            it[FontApplyState.APPLY.ordinal] = 3
            it[FontApplyState.APPLIED.ordinal] = 4
        }
    }
}
