package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet whose view comes from a ViewBinding: inflateBinding inflates it, then setUpViews and
 * setupAdsAndClicks run once the view exists.
 */
abstract class BaseBindingBottomSheet<B : ViewBinding> : BottomSheetDialogFragment() {
    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setUpViews() {}

    open fun setupAdsAndClicks() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setupAdsAndClicks()
    }
}
