package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.utilities.helpers.IntentProvider

/** Opens a web page in the app's web view screen. */
object WebViewNavigator {
    const val WEB_VIEW_ACTIVITY = "co.belvirex.app.webview.WebViewActivity"
    const val EXTRA_URL = "url"

    /**
     * The screen is addressed by class name within this app's package, with the page passed as the
     * url extra.
     */
    fun openWebViewActivity(context: Context, url: String) {
        context.startActivity(
            IntentProvider.newIntentForClassName(context.packageName, WEB_VIEW_ACTIVITY).putExtra(EXTRA_URL, url)
        )
    }
}
