// Stand-in for com.github.chrisbanes.photoview.PhotoView (zoomable image view, not served by any
// registry): MembershipCardImageBinding only finds it and no zoom member is called, so it is a
// plain AppCompatImageView under the library's name.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
