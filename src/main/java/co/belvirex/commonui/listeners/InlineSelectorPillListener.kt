/*
 * Receives a tapped pill's text and its zero-based index in the row.
 */
package co.belvirex.commonui.listeners

interface InlineSelectorPillListener {
    fun onInlineSelectorPillClicked(pillText: String, index: Int)
}
