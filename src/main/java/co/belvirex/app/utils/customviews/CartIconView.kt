/*
 * Cart icon view whose drawable and content description are both rebuilt from an item count. It
 * shows zero until the owner calls updateProductsCount.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.CartIconDrawableHelper

/** The cart icon with a badge of the cart's item count. */
class CartIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        updateProductsCount(0)
    }

    /**
     * Builds a new drawable on every call and formats the accessibility description with the same
     * count.
     */
    fun updateProductsCount(count: Int) {
        setImageDrawable(CartIconDrawableHelper().build(context, count))
        contentDescription = context.getString(R.string.cart_icon_description, count)
    }
}
