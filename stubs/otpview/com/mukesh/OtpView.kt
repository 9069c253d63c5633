// Stand-in for com.mukesh.OtpView (the OTP/PIN entry view library, not served by any registry):
// the bindings cast it from layouts and the code uses only its EditText members (text, setText,
// inputType), so it is a plain AppCompatEditText under the library's name.
package com.mukesh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr)
