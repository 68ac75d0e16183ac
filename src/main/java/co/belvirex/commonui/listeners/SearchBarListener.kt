/*
 * Callback for a tap on a search bar, given the view that was tapped.
 */
package co.belvirex.commonui.listeners

import android.view.View

interface SearchBarListener {
    fun onSearchBarClicked(view: View)
}
