/*
 * Sets up each page fragment around a view binding. onCreateView stores the binding from
 * createBinding and returns its root. onViewCreated then calls setupViews, startSlideAnimation and
 * startLoading, in that order. onDestroyView sets the binding back to null, so subclasses can use
 * binding only between those two callbacks.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view comes from a ViewBinding: createBinding inflates it, then setupViews, startSlideAnimation and
 * startLoading run once the view exists.
 */
abstract class BaseBindingFragment : Fragment() {
    @JvmField
    var binding: ViewBinding? = null

    open val pageName: String
        get() = ""

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    open fun setupViews() {}

    open fun startSlideAnimation() {}

    open fun startLoading() {}

    /**
     * The binding is stored before its root is returned, so all three hooks run from onViewCreated
     * already see it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = createBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        startSlideAnimation()
        startLoading()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
