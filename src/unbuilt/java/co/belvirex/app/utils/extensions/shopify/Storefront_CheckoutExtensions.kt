/*
 * Reads a Shopify Storefront checkout into the app's own Checkout model. Other helpers count its
 * items and list its line items. Discounts are assembled in two stages: shipping discounts first,
 * then the allocations on each line item appended after them.
 */
package co.belvirex.app.utils.extensions.shopify

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.Discount
import co.belvirex.utilities.extensions.kotlin.orFalse

import com.shopify.buy3.Storefront

/**
 * Extensions for [Storefront.Checkout]
 */

fun Storefront.Checkout.getItemsCount(): Int {
    // Sums quantities rather than counting lines, so two lines with quantities 2 and 3 give 5.
    return lineItems.edges.sumOf { it.node.quantity }
}

fun Storefront.Checkout.getProducts(): List<Storefront.CheckoutLineItem> {
    return lineItems.edges.map { it.node }
}

/**
 * Missing nested objects become null fields, and missing collections become empty lists. The
 * checkout email is passed into the shipping address conversion as well as stored on the model.
 */
fun Storefront.Checkout.asCheckout(): Checkout {
    return Checkout(
        id = id.toString(),
        appliedGiftCards = this.appliedGiftCards?.asGiftCards().orEmpty(),
        availableShippingRates = this.availableShippingRates?.shippingRates?.asShippingRates().orEmpty(),
        currencyCode = this.currencyCode?.name,
        email = this.email,
        lineItems = this.lineItems?.edges?.mapNotNull { it.node.asLineItem() }.orEmpty(),
        note = this.note,
        orderId = this.order?.id?.toString(),
        paymentDue = this.paymentDue?.asMoney(),
        ready = this.ready,
        requiresShipping = this.requiresShipping,
        shippingAddress = this.shippingAddress?.asCheckoutAddress(email = this.email),
        appliedDiscounts = this.getAppliedDiscounts(),
        selectedShippingRate = this.shippingLine?.asShippingRate(),
        subtotalPrice = this.lineItemsSubtotalPrice?.asMoney(),
        totalPrice = this.totalPrice?.asMoney(),
        totalTax = this.totalTax?.asMoney(),
        totalDuties = this.totalDuties?.asMoney(),
        webUrl = this.webUrl,
    )
}

/**
 * discounts counts as empty after mapNotNull drops every entry, so the code-based fallback also
 * runs when shipping allocations exist but none of them convert.
 */
private fun Storefront.Checkout.getAppliedDiscounts(): List<Discount> {
    var discounts = this.shippingDiscountAllocations
        .orEmpty()
        .mapNotNull {
            it.asDiscount()
        }

    // Without shipping allocations, fall back to applicable shipping-line discount codes
    if (discounts.isEmpty()) {
        discounts = this.discountApplications?.edges
            ?.mapNotNull { discountApplicationEdge ->
                when (val discountApplication = discountApplicationEdge.node) {
                    is Storefront.DiscountCodeApplication -> {
                        // A code counts only if it targets the shipping line and applicable is
                        // true; orFalse makes a null applicable count as false.
                        if (discountApplication.targetType == Storefront.DiscountApplicationTargetType.SHIPPING_LINE &&
                            discountApplication.applicable.orFalse()
                        ) {
                            Discount.CodeDiscount(
                                code = discountApplication.code,
                                targetType = null,
                                applicable = discountApplication.applicable,
                            )
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }.orEmpty()
    }

    // The fold joins every line item's allocations into one list, and null edges or nodes add
    // nothing. For example, one converted shipping discount and two line items with one allocation
    // each give three discounts, shipping first.
    return discounts + this.lineItems?.edges.orEmpty()
        .fold(emptyList<Storefront.DiscountAllocation>()) { acc, storefrontEdge ->
            acc + storefrontEdge?.node?.discountAllocations.orEmpty()
        }.mapNotNull {
            it.asDiscount()
        }
}
