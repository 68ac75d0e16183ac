/*
 * A vertical layout built in code, with a title TextView above a ChipGroup. Each setPills call
 * rebuilds the chips from view items. Each chip reports a tap with its title and its position in
 * the list.
 */
package co.belvirex.commonui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/** A title over a row of pills; a pill tap goes to the listener given to [init]. */
class InlineSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleTextView = TextView(context)
    private val pillsGroup = ChipGroup(context)
    /**
     * The listener is read when a chip is tapped, not when setPills runs, so init may come before
     * or after the pills are set. With no listener, a tap does nothing.
     */
    private var listener: InlineSelectorPillListener? = null

    init {
        orientation = VERTICAL
        addView(titleTextView)
        addView(pillsGroup)
    }

    fun init(listener: InlineSelectorPillListener) {
        this.listener = listener
    }

    fun setPills(pills: List<InlineSelectorPillViewItem>) {
        // Clears the old chips so that repeated calls replace the row instead of adding to it.
        pillsGroup.removeAllViews()
        pills.forEachIndexed { index, pill ->
            pillsGroup.addView(Chip(context).apply {
                text = pill.title
                chipBackgroundColor = ColorStateList.valueOf(pill.backgroundColor)
                pill.strokeColor?.let {
                    chipStrokeColor = ColorStateList.valueOf(it)
                    // A width of one density unit gives a 1dp stroke, for example 3 px at density
                    // 3.0. Pills with a null stroke colour keep the chip's default stroke.
                    chipStrokeWidth = resources.displayMetrics.density
                }
                setOnClickListener { listener?.onInlineSelectorPillClicked(pill.title, index) }
            })
        }
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setTitleColor(color: Int) = titleTextView.setTextColor(color)

    fun setVisibilityObserver(isVisible: Boolean) = setVisible(isVisible)
}
