package co.belvirex.commondomain.models

import java.io.Serializable

/** What the products list searches for when it is opened from the search screen. */
data class SearchInfo(val query: String) : Serializable
