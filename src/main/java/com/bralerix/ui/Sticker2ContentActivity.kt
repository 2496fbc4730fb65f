/*
 * Shows one sticker group in a four-column grid, driven by a Sticker2ContentViewModel built from
 * the launching intent through ZalleRioViewModelFactory. Each LiveData of the view model is bound
 * to a small observer object that is handed this activity, so the screen changes only when those
 * values change. The download button runs SaveSticker2Coroutine against the same view model. The
 * apply button sets exit to true, which the exit observer receives. The click handlers read the
 * lateinit viewModel, so setupViews must assign it before any click is handled.
 */
package com.bralerix.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.listener.ActivityEventObserver
import app.observer.DispatchObserver
import app.observer.ResultObserver
import app.observer.ViewObserver
import app.observer.ViewUpdateObserver
import app.sticker.SaveSticker2Coroutine
import app.sticker.Sticker2ContentViewModel
import app.sticker.StickerState
import app.ui.observers.BindingObserver
import app.ui.observers.ContentObserver
import app.zallerio.ZalleRioViewModelFactory
import base.BindingActivity
import databinding.StickerContentBinding
import kotlinx.coroutines.launch
import sticker.StickerAdapter
import app.ui.observers.DispatchObserver as HostDispatchObserver

/**
 * A sticker group ("key_sticker_group"): its stickers and author, save it for the keyboard and
 * hand the group back.
 */
class Sticker2ContentActivity : BindingActivity<StickerContentBinding>() {
    lateinit var viewModel: Sticker2ContentViewModel
    lateinit var adapter: StickerAdapter

    override fun createBinding(): StickerContentBinding = StickerContentBinding.inflate(layoutInflater)

    override fun setupViews() {
        viewModel = ViewModelProvider(this, ZalleRioViewModelFactory(intent, 1)).get(Sticker2ContentViewModel::class.java)
        adapter = StickerAdapter()
        // Four stickers per row; the adapter is attached right after, so the grid lays out once
        // stickers arrive.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        // The info observer is picked once here from isGif; a later change to isGif does not swap
        // it.
        viewModel.info.observe(this, if (viewModel.isGif) ContentObserver(this, 3) else BindingObserver(this, 2))
        viewModel.avatar.observe(this, HostDispatchObserver(this, 3))
        viewModel.stickers.observe(this, ViewUpdateObserver(this, 5))
        viewModel.stickerState.observe(this, ViewObserver(this, 4))
        viewModel.progressEntity.observe(this, ActivityEventObserver(this, 2))
        viewModel.resultEntity.observe(this, DispatchObserver(this, 3))
        viewModel.exit.observe(this, ResultObserver(this, 4))
    }

    override fun setupListeners() {
        // The save runs inside lifecycleScope, so the launched coroutine is cancelled with the
        // activity's lifecycle.
        binding.downloadButton.setOnClickListener { lifecycleScope.launch { SaveSticker2Coroutine(lifecycleScope, viewModel).run() } }
        // Only sets the flag; what happens on exit is left to the ResultObserver bound in
        // setupViews.
        binding.applyButton.setOnClickListener { viewModel.exit.value = true }
    }

    /** StickerState -> branch of the state observer: 1 unlock, 2 download, 3 apply, 4 applied. */
    object WhenMappings {
        @JvmField
        val `$SwitchMap$app$sticker$StickerState` = IntArray(StickerState.values().size).also {
            it[StickerState.UNLOCK.ordinal] = 1
            it[StickerState.DOWNLOAD.ordinal] = 2
            it[StickerState.APPLY.ordinal] = 3
            it[StickerState.APPLIED.ordinal] = 4
        }
    }

    companion object {
        const val RESULT_GROUP = 32768
    }
}
