/*
 * Stand-in for the device's camera (not part of the app): what it is pointed at is set by the
 * caller (a test or a try). It reads the barcode in view, or takes a tiny picture of the scene
 * with the scene's label written into its pixels, one character per pixel.
 */
package co.belvirex.stubs

import android.graphics.Bitmap
import android.graphics.Color

object Camera {
    /** The barcode in view, or null when there is none. */
    @Volatile var barcodeInView: String? = null

    /** What is in view, in words (for example "summer dress"). */
    @Volatile var sceneInView: String = ""

    fun scanBarcode(): String? = barcodeInView

    fun takePicture(): Bitmap {
        val scene = sceneInView
        return Bitmap.createBitmap(maxOf(scene.length, 1), 1, Bitmap.Config.ARGB_8888).apply {
            scene.forEachIndexed { x, c -> setPixel(x, 0, Color.BLACK or c.code) }
        }
    }
}
