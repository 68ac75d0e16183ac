package co.belvirex.app.modules.base

import androidx.viewbinding.ViewBinding

/** A fragment whose view is a view binding, held from onCreateView until onDestroyView. */
abstract class BaseFragmentBinding<VB : ViewBinding> : BaseFragment() {

    /**
     * Subclasses set this in onCreateView.
     */
    protected var _binding: VB? = null

    protected val binding: VB
        get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
