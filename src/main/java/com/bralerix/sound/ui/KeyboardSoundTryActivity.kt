/*
 * Lets the user try the keyboard sound. The slider writes the volume through the view model, and
 * the screen observes the volume back from it. Touches on the root go to SoundTryTouchListener,
 * and the action bar is styled in a coroutine tied to the activity's lifecycle.
 */
package com.bralerix.sound.ui

import android.os.Bundle
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.listener.parsePackThemeActionBar
import app.listener.SoundTryTouchListener
import app.observer.ViewUpdateObserver
import binding.KeyboardSoundTryBinding
import kotlinx.coroutines.launch
import com.bralerix.ui.BaseActivity
import sound.KeyboardSoundTryViewModel

/**
 * Try the keyboard sound: the volume slider reads and writes the keyboard's sound volume.
 */
class KeyboardSoundTryActivity : BaseActivity() {
    lateinit var binding: KeyboardSoundTryBinding
    lateinit var viewModel: KeyboardSoundTryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyboardSoundTryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(KeyboardSoundTryViewModel::class.java)
        // With max 100, a slider position maps to a fraction: 50 gives 0.5f and 100 gives 1.0f.
        binding.seekBar.max = 100
        viewModel.volume.observe(this, ViewUpdateObserver(this, 2))
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags are written; positions set from code are not written back.
                if (fromUser) {
                    viewModel.setKeyboardSoundVolume(progress.toFloat() / seekBar.max)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.root.setOnTouchListener(SoundTryTouchListener(this))
        // The backdrop shows the applied theme's picture; the bars take its colour.
        lifecycleScope.launch { parsePackThemeActionBar() }
    }

    companion object
}
