/*
 * Renders a countdown-timer block. The bound block is cast to CountdownTimerViewItem, the headline
 * is shown or hidden, and the card is tinted. Each unit view (seconds, minutes, hours, days) is
 * then subscribed to its LiveData, and PDPStateListener is told when hasFinished becomes true.
 * Observers are registered on the supplied LifecycleOwner, and lambdas that remove them are kept
 * in removeObservers. Each bind runs and clears those lambdas before subscribing again.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.graphics.Typeface
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockCountdownTimerBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.customviews.PDPCountdownUnitView
import co.belvirex.app.productdetails.utils.pokos.viewitems.CountdownTimerViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.visible

class CountdownTimerViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener,
    private val lifecycleOwner: LifecycleOwner
) : PDPBlockViewHolder(parent, R.layout.item_block_countdown_timer) {

    private val binding: ItemBlockCountdownTimerBinding =
        ItemBlockCountdownTimerBinding.bind(itemView)

    // Removes the observers of the last bind, so a rebound holder follows only its new item.
    private val removeObservers = mutableListOf<() -> Unit>()

    override fun onItemChanged(block: PDPBlockViewItem) {
        // Blocks of any other type are ignored, and the views keep whatever they showed from the
        // last bind.
        val item = block as? CountdownTimerViewItem ?: return
        setupHeadline(item)
        setupTimer(item)
    }

    private fun setupHeadline(item: CountdownTimerViewItem) {
        binding.headlineTextView.apply {
            // A null, empty or whitespace-only headline hides the view entirely.
            if (item.headline.isNullOrBlank()) {
                gone()
            } else {
                visible()
                text = item.headline
                typeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL)
            }
        }
    }

    private fun setupTimer(item: CountdownTimerViewItem) {
        // If the color is null or getAsColor yields null, no color is set and the card keeps its
        // current background.
        item.timerBackgroundColor?.getAsColor()?.let {
            binding.countdownTimerCardView.setCardBackgroundColor(it)
        }
        setupCountdownTimerLiveData(item)
    }

    private fun setupCountdownTimerLiveData(item: CountdownTimerViewItem) {
        // This must run before the new observers are added; otherwise the previous item's LiveData
        // would keep updating these views.
        removeObservers.forEach { it() }
        removeObservers.clear()
        // apply works on a nullable receiver. When countdownTimerData is null, null is passed on,
        // and setupUnitObserver registers nothing.
        item.countdownTimerData?.seconds.apply {
            setupUnitObserver(this, binding.secondsView, R.string.pdp_countdown_timer_seconds)
        }
        item.countdownTimerData?.minutes.apply {
            setupUnitObserver(this, binding.minutesView, R.string.pdp_countdown_timer_minutes)
        }
        item.countdownTimerData?.hours.apply {
            setupUnitObserver(this, binding.hoursView, R.string.pdp_countdown_timer_hours)
        }
        item.countdownTimerData?.days.apply {
            setupUnitObserver(this, binding.daysView, R.string.pdp_countdown_timer_days)
        }
        // Unlike the unit calls, ?.apply skips this whole block when the data or hasFinished is
        // null.
        item.countdownTimerData?.hasFinished?.apply {
            // Observers are tied to the given lifecycle owner rather than the holder, so the next
            // bind removes them.
            val observer = Observer<Boolean> { hasFinished ->
                if (hasFinished) {
                    listener.onCountdownTimerFinished()
                }
            }
            observe(lifecycleOwner, observer)
            removeObservers += { removeObserver(observer) }
        }
    }

    private fun setupUnitObserver(
        liveData: MutableLiveData<Long>?,
        countdownUnitView: PDPCountdownUnitView,
        unitTitleRes: Int
    ) {
        val observer = Observer<Long> { countdownUnitView.setupView(it, unitTitleRes) }
        liveData?.observe(lifecycleOwner, observer)
        // The lambda captures this exact observer and liveData, so the next bind detaches only
        // what this call added.
        removeObservers += { liveData?.removeObserver(observer) }
    }
}
