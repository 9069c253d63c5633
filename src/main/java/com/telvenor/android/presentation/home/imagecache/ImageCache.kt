/*
 * This view model holds a fixed list of code strings and a ListLiveData of bitmaps. Both are
 * private, so only members of this class can reach them.
 */
package com.telvenor.android.presentation.home.imagecache

import android.graphics.Bitmap
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.utility.ListLiveData

class ImageCache : BaseViewModel() {

    private val codes = arrayListOf(
        "RAA", "RBB", "RCC", "RDD", "REE", "RFF",
        "RGG", "RHH", "RJJ", "RKK", "RLL", "RMM",
        "RNN", "ROO", "RPP", "RQQ", "RRR", "RSS",
        "RTT", "RUU", "RVV", "RWW", "RXX", "RYY",
        "RZZ", "RAB", "RAC", "RAD", "RAE", "RAF", "RAG"
    )

    private val imageCache = ListLiveData<Bitmap>()
}
