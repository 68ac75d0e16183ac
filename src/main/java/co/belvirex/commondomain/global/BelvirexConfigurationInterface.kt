package co.belvirex.commondomain.global

import co.belvirex.commondomain.settings.AppSettings

/**
 * In BelvirexConfiguration both theme colours are null whenever app or its theme is null.
 */
interface BelvirexConfigurationInterface {
    /** App settings of the platform for this app id, null until start-up loads them. */
    var app: AppSettings?
    /** Accent colour of the merchant theme, as a hex string. */
    val merchantThemeAccent: String?
    /** Icon colour of the merchant theme, as a hex string. */
    val merchantThemeIcon: String?
}
