/*
 * Builds a fragment around a typed binding and merges lifecycle and hide/show events into one
 * visibility hook. onCreateView fills binding, and onViewCreated runs setupViews and then
 * registerListeners. onResume, onPause and onHiddenChanged all report through
 * onUserVisibilityChanged.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment over a typed ViewBinding: inflateBinding makes the view, then setupViews and registerListeners run;
 * onUserVisibilityChanged follows resume/pause and show/hide.
 */
abstract class BaseViewBindingFragment<B : ViewBinding> : Fragment() {
    /**
     * This is lateinit, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setupViews() {}

    open fun registerListeners() {}

    open fun onUserVisibilityChanged(visible: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment already counts as off screen, so resuming or pausing it sends nothing.
        if (!isHidden) onUserVisibilityChanged(true)
    }

    override fun onPause() {
        super.onPause()
        if (!isHidden) onUserVisibilityChanged(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only a resumed fragment reports here. For example, hidden=true while resumed sends
        // false, and a show while paused sends nothing.
        if (isResumed) onUserVisibilityChanged(!hidden)
    }
}
