/*
 * Process-wide holder of the app settings. Its theme colours derive from those settings and stay
 * null until app is set.
 */
package co.belvirex.commondomain.global

import co.belvirex.commondomain.settings.AppSettings

object BelvirexConfiguration : BelvirexConfigurationInterface {
    override var app: AppSettings? = null
    override val merchantThemeAccent: String?
        get() = app?.theme?.accentColor
    override val merchantThemeIcon: String?
        get() = app?.theme?.iconColor
}
