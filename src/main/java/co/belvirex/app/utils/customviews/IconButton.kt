/*
 * Text view that shows an icon at its start edge before a title, both set from resources through
 * bind.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView

/** A tappable row with an icon before its title. */
class IconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun bind(@DrawableRes icon: Int, @StringRes title: Int) {
        // The icon is placed on the start side, so it moves to the right in right-to-left layouts;
        // the zeros leave the other sides without a drawable.
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        setText(title)
    }
}
