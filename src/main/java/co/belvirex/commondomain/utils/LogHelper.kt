/*
 * Class-name tags and error logging, where a null message is logged as empty.
 */
package co.belvirex.commondomain.utils

import android.util.Log

object LogHelper {
    fun getTAG(any: Any): String = any.javaClass.simpleName

    fun logError(tag: String, message: String?, throwable: Throwable? = null) {
        Log.e(tag, message.orEmpty(), throwable)
    }
}
