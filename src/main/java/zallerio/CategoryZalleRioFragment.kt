/*
 * Builds the font page in code, with no layout file: a ScrollView holds a vertical LinearLayout
 * with one TextView per entry of ZalleRioManager's selectableFonts, each showing that font's
 * preview at 20sp. Tapping a row starts ZalleRioContentActivity with the font under key_resource
 * and the page's source under key_source.
 */
package zallerio

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.observer.ZalleRioManager
import com.bralerix.zallerio.ZalleRioContentActivity

/**
 * The cool-font page of the extras pager: each built-in font as its preview word; a tap opens the
 * font screen.
 */
class CategoryZalleRioFragment : Fragment() {
    /**
     * Passed on unchanged as key_source. It is read when a row is tapped, so a value set after the
     * page is built still reaches the intent.
     */
    var source: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (font in ZalleRioManager.getInstance().selectableFonts) {
            list.addView(TextView(requireContext()).apply {
                text = font.preview
                textSize = 20f
                setPadding(32, 24, 32, 24)
                setOnClickListener {
                    startActivity(Intent(requireContext(), ZalleRioContentActivity::class.java)
                        .putExtra("key_resource", font).putExtra("key_source", source))
                }
            })
        }
        return ScrollView(requireContext()).apply { addView(list) }
    }
}
