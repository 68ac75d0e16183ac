package co.belvirex.commondomain.models.customnotifications

/** Pages an internal destination can open, by the first segment of its path. */
enum class DestinationPage(val pathName: String) {
    HOME("home"),
    COLLECTION("collection"),
    PRODUCT("product"),
    CART("cart"),
    SEARCH("search"),
    ACCOUNT("account"),
    /**
     * The path name is "webpage", one word, unlike the constant.
     */
    WEB_PAGE("webpage")
}
