package co.belvirex.utilities.helpers

import android.content.Context
import android.content.Intent

/** Makes the intents the navigators hand on, so tests and callers share one way to build them. */
object IntentProvider {
    /**
     * An explicit intent for a class this module can reference; use the class-name form for
     * screens it cannot import.
     */
    fun newIntentForClass(context: Context, cls: Class<*>): Intent = Intent(context, cls)

    /** An intent for an activity of the app known only by its class name. */
    fun newIntentForClassName(packageName: String, className: String): Intent =
        Intent().setClassName(packageName, className)
}
