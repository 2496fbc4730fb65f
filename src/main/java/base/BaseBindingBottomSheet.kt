package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import dialog.BaseBindingDialog

/**
 * Bottom sheet whose view comes from a ViewBinding (BaseBindingDialog under its own member names): inflateBinding
 * inflates it, then setUpViews and setupAdsAndClicks run once the view exists.
 */
abstract class BaseBindingBottomSheet<B : ViewBinding> : BaseBindingDialog<B>() {
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setUpViews() {}

    open fun setupAdsAndClicks() {}

    /**
     * createBinding is BaseBindingDialog's hook; it forwards here so subclasses implement only
     * inflateBinding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B = inflateBinding(inflater, container)

    /**
     * setUpViews runs before setupAdsAndClicks, so the ad and click code sees views already set
     * up.
     */
    override fun setupViews() {
        setUpViews()
        setupAdsAndClicks()
    }
}
