package co.belvirex.commonandroid.extensions.recyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls [onEndOfListReached] whenever the list scrolls or lays out with its last item in view. */
fun RecyclerView.endOfListReachedListener(layoutManager: LinearLayoutManager, onEndOfListReached: () -> Unit) =
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // An empty list has itemCount 0 and last visible -1, so it matches as well; the call
            // repeats on every scroll that meets the test.
            if (layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) onEndOfListReached()
        }
    })
