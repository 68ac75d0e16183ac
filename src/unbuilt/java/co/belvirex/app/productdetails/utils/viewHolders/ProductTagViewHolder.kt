package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemProductTagBinding
import co.belvirex.app.productdetails.utils.pokos.DisplayTag
import co.belvirex.app.utils.viewholders.BaseViewHolder
import co.belvirex.commonandroid.extensions.getCompatColor

class ProductTagViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent, R.layout.item_product_tag) {

    private val binding = ItemProductTagBinding.bind(itemView)

    private val defaultTextColor = itemView.context.getCompatColor(R.color.textColorPrimary)
    private val defaultBackgroundColor = itemView.context.getCompatColor(R.color.colorAccentExtraLight)


    fun bind(tag: DisplayTag) {
        binding.productTag.text = tag.displayName
        // A null tag color falls back to the theme defaults read once when the holder is created.
        binding.productTag.setTextColor(tag.textColor ?: defaultTextColor)

        // The cast fails at runtime unless the layout's background for the tag is a
        // GradientDrawable. mutate() keeps each tag's color off the shared drawable state.
        val background = (binding.productTag.background.mutate() as GradientDrawable)
        background.setColor(tag.backgroundColor ?: defaultBackgroundColor)
    }
}
