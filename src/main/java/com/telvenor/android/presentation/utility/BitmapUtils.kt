package com.telvenor.android.presentation.utility

import android.graphics.Bitmap
import android.media.ThumbnailUtils

/**
 * Bitmap sizing for the pictures the app uploads.
 */
object BitmapUtils {

    /**
     * Scales the bitmap until it covers width by height, then keeps the centred part of that size.
     */
    fun cropToCenter(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        ThumbnailUtils.extractThumbnail(bitmap, width, height)

    /**
     * Scales the whole bitmap to width by height, filtered.
     */
    fun scale(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)

    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap = scale(bitmap, targetWidth, targetHeight)
}
