/*
 * Contract for Boolean feature-flag checks; FeatureFlagRepository implements it by reading the
 * current app configuration on each call.
 */
package co.belvirex.commondomain.featureflags

interface FeatureFlagRepositoryInterface {
    fun isSailthruBackInStockEnabled(): Boolean
    fun isCartV2Enabled(): Boolean
    fun isCustomCartBlockEnabled(): Boolean
    fun isCustomPagesEnabled(): Boolean
    fun isBottomNavEnabled(): Boolean
    fun isBugsnagEnabled(): Boolean
    fun isBugsnagPerformanceEnabled(): Boolean
    fun isEmbraceEnabled(): Boolean
}
