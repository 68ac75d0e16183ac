package co.belvirex.commonui.extensions

import co.belvirex.app.R

/** The drawable named by an internal image string ("menu-icon-bag" -> R.drawable.menu_icon_bag), or null. */
fun imageStringToRes(image: String?): Int? = try {
    // Found by reflection on R.drawable; only hyphens are changed, so the case must already match.
    image?.let { R.drawable::class.java.getField(it.replace('-', '_')).getInt(null) }
} catch (e: NoSuchFieldException) {
    null
}
