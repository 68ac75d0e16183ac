package co.belvirex.app.search.modules.barcodeScanner

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.belvirex.stubs.Camera

/** Reads a barcode with the camera and returns it as [SCANNED_CODE]; cancelled when none is read. */
class BarcodeScannerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no code read, no result is set, so the caller gets RESULT_CANCELED when the
        // activity finishes.
        Camera.scanBarcode()?.let { setResult(RESULT_OK, Intent().putExtra(SCANNED_CODE, it)) }
        finish()
    }

    companion object {
        const val SCANNED_CODE = "scannedCode"
    }
}
