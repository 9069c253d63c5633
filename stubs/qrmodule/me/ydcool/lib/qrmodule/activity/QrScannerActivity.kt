// Stand-in for the QrModule library's QrScannerActivity (me.ydcool.lib.qrmodule, not served by any
// registry): a camera scanner is a device, so the code is typed into a field instead; OK returns
// it as the "result" string extra that the callers read, back cancels.
package me.ydcool.lib.qrmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

class QrScannerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input = EditText(this).apply { isSingleLine = true }
        val ok = Button(this).apply { setText(android.R.string.ok) }
        ok.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("result", input.text.toString()))
            finish()
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input)
            addView(ok)
        })
    }
}
