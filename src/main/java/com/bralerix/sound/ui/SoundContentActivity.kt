/*
 * Shows one sound passed in the key_sound extra and decides in a coroutine whether it is locked. A
 * VIP sound not in the bought list shows only the unlock button. Otherwise bindSound creates the
 * view model, attaches observers to its live data and wires the download and apply buttons. The
 * observers are shared classes told apart by an integer, and SwitchMapHolder maps SoundApplyState
 * values to the case numbers one of them switches on.
 */
package com.bralerix.sound.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.listener.ActivityBindingObserver
import app.listener.ActivityEventObserver
import app.listener.ErrorToastObserver
import app.observer.ActivityObserver
import app.observer.ResultObserver
import app.ui.observers.ContentObserver
import app.ui.observers.DispatchObserver
import base.BindingActivity
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import databinding.SoundContentBinding
import a4.SoundDownloadCallback
import ig.SoundManager
import lc.DownloadTask
import kotlinx.coroutines.launch
import sound.SoundApplyState
import sound.SoundTryViewModel
import sound.SoundTryViewModelFactory
import sound.readBoughtSounds

/**
 * A keyboard sound ("key_sound"): download, apply, then try it on the keyboard. A VIP sound
 * stays locked until it is in the bought list.
 */
class SoundContentActivity : BindingActivity<SoundContentBinding>() {
    /**
     * This stays null for a locked sound, because the view model is created only in bindSound.
     */
    var viewModel: SoundTryViewModel? = null

    override fun createBinding(): SoundContentBinding = SoundContentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sound: Sound? = intent.getParcelableExtra("key_sound")
        getBinding().titleText.text = sound?.name
        lifecycleScope.launch {
            // A sound is locked only when vip_status is 1 and its name is not in the bought list.
            // A missing extra takes the unlocked branch.
            if (sound != null && sound.vip_status == 1 && !readBoughtSounds().contains(sound.name)) {
                getBinding().unlockButton.visibility = View.VISIBLE
            } else {
                bindSound()
            }
        }
    }

    private fun bindSound() {
        val vm = ViewModelProvider(this, SoundTryViewModelFactory(intent)).get(SoundTryViewModel::class.java)
        viewModel = vm
        vm.iconDrawable.observe(this, ResultObserver(this, 2))
        vm.previewUrl.observe(this, ActivityObserver(this, 1))
        vm.progress.observe(this, ActivityBindingObserver(this, 0))
        vm.loading.observe(this, ActivityEventObserver(this, 0))
        vm.applyState.observe(this, DispatchObserver(this, 1))
        vm.appliedData.observe(this, ContentObserver(this, 1))
        vm.error.observe(this, ErrorToastObserver.dataErrorObserver)
        // With no network the screen says so (the view model then gives no icon or state).
        vm.soundOff.observe(this, ErrorToastObserver.dataErrorObserver)
        getBinding().downloadButton.setOnClickListener {
            // This does nothing when the view model has no sound. Otherwise it marks the sound as
            // downloading before the task starts, and SoundDownloadCallback receives the outcome.
            val sound = vm.sound ?: return@setOnClickListener
            sound.isDownloading = true
            val task = DownloadTask()
            task.url = sound.download_url
            task.savePath = SoundManager.getInstance().getDownloadPath(sound)
            task.callback = SoundDownloadCallback(sound, vm, 4)
            task.start()
        }
        getBinding().applyButton.setOnClickListener { vm.apply() }
    }

    companion object {
        // Read by the shared observers when they run for this screen.
        const val DEFAULT_FLAG = 0
    }

    /** The state -> branch table of app.ui.observers.DispatchObserver kind 1. */
    object SwitchMapHolder {
        @JvmField
        val `$SwitchMap$sound$SoundApplyState` = IntArray(SoundApplyState.values().size).also {
            it[SoundApplyState.DOWNLOAD.ordinal] = 1
            it[SoundApplyState.APPLY.ordinal] = 2
            it[SoundApplyState.APPLIED.ordinal] = 3
            it[SoundApplyState.DOWNLOADING.ordinal] = 4
        }
    }
}
