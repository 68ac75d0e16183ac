package co.belvirex.app.utils.helpers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** Live data whose value is delivered once after each change, so a new observer does not get it again. */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // All observers share one flag, so with several observers only the first one notified gets
        // each value.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        // Set before super.setValue dispatches, so the wrapping observer sees the flag.
        pending.set(true)
        super.setValue(value)
    }

    /** Emits an event with no value. */
    fun call() {
        value = null
    }
}
