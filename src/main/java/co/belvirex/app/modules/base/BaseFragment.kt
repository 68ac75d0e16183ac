/*
 * Shared helpers for the app's fragments, each reading the fragment's own context, view or view
 * model store.
 */
package co.belvirex.app.modules.base

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface

open class BaseFragment : Fragment() {

    /**
     * Throws while the fragment is not attached, since requireContext does.
     */
    val packageName: String
        get() = requireContext().packageName

    /**
     * Scoped to this fragment, so a second call returns the same instance.
     */
    inline fun <reified T : ViewModel> createViewModel(): T = ViewModelProvider(this)[T::class.java]

    fun createAnalyticsHelper(): AnalyticsInterface = AnalyticsHelper.newInstance()

    fun hideKeyboard() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Does nothing without a context or a view.
        view?.let { imm?.hideSoftInputFromWindow(it.windowToken, 0) }
    }
}
