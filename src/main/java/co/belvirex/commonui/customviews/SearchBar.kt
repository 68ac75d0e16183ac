/*
 * A horizontal bar built in code: an icon, an edit field that takes the remaining width, and a
 * clear label that starts hidden. setup wires the callbacks. Until setup is called, text changes
 * go to a no-op and the icon and clear label ignore clicks. The clear label shows only when a
 * caller asks for it, not when text appears.
 */
package co.belvirex.commonui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import co.belvirex.app.R
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.setVisible

/** A search field with a search icon and a clear button. */
class SearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val searchIcon = ImageView(context).apply {
        setImageResource(R.drawable.menu_icon_search)
        contentDescription = context.getString(R.string.search_hint)
    }
    private val editText = EditText(context).apply {
        setHint(R.string.search_hint)
        isSingleLine = true
        imeOptions = EditorInfo.IME_ACTION_SEARCH
    }
    private val clearButton = TextView(context).apply {
        setText(R.string.search_clear)
        gone()
    }
    /**
     * Starts as a no-op because init attaches the text watcher before setup can supply a callback.
     */
    private var onTextChange: (String) -> Unit = {}

    val text: String
        get() = editText.text.toString()

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(searchIcon)
        // Zero width with weight 1 makes the field fill whatever space the icon and clear label
        // leave.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton)
        editText.doAfterTextChanged { onTextChange(it.toString()) }
    }

    /** Clearing calls [onSearchClear] before the field empties. */
    fun setup(
        onTextChange: (String) -> Unit,
        onKeyboardSearchClick: () -> Unit,
        onSearchIconClick: () -> Unit,
        onSearchClear: () -> Unit
    ) {
        this.onTextChange = onTextChange
        // Returns true, consuming the action, only for the search action; any other action falls
        // through to default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) onKeyboardSearchClick() }
        }
        searchIcon.setOnClickListener { onSearchIconClick() }
        clearButton.setOnClickListener {
            onSearchClear()
            // Emptying the field also fires the text watcher, so onTextChange receives an empty
            // string after onSearchClear has run. setText does the same.
            editText.setText("")
        }
    }

    fun setText(text: String) = editText.setText(text)

    fun showClearSearch(show: Boolean) = clearButton.setVisible(show)
}
