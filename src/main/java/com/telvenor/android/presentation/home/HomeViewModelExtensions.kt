package com.telvenor.android.presentation.home

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.lifecycle.viewModelScope
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import i.a.a.a.i.a
import kotlinx.coroutines.launch

fun HomeViewModel.generateQr (content: String) {
    viewModelScope.launch {
        val bitmap = a.b().n(content).s(300).
            q(2).m(Color.BLACK).l(Color.WHITE)
            .o(ErrorCorrectionLevel.H).r(PorterDuff.Mode.SRC_ATOP).p()
        downloadedBitmapResult.postValue(bitmap)
    }
}
