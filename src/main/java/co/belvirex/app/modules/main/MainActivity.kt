/*
 * Sets up the app's main screen in three steps that must run in order. First comes start-up
 * through appStartUpRepository, then a DynamicNavHostFragment with a graph built at runtime from
 * the MainGraphFragment entries whose fragment classes load. Last, bottom tabs are redrawn from
 * each home UI state that AppConfigRepository emits. Tabs are limited to screens present in that
 * graph, and a tab's id is its index into the filtered screen list.
 */
package co.belvirex.app.modules.main

import android.content.res.ColorStateList
import android.os.Bundle
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.dynamicfeatures.fragment.DynamicFragmentNavigator
import androidx.navigation.dynamicfeatures.fragment.DynamicNavHostFragment
import co.belvirex.app.R
import co.belvirex.app.modules.base.BaseActivity
import co.belvirex.app.utils.enums.MainGraphFragment
import co.belvirex.app.utils.repositories.themes.AppConfigRepository
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonuicompose.state.HomeUIState
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.launch

/** Starts the app, then hosts the main nav graph and, when the home state has them, the bottom tabs. */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        lifecycleScope.launch {
            // Runs before the nav host exists, so start-up comes first.
            appStartUpRepository.initialize(null, null, intent)
            val navHost = DynamicNavHostFragment()
            // commitNow attaches the host right away, so its navController can be read on the next
            // line; as primary navigation fragment it also receives back presses.
            supportFragmentManager.beginTransaction().replace(R.id.navHost, navHost)
                .setPrimaryNavigationFragment(navHost).commitNow()
            val navController = navHost.navController
            navController.graph = buildGraph(navController)
            // Observed only after the graph is set, so a tab tap always finds a graph; the
            // observer follows this activity's lifecycle.
            AppConfigRepository.homeUIStateLiveData.observe(this@MainActivity) { showBottomTabs(it, navController) }
        }
    }

    /** The screens of [MainGraphFragment] whose fragment this program has. */
    private val mainGraphFragments = MainGraphFragment.values().filter { hasClass(it.fragmentClassName) }

    /**
     * Starts on "collections"; the other screens sit in the nested graph "main" above it. Popping to
     * "main" so lands back on "collections": popping to the root graph itself would empty the back
     * stack.
     */
    private fun buildGraph(navController: NavController): NavGraph {
        val provider = navController.navigatorProvider
        val fragments = provider.getNavigator(DynamicFragmentNavigator::class.java)
        // Each destination is a dynamic fragment named by class, with its route and any arguments
        // the entry's argsCallback adds.
        fun destination(entry: MainGraphFragment) = DynamicFragmentNavigator.Destination(fragments).apply {
            route = entry.route
            setClassName(entry.fragmentClassName)
            entry.argsCallback?.invoke(this)
        }
        val root = NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply { route = "root" }
        root.addDestination(destination(MainGraphFragment.Collections))
        root.setStartDestination(MainGraphFragment.Collections.route)
        // Keeps the order of MainGraphFragment.values(), so the first remaining entry starts the
        // nested graph.
        val others = mainGraphFragments - MainGraphFragment.Collections
        // With only the collections screen present, no nested graph is added.
        if (others.isNotEmpty()) {
            root.addDestination(NavGraph(provider.getNavigator(NavGraphNavigator::class.java)).apply {
                route = MAIN_ROUTE
                others.forEach { addDestination(destination(it)) }
                setStartDestination(others.first().route)
            })
        }
        return root
    }

    /**
     * Class.forName also initialises the class when found; exceptions other than
     * ClassNotFoundException are not caught.
     */
    private fun hasClass(name: String) = try {
        Class.forName(name)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    private fun showBottomTabs(homeUIState: HomeUIState?, navController: NavController) {
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val screens = homeUIState?.bottomNavBarUIState?.screens.orEmpty()
            .filter { screen -> mainGraphFragments.any { it.route.substringBefore('?') == screen.route } }
        bottomNavigation.setVisible(screens.isNotEmpty())
        // Cleared first so each new home state replaces the tabs rather than adding to them.
        bottomNavigation.menu.clear()
        // Each item's id and order are the screen's index, which the listener below uses to find
        // its route.
        screens.forEachIndexed { index, screen ->
            bottomNavigation.menu.add(0, index, index, screen.title).setIcon(screen.iconRes)
        }
        // Without bottom-nav colors, the earlier tint and background stay. The checked state comes
        // first because a ColorStateList takes the first matching set, and the empty set matches
        // every item.
        homeUIState?.theme?.bottomNav?.let { colors ->
            val tabColors = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(colors.tabActiveColor.toArgb(), colors.tabDefaultColor.toArgb())
            )
            bottomNavigation.itemIconTintList = tabColors
            bottomNavigation.itemTextColor = tabColors
            bottomNavigation.setBackgroundColor(colors.tabBarBackgroundColor.toArgb())
        }
        // Returning true marks the tapped tab as selected; a tap on item 1 navigates to
        // screens[1].route.
        bottomNavigation.setOnItemSelectedListener { item ->
            navController.navigate(screens[item.itemId].route)
            true
        }
    }

    private companion object {
        const val MAIN_ROUTE = "main"
    }
}
