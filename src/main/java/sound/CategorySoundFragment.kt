/*
 * Hosts a SoundListFragment as a child inside a FrameLayout built in code and exposes it as
 * currentFragment. The frame's generated id is saved in the instance state and reused after
 * re-creation, so findFragmentById finds the child the fragment manager restored instead of adding
 * a second one.
 */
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
    private var frameId = View.NO_ID

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The field covers a view rebuilt while the fragment lives; the bundle covers re-creation
        // of the whole fragment.
        if (frameId == View.NO_ID) frameId = savedInstanceState?.getInt("frame_id", View.NO_ID) ?: View.NO_ID
        if (frameId == View.NO_ID) frameId = View.generateViewId()
        val frame = FrameLayout(requireContext()).apply { id = frameId }
        val list = childFragmentManager.findFragmentById(frame.id)
            ?: SoundListFragment().also { childFragmentManager.beginTransaction().add(frame.id, it).commit() }
        currentFragment = list
        return frame
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("frame_id", frameId)
    }
}
