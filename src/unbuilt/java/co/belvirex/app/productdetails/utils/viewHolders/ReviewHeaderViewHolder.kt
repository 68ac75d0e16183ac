/*
 * Fills the review header row with the product's title, image, average rating and a review-count
 * summary, and wires the write-review button. setupView reads the product part of the item for the
 * title and image, and the review part for the rating and count, so it should be called again each
 * time the row is bound.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemReviewHeaderBinding
import co.belvirex.app.productdetails.utils.listeners.WriteReviewListener
import co.belvirex.app.utils.extensions.setConstraintAspectRatio
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle
import co.belvirex.app.utils.extensions.shopify.getImage
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener

class ReviewHeaderViewHolder (
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_review_header)) {

    private val binding = ItemReviewHeaderBinding.bind(itemView)

    fun setupView(productWithReview: ProductWithReview, listener: WriteReviewListener) = with(binding) {
        val averageRating = productWithReview.review.averageRating

        productTitle.text = productWithReview.product.getFormattedTitle()

        ratingBar.rating = averageRating
        // getQuantityString picks the plural form from total and then formats the text with total
        // and averageRating as arguments. For example, a total of 1 selects the singular form, and
        // a total of 12 selects the plural form, which is filled with 12 and the average.
        ratingInfo.text =
            itemView.context.resources.getQuantityString(
                R.plurals.product_detail_reviews_score_info,
                productWithReview.review.total,
                productWithReview.review.total,
                averageRating)

        image.setUrlWithOwner(image.context, productWithReview.product.getImage())
        image.setConstraintAspectRatio()
        image.setImageScale()

        // The lambda captures the item passed to this call, so the button reports the product that
        // was bound most recently.
        writeReviewButton.setSafeOnClickListener { listener.onWriteReviewClicked(productWithReview) }
    }
}
