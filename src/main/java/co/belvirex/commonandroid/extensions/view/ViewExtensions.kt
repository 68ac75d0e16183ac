/*
 * View helpers for visibility switching, inflating without attaching by default, and a click
 * listener that drops quick repeat taps.
 */
package co.belvirex.commonandroid.extensions.view

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(isVisible: Boolean) = if (isVisible) visible() else gone()

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

/** A click listener that ignores clicks coming sooner than [intervalMs] after the last one. */
fun View.setSafeOnClickListener(intervalMs: Long = 600, onSafeClick: (View) -> Unit) {
    // Each listener keeps its own last-click time, where zero means no click yet.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // The interval counts from the last accepted click. With 600 ms, clicks at 1000, 1400 and
        // 1600 ms fire only the first and the third.
        if (lastClick == 0L || now - lastClick >= intervalMs) {
            lastClick = now
            onSafeClick(it)
        }
    }
}
