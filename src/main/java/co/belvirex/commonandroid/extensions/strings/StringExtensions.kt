package co.belvirex.commonandroid.extensions.strings

import android.graphics.Color

/** The colour this hex string names ("#RRGGBB" or "#AARRGGBB"), or null when it names none. */
@get:JvmName("asColor")
val String.asColor: Int?
    get() = try {
        // Prefixes '#' when it is missing, so "FF0000" parses like "#FF0000".
        Color.parseColor(if (startsWith("#")) this else "#$this")
    } catch (e: IllegalArgumentException) {
        null
    }

fun String.getAsColor(): Int? = asColor
