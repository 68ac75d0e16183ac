package com.belvirex.tracker.events

/** Where a product screen was opened from, for tracking. */
enum class ProductViewSource {
    /**
     * The names serve as values, as in the product screen's source extra, so renaming a constant
     * changes what is sent.
     */
    search,
    barcode_search,
    photo_search,
    account_recently_viewed_block
}

/** Where a products list was opened from, for tracking. */
enum class CollectionViewSource {
    collections_list,
    sub_items,
    advanced_search
}

/** Where the cart was opened from, for tracking. */
enum class CartViewSource {
    icon
}
