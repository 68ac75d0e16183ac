/*
 * Models the rows of a dashboard menu list as one of three kinds. Each kind carries a fixed
 * integer viewType from the companion constants, so a list adapter can tell the rows apart. The
 * spinner rows keep a mutable selected index next to their option list.
 */
package co.belvirex.app.models.dashboard.sealeds

import co.belvirex.app.models.app.MenuEntry
import co.belvirex.app.models.dashboard.pokos.AppSwitcherSpinnerOption
import co.belvirex.commondomain.commerce.BelvirexCountry

sealed class MenuItemHolder {

	abstract val viewType: Int

	data class Text(val menuEntry: MenuEntry) : MenuItemHolder() {
		override val viewType: Int = TEXT
	}

	data class CountrySpinner(
		var selectedPosition: Int,
		val options: List<BelvirexCountry>
	) : MenuItemHolder() {
		override val viewType: Int = COUNTRY_SPINNER
	}

	data class AppSwitcherSpinner(
		var selectedPosition: Int,
		val options: List<AppSwitcherSpinnerOption>
	) : MenuItemHolder() {
		override val viewType: Int = APP_SWITCHER_SPINNER
	}

	companion object {
		const val TEXT = 0
		const val COUNTRY_SPINNER = 1
		const val APP_SWITCHER_SPINNER = 2
	}
}
