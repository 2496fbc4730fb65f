package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.sticker.SaveSticker2Coroutine
import app.sticker.Sticker2ContentViewModel
import app.sticker.StickerState
import app.zallerio.ZalleRioViewModelFactory
import com.ikeyboard.theme.panda.R
import kotlinx.coroutines.launch

/**
 * A sticker group ("key_sticker_group"): save it for the keyboard and hand the group back.
 */
class Sticker2ContentActivity : BaseActivity() {
    lateinit var viewModel: Sticker2ContentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sticker2_content)
        viewModel = ViewModelProvider(this, ZalleRioViewModelFactory(intent, 1)).get(Sticker2ContentViewModel::class.java)
        findViewById<TextView>(R.id.info_text)!!.text = viewModel.groupName
        val download = findViewById<View>(R.id.download_button)!!
        val applied = findViewById<View>(R.id.applied_text)!!
        val progress = findViewById<TextView>(R.id.progress_text)!!
        viewModel.stickerState.observe(this) {
            download.visibility = if (it == StickerState.DOWNLOAD && viewModel.state == viewModel.idleState) View.VISIBLE else View.GONE
            applied.visibility = if (it == StickerState.APPLIED) View.VISIBLE else View.GONE
        }
        viewModel.progressEntity.observe(this) { progress.text = "$it%" }
        viewModel.resultEntity.observe(this) { setResult(RESULT_GROUP, it) }
        download.setOnClickListener { lifecycleScope.launch { SaveSticker2Coroutine(lifecycleScope, viewModel).run() } }
    }

    companion object {
        const val RESULT_GROUP = 32768
    }
}
