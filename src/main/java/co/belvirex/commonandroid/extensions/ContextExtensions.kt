package co.belvirex.commonandroid.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * Goes through ContextCompat so the colour resolves the same way on every API level.
 */
fun Context.getCompatColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** Follows a link that a finished screen hands back in its result. */
fun Context.getActivityResult(result: ActivityResult) {
    // Cancelled results, and OK results without a data URI, start nothing.
    if (result.resultCode == Activity.RESULT_OK) {
        result.data?.data?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
    }
}

/** The nav controller of this fragment, or null when it is not in a nav host. */
fun Fragment.safeFindNavController(): NavController? = try {
    // findNavController throws IllegalStateException outside a nav host; only that case maps to
    // null.
    findNavController()
} catch (e: IllegalStateException) {
    null
}
