// Stand-in for com.williamww.silkysignature.views.SignaturePad (not served by any registry): hands
// on to the served com.github.gcacace:signature-pad, whose pad does the drawing, setPenColor,
// clear and signatureBitmap; only the listener type is given under this library's name.
package com.williamww.silkysignature.views

import android.content.Context
import android.util.AttributeSet

class SignaturePad(context: Context, attrs: AttributeSet?) :
    com.github.gcacace.signaturepad.views.SignaturePad(context, attrs) {

    interface OnSignedListener : com.github.gcacace.signaturepad.views.SignaturePad.OnSignedListener
}
