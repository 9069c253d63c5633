/*
 * Encodes text as a 300-pixel black-on-white QR bitmap inside the view model's coroutine scope and
 * publishes it through downloadedBitmapResult.
 */
package com.telvenor.android.presentation.home

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.lifecycle.viewModelScope
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import me.ydcool.lib.qrmodule.encoding.QrGenerator
import kotlinx.coroutines.launch

fun HomeViewModel.generateQr (content: String) {
    viewModelScope.launch {
        // Level H is ZXing's highest error correction, so the code stays readable if part of it is
        // damaged.
        val bitmap = QrGenerator.Builder().content(content).qrSize(300).
            margin(2).color(Color.BLACK).bgColor(Color.WHITE)
            .ecc(ErrorCorrectionLevel.H).overlayXfermode(PorterDuff.Mode.SRC_ATOP).encode()
        // postValue hands the bitmap to observers on the main thread asynchronously.
        downloadedBitmapResult.postValue(bitmap)
    }
}
