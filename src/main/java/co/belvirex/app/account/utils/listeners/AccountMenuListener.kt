/*
 * Receives the option of a tapped account menu row from AccountMenuAdapter.
 */
package co.belvirex.app.account.utils.listeners

import co.belvirex.app.account.utils.enums.AccountMenuOption

interface AccountMenuListener {
    fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption)
}
