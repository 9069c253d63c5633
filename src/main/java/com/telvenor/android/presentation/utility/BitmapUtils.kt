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

    /** Scales the bitmap to exactly width by height. */
    fun scaleBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
}
