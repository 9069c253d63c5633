package com.telvenor.android.presentation.printoption.image

import android.graphics.Bitmap
import android.graphics.Color

/**
 * Turns a bitmap into the ESC/POS raster bit image command (GS v 0) that receipt printers print.
 */
object ImageEncoder {

    /**
     * The image is centred on a line [width] dots wide (scaled down first if it is wider); a dot is
     * printed where a pixel is opaque and darker than mid grey. [mode] is the command's m byte
     * (0 normal, 1 double width, 2 double height, 3 both).
     */
    fun encode(bitmap: Bitmap, width: Int, mode: Int): ByteArray {
        val image = if (bitmap.width > width) {
            Bitmap.createScaledBitmap(bitmap, width, bitmap.height * width / bitmap.width, false)
        } else bitmap
        val bytesPerLine = (width + 7) / 8
        val height = image.height
        val left = (width - image.width) / 2
        val out = ByteArray(8 + bytesPerLine * height)
        val header = byteArrayOf(
            0x1D, 0x76, 0x30, mode.toByte(),
            (bytesPerLine and 0xFF).toByte(), (bytesPerLine shr 8).toByte(),
            (height and 0xFF).toByte(), (height shr 8).toByte()
        )
        header.copyInto(out)
        val row = IntArray(image.width)
        for (y in 0 until height) {
            image.getPixels(row, 0, image.width, 0, y, image.width, 1)
            for (x in row.indices) {
                val pixel = row[x]
                val luminance = (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
                if (Color.alpha(pixel) > 127 && luminance < 128) {
                    val dot = left + x
                    val index = 8 + y * bytesPerLine + dot / 8
                    out[index] = (out[index].toInt() or (0x80 shr (dot % 8))).toByte()
                }
            }
        }
        return out
    }
}
