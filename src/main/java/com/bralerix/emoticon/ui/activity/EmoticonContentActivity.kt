package com.bralerix.emoticon.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bralerix.ui.BaseActivity
import com.ikeyboard.theme.panda.R
import emoticon.DownloadState
import emoticon.EmoticonContentViewModel
import emoticon.downloadEmoticon
import kotlinx.coroutines.launch

/**
 * A text-face pack ("key_title", "key_emoticons"): its faces and its download.
 */
class EmoticonContentActivity : BaseActivity() {
    lateinit var viewModel: EmoticonContentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emoticon_content)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
                EmoticonContentViewModel(intent) as T
        }).get(EmoticonContentViewModel::class.java)
        findViewById<TextView>(R.id.title_text)!!.text = viewModel.title
        findViewById<TextView>(R.id.content_text)!!.text = viewModel.emoticons.joinToString("\n")
        val download = findViewById<View>(R.id.download_button)!!
        val progress = findViewById<TextView>(R.id.progress_text)!!
        val applied = findViewById<View>(R.id.applied_text)!!
        viewModel.progressLiveData.observe(this) { progress.text = "$it%" }
        viewModel.stateLiveData.observe(this) {
            download.visibility = if (it == DownloadState.DOWNLOAD) View.VISIBLE else View.GONE
            progress.visibility = if (it == DownloadState.DOWNLOADING) View.VISIBLE else View.GONE
            applied.visibility = if (it == DownloadState.DOWNLOADED) View.VISIBLE else View.GONE
        }
        download.setOnClickListener { lifecycleScope.launch { viewModel.downloadEmoticon() } }
    }
}
