/*
 * Fetches the server's sound list off the main thread as a JSON array parsed with Gson and shows
 * each sound's name as a row in a scrolling column; tapping a row starts SoundContentActivity with
 * that sound under "key_sound". needsReload stays true until one load succeeds, so a failed load
 * leaves it set. The companion's applySound reuses the same fetch to find a sound by name, hands
 * it to a SoundTryViewModel and calls apply once that model's applyState first turns APPLY.
 */
package sound

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bralerix.sound.ui.SoundContentActivity
import com.google.gson.Gson
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.HttpClientProvider
import okhttp3.Request

/**
 * The keyboard sounds the server offers; a tap opens the sound screen.
 */
class SoundListFragment : Fragment() {
    var needsReload = true
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        reloadSounds()
        return ScrollView(requireContext()).apply { addView(list) }
    }

    fun reloadSounds() {
        lifecycleScope.launch {
            // A failed fetch or parse is only logged and the coroutine returns, so the rows
            // already shown stay and needsReload keeps its value.
            val sounds = try {
                withContext(Dispatchers.IO) { loadSounds() }
            } catch (e: Exception) {
                e.printStackTrace()
                return@launch
            }
            needsReload = false
            val list = list ?: return@launch
            // Rows are rebuilt from scratch, so repeated reloads don't stack duplicate rows.
            list.removeAllViews()
            for (sound in sounds) {
                list.addView(TextView(requireContext()).apply {
                    text = sound.name
                    setPadding(32, 24, 32, 24)
                    setOnClickListener {
                        startActivity(Intent(requireContext(), SoundContentActivity::class.java).putExtra("key_sound", sound))
                    }
                })
            }
        }
    }

    companion object {
        private const val BASE_URL = "https://api.keyboard.example/"

        /** The sound list of the content server, through the app's shared client (so panda.server.url points it elsewhere). */
        fun loadSounds(): List<Sound> {
            val request = Request.Builder().url(BASE_URL + "sounds/list").build()
            HttpClientProvider.get().newCall(request).execute().use { response ->
                val body = response.body?.string() ?: return emptyList()
                return Gson().fromJson(body, Array<Sound>::class.java).toList()
            }
        }

        /** The listed sound of this name becomes the key sound as on its sound screen: downloaded first where it must be, then applied. */
        fun applySound(name: String) {
            GlobalScope.launch(Dispatchers.Main) {
                val sound = try {
                    // The first sound whose name matches exactly wins; a load failure is treated
                    // the same as no match.
                    withContext(Dispatchers.IO) { loadSounds() }.find { it.name == name }
                } catch (e: Exception) {
                    null
                } ?: return@launch
                // a VIP sound stays locked until bought, as on its sound screen
                if (sound.vip_status == 1 && !readBoughtSounds().contains(sound.name)) return@launch
                val vm = SoundTryViewModel(Intent().putExtra("key_sound", sound))
                // The observer removes itself on the first APPLY state, so apply runs once per
                // applySound call; every other state is ignored.
                vm.applyState.observeForever(object : Observer<SoundApplyState> {
                    override fun onChanged(state: SoundApplyState?) {
                        if (state == SoundApplyState.APPLY) {
                            vm.applyState.removeObserver(this)
                            vm.apply()
                        }
                    }
                })
            }
        }
    }
}
