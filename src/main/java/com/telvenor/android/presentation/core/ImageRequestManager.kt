package com.telvenor.android.presentation.core

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide (the API Glide generates for MyGlideModule under this name).
 */
object ImageRequestManager {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
