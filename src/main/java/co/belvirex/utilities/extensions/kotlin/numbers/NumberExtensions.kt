/*
 * Turns a null Int into zero; any other value passes through unchanged.
 */
package co.belvirex.utilities.extensions.kotlin.numbers

fun Int?.orZero(): Int = this ?: 0
