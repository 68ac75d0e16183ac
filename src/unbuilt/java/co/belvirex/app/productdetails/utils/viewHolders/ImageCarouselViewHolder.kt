/*
 * Binds one image of a carousel item. The url and the given Glide RequestManager go to an
 * extension that loads the image, and two more extensions set its aspect ratio and scale. A click
 * on the whole item reports the url to the optional listeners.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemImageCarouselBinding
import co.belvirex.app.utils.extensions.setConstraintAspectRatio
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener

import com.bumptech.glide.RequestManager

class ImageCarouselViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_image_carousel)) {

    private val binding: ItemImageCarouselBinding = ItemImageCarouselBinding.bind(itemView)

    /**
     * Both listeners are optional and independent. A click calls whichever are non-null, the plain
     * one first, so passing both fires two callbacks per click.
     */
    fun setupView(
        url: String,
        listener: ((String) -> Unit)?,
        listenerWithSharedElement: ((ImageView, String) -> Unit)?
    ) {
        binding.imageView.apply {
            setUrlWithOwner(glideManager, url)
            setConstraintAspectRatio()
            setImageScale()
        }
        itemView.setSafeOnClickListener {
            listener?.invoke(url)
            listenerWithSharedElement?.invoke(binding.imageView, url)
        }
    }
}
