package co.belvirex.commonui.viewitems

/** A pill of an inline selector: its text and colours; no stroke when [strokeColor] is null. */
data class InlineSelectorPillViewItem(val title: String, val strokeColor: Int?, val backgroundColor: Int)
