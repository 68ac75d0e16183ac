/*
 * Builds a layered cart icon drawable made of a tinted cart glyph and an optional round badge
 * showing the product count. build picks the glyph through getCartIcon, which checks the home UI
 * state and then the app config, and it either fills or blanks the badge layer. animateAddProduct
 * builds a resting image once, then rebuilds the icon on every animation frame with badge size and
 * insets interpolated by computeValueFromPercent, and finally puts the resting image back.
 * TextDrawable draws the badge as a filled oval with centered text.
 */
package co.belvirex.app.utils.helpers

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.animation.DecelerateInterpolator

import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat

import co.belvirex.app.R
import co.belvirex.app.utils.extensions.getCartIcon
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.app.utils.repositories.themes.AppConfigRepositoryInterface
import co.belvirex.commonandroid.setColor
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.commondomain.global.BelvirexConfigurationInterface
import co.belvirex.commondomain.pokos.themes.NavItemConfig
import co.belvirex.commonuicompose.state.HomeUIState
import co.belvirex.commonuicompose.ui.Screen
import co.belvirex.utilities.extensions.kotlin.orFalse

import com.google.android.material.floatingactionbutton.FloatingActionButton

class CartIconDrawableHelper(
    val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
) {

    /**
     * A value of -1 (the default) for the size or inset arguments leaves that property of layer
     * index 1 as the resource defines it. Only values of 0 or more override it.
     */
    fun build(
        context: Context,
        productCount: Int,
        productCountTop: Int = -1,
        productCountLeft: Int = -1,
        productCountSize: Int = -1,
        showPadding: Boolean = false,
    ): LayerDrawable {
        // mutate() lets the layer edits below change only this drawable, not other drawables
        // loaded from the same resource. A null result makes the cast throw.
        val drawable =
            ContextCompat.getDrawable(context, R.drawable.cart_icon_layer)?.mutate() as LayerDrawable

        // Apply color to cart icon specifically
        val cartIcon = ContextCompat.getDrawable(context, getCartIcon())
        // The glyph is tinted only when a merchant icon color is configured. Otherwise it keeps
        // its own colors.
        belvirexConfiguration.merchantThemeIcon?.let { cartIcon?.setColor(it) }
        drawable.setDrawableByLayerId(R.id.cartIconLayerItem, cartIcon)

        // When padding is not wanted, the cartSizing layer is removed from the stack.
        if (!showPadding) {
            drawable.setDrawableByLayerId(R.id.cartSizing, null)
        }
        if (productCount > 0) {
            // The badge uses the merchant accent color and falls back to black when the accent is
            // missing.
            val badgeColor = belvirexConfiguration.merchantThemeAccent?.getAsColor() ?: Color.BLACK
            val textDrawable = TextDrawable(badgeColor, productCount.toString())
            if (productCountSize >= 0) {
                drawable.setLayerSize(1, productCountSize, productCountSize)
            }
            if (productCountLeft >= 0) {
                drawable.setLayerInsetLeft(1, productCountLeft)
            }
            if (productCountTop >= 0) {
                drawable.setLayerInsetTop(1, productCountTop)
            }
            drawable.setDrawableByLayerId(R.id.cartProductCount, textDrawable)
        } else {
            // A transparent drawable replaces the badge, so a count of 0 or less shows no badge.
            drawable.setDrawableByLayerId(R.id.cartProductCount, ColorDrawable(Color.TRANSPARENT))
        }
        return drawable
    }

    fun animateAddProduct(
        context: Context,
        floatingActionButton: FloatingActionButton,
        productCount: Int
    ) {
        val productCountDrawable = build(
            context = context,
            productCount = productCount,
            showPadding = true
        )

        // These values are taken from the resting drawable and the button before the animation
        // starts. Every frame then interpolates from these fixed starting points.
        val buttonWidth: Int = floatingActionButton.width
        val countHeight: Int = productCountDrawable.getLayerHeight(1)
        val startMarginLeft: Int = productCountDrawable.getLayerInsetLeft(1)
        val startMarginTop: Int = productCountDrawable.getLayerInsetTop(1)

        // With one reverse repeat, the value runs from 0 to 100 and back to 0, at 1000 ms per leg.
        // At 100 the badge is as wide as the button and its insets are 0.
        val animator: ValueAnimator = ValueAnimator.ofInt(0, 100)
        animator.apply {
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            duration = 1000
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val percent: Int = animation.animatedValue as Int
                val newHeight: Int = computeValueFromPercent(countHeight, buttonWidth, percent)
                val newMarginLeft: Int = computeValueFromPercent(startMarginLeft, 0, percent)
                val newMarginTop: Int = computeValueFromPercent(startMarginTop, 0, percent)

                floatingActionButton.setImageDrawable(
                    build(
                        context = context,
                        productCount = productCount,
                        productCountTop = newMarginTop,
                        productCountLeft = newMarginLeft,
                        productCountSize = newHeight,
                        showPadding = true
                    )
                )
            }
            // Restores the resting drawable, which has the resource's default badge size and
            // insets.
            doOnEnd { floatingActionButton.setImageDrawable(productCountDrawable) }
        }
        animator.start()
    }

    /**
     * Integer interpolation. For source 40, target 120 and percent 25: (80*25)/100+40 = 60. For
     * source 12, target 0 and percent 50: (-600)/100+12 = 6.
     */
    private fun computeValueFromPercent(source: Int, target: Int, percent: Int): Int {
        return ((target - source) * percent) / 100 + source
    }

    // Looks for the cart icon in the title bar (end, then start), then the bottom tabs, then the app config
    private fun getCartIcon(): Int {
        // The LiveData's current value is read at the moment of the call. A null state skips
        // straight to the app config and then to the default bag icon.
        val state = appConfigRepository.homeUIStateLiveData.value
        return state?.titleBarUIState?.end?.let { cartIconOfNavItem(it, state) }
            ?: state?.titleBarUIState?.start?.let { cartIconOfNavItem(it, state) }
            ?: state?.bottomNavBarUIState?.screens?.let { cartIconOfScreens(it) }
            ?: belvirexConfiguration.app?.getCartIcon()
            ?: R.drawable.menu_icon_bag
    }

    /**
     * Returns the icon of the first screen routed to "cart", or null if there is none, so the
     * lookup moves on to the next source.
     */
    private fun cartIconOfScreens(screens: List<Screen>): Int? =
        screens.firstOrNull { it.route == "cart" }?.iconRes

    /**
     * An icon is returned only when navigateByBottomTab is true and the item is a NavItemCart.
     * Otherwise the result is null and the next source is tried.
     */
    private fun cartIconOfNavItem(navItemConfig: NavItemConfig, state: HomeUIState?): Int? =
        if (state?.navigateByBottomTab.orFalse()) (navItemConfig as? NavItemConfig.NavItemCart)?.icon else null

    private class TextDrawable(
        val color: Int,
        val text: String,
        val textColor: Int = Color.WHITE
    ) : ShapeDrawable(OvalShape()) {

        private val font = Typeface.create("custom_font_regular", Typeface.NORMAL)

        private val textPaint = Paint()

        init {
            // paint is the ShapeDrawable's own paint, so the oval is filled with the badge color.
            paint.color = color
            textPaint.apply {
                color = textColor
                isAntiAlias = true
                style = Paint.Style.FILL
                typeface = font
                textAlign = Paint.Align.CENTER
            }
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            // Saving and restoring the canvas keeps the translate from affecting anything drawn
            // after the badge.
            val count = canvas.save()
            canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())
            val width = bounds.width()
            val height = bounds.height()
            // Text size is half of the smaller side. For 48x40 bounds this gives 20 px.
            textPaint.textSize = (Math.min(width, height) / 2).toFloat()
            canvas.drawText(
                text,
                (width / 2).toFloat(),
                (height / 2 - (textPaint.descent() + textPaint.ascent()) / 2),
                textPaint
            )
            canvas.restoreToCount(count)
        }
    }
}
