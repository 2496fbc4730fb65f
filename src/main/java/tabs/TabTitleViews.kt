package tabs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ikeyboard.theme.panda.R

/**
 * The custom view of a home tab: its title over a selection indicator (layout design_layout_tab).
 */
object TabTitleViews {
    @JvmStatic
    fun createTabView(context: Context, content: CharSequence): View {
        val view = LayoutInflater.from(context).inflate(R.layout.design_layout_tab, null)
        view.findViewById<TextView>(android.R.id.text1).text = content
        return view
    }
}
