/*
 * Shows one product option as a titled row of selectable pills and sends pill taps back to the
 * product-details listener. The init block registers this holder as the pill listener once, and
 * bind stores the current option item, which the click handler reads to choose where a tap goes.
 * Sister-product taps pass only the value index. Colored-product and all other taps pass
 * adapterPosition as the option index, so an option's place in the adapter must match the option
 * index the listener expects.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemInlineProductOptionBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPAction
import co.belvirex.app.utils.viewholders.BaseViewHolder
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem

class InlineProductOptionViewHolder(parent: ViewGroup,
                                    var listener: PDPStateListener?) : BaseViewHolder(parent, R.layout.item_inline_product_option), InlineSelectorPillListener {

    private val binding = ItemInlineProductOptionBinding.bind(itemView)

    /**
     * Stays null until the first bind. A tap before then gives a null type, which falls to the
     * else branch and sends a value-selected action.
     */
    private var productOptionViewItem: ProductOptionInlineViewItem? = null

    init {
        with(binding.inlineProductOption) {
            init(listener = this@InlineProductOptionViewHolder, includeContentMargins = true)
        }
    }

    fun bind(productOptionViewItem: ProductOptionInlineViewItem) {
        this.productOptionViewItem = productOptionViewItem

        with(binding.inlineProductOption) {
            setTitle(title = productOptionViewItem.name)
            // The divider is hidden on the first row (position 0) and shown above every later
            // option.
            setDividerVisibility(isVisible = adapterPosition > 0)

            // Each value becomes one pill in the same order, so the pill index a tap reports
            // equals the value's index. Values not available for purchase are shown as disabled
            // pills.
            val dataSet =
                productOptionViewItem.values.map { value ->
                    InlineSelectorPillViewItem(
                        text = value.name,
                        isSelected = value.isSelected,
                        isEnabled = value.isAvailableForPurchase,
                        textColor = value.colorInt
                    )
                }

            setPills(pills = dataSet)
        }
    }

    override fun onInlineSelectorPillClicked(pillText: String, index: Int) {
        when (productOptionViewItem?.productOptionType) {
            ProductOptionType.SISTER_PRODUCT -> {
                // Unlike the other branches, no option index is sent here, only the tapped value's
                // index.
                listener?.openSisterProduct(index)
            }

            ProductOptionType.COLORED_PRODUCT -> {
                listener?.openColoredProduct(optionIndex = adapterPosition, valueIndex = index)
            }

            else -> {
                listener?.onStateChanged(PDPAction.ProductOptionValueSelected(optionIndex = adapterPosition, valueIndex = index))
            }
        }
    }
}
