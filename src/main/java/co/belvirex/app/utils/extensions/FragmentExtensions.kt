/*
 * Starts a screen of this app from a fragment by its class name.
 */
package co.belvirex.app.utils.extensions

import androidx.fragment.app.Fragment
import co.belvirex.commonui.enums.AddressableActivities
import co.belvirex.utilities.helpers.IntentProvider

/** Starts the app's screen [activity] from [fragment]. */
fun startActivity(fragment: Fragment, activity: AddressableActivities) {
    // requireContext throws if the fragment is not attached, so this may only be called while it
    // is attached.
    fragment.startActivity(IntentProvider.newIntentForClassName(fragment.requireContext().packageName, activity.className))
}
