package co.belvirex.commonui.enums

/** Screens of the larger app that are opened by class name. */
enum class AddressableActivities(val className: String) {
    /**
     * Names must match the activities' fully qualified class names; nothing checks them at compile
     * time.
     */
    MY_ORDERS_ACTIVITY("co.belvirex.app.order.MyOrdersActivity"),
    REFERRAL_ACTIVITY("co.belvirex.app.referral.ReferralActivity"),
    SUBSCRIPTIONS_ACTIVITY("co.belvirex.app.account.modules.subscriptions.SubscriptionsActivity"),
    MY_LOYALTY_REWARDS_ACTIVITY("co.belvirex.app.account.modules.loyalty.LoyaltyRewardsActivity")
}
