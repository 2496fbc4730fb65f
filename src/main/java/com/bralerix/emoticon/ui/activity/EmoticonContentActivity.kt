/*
 * Shows an emoticon pack screen whose view model is built from the launching intent, wires that
 * model's LiveData to observers, and turns the two buttons into a download coroutine and an exit
 * signal. The state observer branches through WhenMappings, which turns each DownloadState into a
 * case number.
 */
package com.bralerix.emoticon.ui.activity

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.observer.DispatchObserver
import app.observer.ResultObserver
import app.observer.ViewObserver
import app.observer.ViewUpdateObserver
import app.ui.observers.BindingObserver
import app.ui.observers.ContentObserver
import base.BindingActivity
import databinding.EmoticonContentBinding
import emoticon.DownloadState
import emoticon.EmoticonContentViewModel
import emoticon.downloadEmoticon
import kotlinx.coroutines.launch
import app.ui.observers.DispatchObserver as HostDispatchObserver

/**
 * A text-face pack ("key_title", "key_emoticons"): its faces, its download and, once downloaded,
 * apply (opens the try-out keyboard).
 */
class EmoticonContentActivity : BindingActivity<EmoticonContentBinding>() {
    lateinit var viewModel: EmoticonContentViewModel

    override fun createBinding(): EmoticonContentBinding = EmoticonContentBinding.inflate(layoutInflater)

    override fun setupViews() {
        // The factory hands the activity's intent to the view model, so the pack's extras are read
        // there; ViewModelProvider returns the same instance after a configuration change instead
        // of calling create again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                EmoticonContentViewModel(intent) as T
        }).get(EmoticonContentViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel.title.observe(this, HostDispatchObserver(this, 0))
        viewModel.iconRes.observe(this, BindingObserver(this, 0))
        viewModel.iconUrl.observe(this, ContentObserver(this, 0))
        viewModel.emoticons.observe(this, ViewUpdateObserver(this, 1))
        viewModel.progressLiveData.observe(this, ViewObserver(this, 1))
        viewModel.stateLiveData.observe(this, DispatchObserver(this, 1))
        viewModel.exit.observe(this, ResultObserver(this, 1))
    }

    override fun setupListeners() {
        // The download runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        binding.downloadButton.setOnClickListener { lifecycleScope.launch { viewModel.downloadEmoticon() } }
        // Apply only posts true to exit; what happens next is up to that LiveData's observer.
        binding.applyButton.setOnClickListener { viewModel.exit.value = true }
    }

    /** DownloadState -> branch of the state observer: 1 download, 2 loading, 3 apply. */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0` = IntArray(DownloadState.values().size).also {
            it[DownloadState.DOWNLOAD.ordinal] = 1
            it[DownloadState.DOWNLOADING.ordinal] = 2
            it[DownloadState.DOWNLOADED.ordinal] = 3
        }
    }

    companion object
}
