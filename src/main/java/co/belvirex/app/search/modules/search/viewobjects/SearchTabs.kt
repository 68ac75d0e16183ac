package co.belvirex.app.search.modules.search.viewobjects

/** A tab of the search screen: its block name, title and own recommendations. */
data class SearchTab(
    val name: String?,
    val title: String?,
    val popularSearches: List<String>?,
    val collectionIds: List<String>?
)

/** The search tabs of the app's search settings, shown when [isEnabled]. */
data class SearchTabs(val isEnabled: Boolean?, val tabs: List<SearchTab>) {

    /** The position of the tab with this block name, or null when no tab has it. */
    fun getSelectedPosition(multiBlockName: String?): Int? =
        tabs.indexOfFirst { it.name == multiBlockName }.takeIf { it >= 0 }

    /** The tab with this block name, or the first tab when no tab has it. */
    fun getSelectedTab(multiBlockName: String?): SearchTab? =
        tabs.getOrNull(getSelectedPosition(multiBlockName) ?: 0)
}
