package sound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The sound page of the extras pager; it shows the sound list.
 */
class CategorySoundFragment : Fragment() {
    var currentFragment: Fragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext()).apply { id = View.generateViewId() }
        val list = SoundListFragment()
        currentFragment = list
        childFragmentManager.beginTransaction().add(frame.id, list).commit()
        return frame
    }
}
