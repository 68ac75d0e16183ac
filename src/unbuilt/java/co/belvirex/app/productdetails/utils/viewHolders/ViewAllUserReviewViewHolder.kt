/*
 * Inflates a layout chosen by the caller as a "view all" row and runs the given action when any
 * part of the row is tapped. There is no bind step, so the action is fixed when the holder is
 * built.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener

class ViewAllUserReviewViewHolder(
    viewAllAction: () -> Unit,
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(parent.inflate(layoutRes)) {

    init {
        itemView.setSafeOnClickListener { viewAllAction() }
    }
}
