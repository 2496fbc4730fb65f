package com.bralerix.sound.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bralerix.ui.BaseActivity
import com.ikeyboard.theme.panda.R
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import ig.SoundManager
import kotlinx.coroutines.launch
import sound.SoundApplyState
import sound.SoundTryViewModel
import sound.SoundTryViewModelFactory
import sound.readBoughtSounds
import td.SettingsService

/**
 * A keyboard sound ("key_sound"): download, apply, then try it on the keyboard. A VIP sound
 * stays locked until it is in the bought list.
 */
class SoundContentActivity : BaseActivity() {
    var viewModel: SoundTryViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound_content)
        val sound: Sound? = intent.getParcelableExtra("key_sound")
        findViewById<TextView>(R.id.title_text)!!.text = sound?.name
        lifecycleScope.launch {
            if (sound != null && sound.vip_status == 1 && !readBoughtSounds().contains(sound.name)) {
                findViewById<View>(R.id.unlock_button)!!.visibility = View.VISIBLE
            } else {
                bindSound()
            }
        }
    }

    private fun bindSound() {
        val vm = ViewModelProvider(this, SoundTryViewModelFactory(intent)).get(SoundTryViewModel::class.java)
        viewModel = vm
        val download = findViewById<View>(R.id.download_button)!!
        val apply = findViewById<View>(R.id.apply_button)!!
        val applied = findViewById<View>(R.id.applied_button)!!
        val progress = findViewById<TextView>(R.id.progress_text)!!
        vm.iconDrawable.observe(this) { findViewById<ImageView>(R.id.cover_image)!!.setImageDrawable(it) }
        vm.progress.observe(this) { progress.text = "$it%" }
        vm.applyState.observe(this) {
            download.visibility = if (it == SoundApplyState.DOWNLOAD) View.VISIBLE else View.GONE
            progress.visibility = if (it == SoundApplyState.DOWNLOADING) View.VISIBLE else View.GONE
            apply.visibility = if (it == SoundApplyState.APPLY) View.VISIBLE else View.GONE
            applied.visibility = if (it == SoundApplyState.APPLIED) View.VISIBLE else View.GONE
        }
        apply.setOnClickListener {
            val sound = vm.sound ?: return@setOnClickListener
            val setting = when (sound.type) {
                2, 5 -> SoundManager.getInstance().getDownloadPath(sound)
                3 -> sound.pkgName
                else -> sound.name
            }
            SettingsService.setSoundSetting(setting)
            vm.soundTitle = setting
            vm.refreshApplyState()
            startActivity(Intent(this, KeyboardSoundTryActivity::class.java))
        }
    }
}
