/*
 * Photo search screen: on creation it fills its window with a vertical list backed by a product
 * adapter. In a coroutine tied to the activity's lifecycle, it takes a picture and matches it to
 * products on the IO dispatcher, then hands the results to the adapter on the main thread. The
 * activity is also the adapter's click listener, so a tapped row comes back through
 * onProductClicked and opens the product details screen. If the capture or the match throws, the
 * error is only logged and the list stays empty.
 */
package co.belvirex.app.search.modules.photosearch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.stubs.Camera
import co.belvirex.stubs.PhotoMatcher
import com.belvirex.tracker.events.ProductViewSource
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Takes a picture with the camera and lists the store products matched to it; a tap opens one. */
class PhotoSearchActivity : AppCompatActivity(), ItemsClickListener {

    /**
     * Built on first access in onCreate, when the activity can already be given to Glide and
     * passed as the listener.
     */
    private val adapter by lazy { ProductSearchAdapter(Glide.with(this), this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        lifecycleScope.launch {
            try {
                // Both the camera call and the match run off the main thread, and withContext
                // resumes on the main thread for the adapter update. Each match is tagged
                // photo_search, and that is the source the details screen receives.
                val products = withContext(Dispatchers.IO) { PhotoMatcher.match(Camera.takePicture()) }
                adapter.setProducts(products.map { ProductSearchItem(it, ProductViewSource.photo_search) })
            } catch (e: Exception) {
                // Logged under this activity's tag, and no rows are shown.
                LogHelper.logError(LogHelper.getTAG(this@PhotoSearchActivity), e.message, e)
            }
        }
    }

    /**
     * Opens the details screen with the source carried by the tapped item, which on this screen is
     * photo_search.
     */
    override fun onProductClicked(productWithIntentParams: ProductWithIntentParams) {
        startActivity(
            ProductDetailsNavigator.getProductDetailsActivityIntent(
                packageName, productWithIntentParams.source, productWithIntentParams.product
            )
        )
    }
}
