package com.bralerix.zallerio

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.observer.ZalleRioManager
import app.zallerio.DownloadZalleRioCoroutine
import app.zallerio.FontApplyState
import app.zallerio.ZalleRioViewModel
import app.zallerio.ZalleRioViewModelFactory
import com.bralerix.ui.BaseActivity
import com.ikeyboard.theme.panda.R
import kotlinx.coroutines.launch

/**
 * The cool-font screen ("key_resource"): title and sample in the font, add (progress to 100),
 * then apply.
 */
class ZalleRioContentActivity : BaseActivity() {
    lateinit var viewModel: ZalleRioViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cool_font_content)
        viewModel = ViewModelProvider(this, ZalleRioViewModelFactory(intent, 0)).get(ZalleRioViewModel::class.java)
        val title = findViewById<TextView>(R.id.tv_title)!!
        val content = findViewById<TextView>(R.id.content_text)!!
        val progress = findViewById<TextView>(R.id.progress_text)!!
        val add = findViewById<View>(R.id.download_button)!!
        val apply = findViewById<View>(R.id.apply_button)!!
        val applied = findViewById<View>(R.id.applied_text)!!
        viewModel.titleData.observe(this) { title.text = it }
        viewModel.sampleData.observe(this) { content.text = it }
        viewModel.stepData.observe(this) { progress.text = "$it%" }
        viewModel.stateData.observe(this) {
            add.visibility = if (it == FontApplyState.ADD) View.VISIBLE else View.GONE
            apply.visibility = if (it == FontApplyState.APPLY) View.VISIBLE else View.GONE
            applied.visibility = if (it == FontApplyState.APPLIED) View.VISIBLE else View.GONE
            progress.visibility = if (it == FontApplyState.DOWNLOADING) View.VISIBLE else View.GONE
        }
        add.setOnClickListener { lifecycleScope.launch { DownloadZalleRioCoroutine(viewModel).run() } }
        apply.setOnClickListener {
            ZalleRioManager.getInstance().applyZalleRio(this, viewModel.resource)
            viewModel.step = 0
            viewModel.updateState()
        }
    }
}
