package co.belvirex.commondomain.settings

/** Account settings of the app. */
class AccountSettings
