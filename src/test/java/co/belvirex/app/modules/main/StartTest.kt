/*
 * Builds MainActivity once and waits for the collection list to fill. It then prints every
 * visible, non-blank text view of the window with its resource id and saves a PNG of the whole
 * decor view. Finally it checks the start route and the bottom tab titles. The controller is used
 * inside use, so it is closed when the block ends, pass or fail. The screenshot is written to the
 * screenshotDir system property, or to target/screenshots when that is unset.
 */
package co.belvirex.app.modules.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.StandIns
import co.belvirex.app.R
import co.belvirex.idleUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: also what the README's start command runs; it prints the screen and saves a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun startShowsTheCollectionsWithTheTabsOfTheConfig() {
        StandIns.platform
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idleUntil { (activity.findViewById<RecyclerView?>(R.id.recyclerView)?.childCount ?: 0) > 3 }

            val root = activity.window.decorView
            println("Screen of ${activity.javaClass.simpleName}:")
            printTexts(root)
            // The bitmap takes the decor view's laid-out size. In NATIVE graphics mode, draw
            // renders real pixels into it.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File(System.getProperty("screenshotDir") ?: "target/screenshots", "start.png")
            // The result of mkdirs is ignored, so an existing folder is fine.
            png.parentFile.mkdirs()
            // PNG is lossless, so the quality value 100 has no effect on the output.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $png")

            val navHost = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
            assertEquals("collections", navHost.navController.currentDestination?.route)
            val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).menu
            assertEquals(listOf("Collections", "Search", "Account"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        }
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with all its
     * children, and each printed line is indented two spaces per level.
     */
    private fun printTexts(view: View, depth: Int = 0) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) {
            // Views with no id print an empty name after the #.
            val id = if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else ""
            println("${"  ".repeat(depth)}${view.javaClass.simpleName}#$id: ${view.text}")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it), depth + 1) }
    }
}
