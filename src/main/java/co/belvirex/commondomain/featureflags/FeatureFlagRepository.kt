/*
 * Answers feature-flag queries from the access section of BelvirexConfiguration.app. When the app,
 * its access section or the flag is null, six flags default to false and the two Bugsnag flags
 * default to true.
 */
package co.belvirex.commondomain.featureflags

import co.belvirex.commondomain.global.BelvirexConfiguration
import co.belvirex.utilities.extensions.kotlin.orFalse
import co.belvirex.utilities.extensions.kotlin.orTrue

/**
 * Each flag reads the current BelvirexConfiguration on every call, so results follow config
 * changes.
 */
object FeatureFlagRepository : FeatureFlagRepositoryInterface {

    override fun isSailthruBackInStockEnabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isSailthruBackInStockEnabled.orFalse()
    }

    /**
     * On if any of the three phase flags or the dev flag is true; phase 2 alone gives true.
     */
    override fun isCartV2Enabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isCartV2APIPhase3Enabled.orFalse()
                || BelvirexConfiguration.app?.access?.isCartV2APIPhase2Enabled.orFalse()
                || BelvirexConfiguration.app?.access?.isCartV2APIPhase1Enabled.orFalse()
                || BelvirexConfiguration.app?.access?.isCartV2DevEnabled.orFalse()
    }

    override fun isCustomCartBlockEnabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isCustomCartBlocksPhase1Enabled.orFalse()
    }

    override fun isCustomPagesEnabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isCustomPagesDevEnabled.orFalse()
    }

    override fun isBottomNavEnabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isBottomNavBetaEnabled.orFalse()
    }

    /**
     * Defaulting to true keeps Bugsnag on when no app config or flag value is present.
     */
    override fun isBugsnagEnabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isBugSnagEnabled.orTrue()
    }

    /**
     * Both must hold: a false isBugsnagEnabled overrides the performance flag, which itself
     * defaults to true.
     */
    override fun isBugsnagPerformanceEnabled(): Boolean {
        return isBugsnagEnabled() && BelvirexConfiguration.app?.access?.isBugsnagPerformanceEnabled.orTrue()
    }

    override fun isEmbraceEnabled(): Boolean {
        return BelvirexConfiguration.app?.access?.isEmbraceEnabled.orFalse()
    }
}
