/*
 * Subclasses supply only the binding type and createBinding; the base class stores the result in
 * binding and returns its root as the dialog's view, so setupViews and onBindingDestroyed can use
 * binding directly.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom-sheet dialog whose view comes from a ViewBinding: createBinding inflates it, setupViews runs once it
 * exists, onBindingDestroyed when it goes.
 */
abstract class BaseBindingDialog<B : ViewBinding> : BottomSheetDialogFragment() {
    /**
     * Reading it before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /**
     * The fragment adds the returned root itself, so the inflation must not attach to container.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setupViews() {}

    open fun onBindingDestroyed() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, so subclasses still reach the views while releasing
        // them.
        onBindingDestroyed()
        super.onDestroyView()
    }
}
