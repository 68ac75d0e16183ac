package co.belvirex.commondomain.models.customnotifications

/** Query parameters a destination url can carry. */
enum class QueryParameter(val value: String) {
    ID("id"),
    /**
     * Camel case on the wire: "variantId", not "variant_id".
     */
    VARIANT_ID("variantId"),
    URL("url")
}
