package co.belvirex.commonandroid

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import co.belvirex.commonandroid.extensions.strings.getAsColor

/** Observes the pair's live data with the fragment's view lifecycle. */
fun <T> Fragment.setupObserver(pair: Pair<LiveData<T>, (T) -> Unit>) =
    setupObserver(viewLifecycleOwner, pair)

/** Observes the pair's live data with [owner]. */
fun <T> setupObserver(owner: LifecycleOwner, pair: Pair<LiveData<T>, (T) -> Unit>) =
    pair.first.observe(owner) { pair.second(it) }

/** Observes the pair's live data with the fragment's view lifecycle, null values included. */
fun <T> Fragment.setupNullableObserver(pair: Pair<LiveData<T?>, (T?) -> Unit>) = setupObserver(pair)

/** Runs the pair's action on each event of its live data, whatever the event carries. */
fun <T> setupSingleEventObserver(owner: LifecycleOwner, pair: Pair<LiveData<T>, () -> Unit>) =
    pair.first.observe(owner) { pair.second() }

/** Tints the drawable with a hex colour; a colour that does not parse leaves it as it is. */
fun Drawable.setColor(color: String) {
    // getAsColor adds a missing leading '#', so "FF0000" and "#FF0000" tint alike; any string
    // Color.parseColor rejects gives null and no tint.
    color.getAsColor()?.let { DrawableCompat.setTint(this, it) }
}
