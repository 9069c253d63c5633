// Stand-in for the QrModule library's QR generator (me.ydcool.lib.qrmodule, not served by any
// registry): the Builder chain the app calls, encoding for real with the served ZXing core.
// No overlay member is called, so the overlay's transfer mode is kept but has nothing to draw.
package me.ydcool.lib.qrmodule.encoding

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

class QrGenerator private constructor() {

    class Builder {
        private var content = ""
        private var qrSize = 0
        private var margin = 0
        private var color = Color.BLACK
        private var bgColor = Color.WHITE
        private var ecc = ErrorCorrectionLevel.L
        private var overlayXfermode = PorterDuff.Mode.SRC_OVER

        fun content(content: String) = apply { this.content = content }
        fun qrSize(size: Int) = apply { qrSize = size }
        fun margin(margin: Int) = apply { this.margin = margin }
        fun color(color: Int) = apply { this.color = color }
        fun bgColor(color: Int) = apply { bgColor = color }
        fun ecc(level: ErrorCorrectionLevel) = apply { ecc = level }
        fun overlayXfermode(mode: PorterDuff.Mode) = apply { overlayXfermode = mode }

        fun encode(): Bitmap {
            val hints = mapOf(EncodeHintType.ERROR_CORRECTION to ecc, EncodeHintType.MARGIN to margin)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, qrSize, qrSize, hints)
            val width = matrix.width
            val height = matrix.height
            val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) color else bgColor }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        }
    }
}
