/*
 * Shows one user review, decoding the HTML in the user name, title and body into styled text. It
 * can also cap the body at a few lines for a short preview.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.Review
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemReviewBinding
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.visible

class UserReviewViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_review)) {

    private val binding = ItemReviewBinding.bind(itemView)
    private val defaultShortReviewMaxLines = 3

    fun setupView(review: Review, showShortReview: Boolean = false) = with(binding) {

        userName.text = fromHtml(review.user)
        reviewTitle.text = fromHtml(review.title)
        ratingBar.rating = review.score

        // gone removes the icon's space from the layout, where hiding it would leave a blank gap.
        if (review.verifiedBuyer) verifiedIcon.visible() else verifiedIcon.gone()

        reviewContent.text = fromHtml(review.content)
        // The line cap is applied only when a short review is requested.
        if (showShortReview) {
            reviewContent.maxLines = defaultShortReviewMaxLines
        }
    }

    @Suppress("DEPRECATION")
    private fun fromHtml(htmlText: String): Spanned {
        // From API 24 (N) the call takes explicit flags, and legacy mode is used. Older versions
        // fall back to the one-argument form, which is why the deprecation warning is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
    }
}
