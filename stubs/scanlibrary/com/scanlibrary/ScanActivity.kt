// Stand-in for com.scanlibrary.ScanActivity (document scanner library, not served by any
// registry): a camera scanner is a device, so the "scan" is an image picked with ACTION_GET_CONTENT
// (the "selectContent" mode the callers pass is not needed for that). The picked image's Uri is
// returned as the "scannedResult" parcelable extra that the callers read; no pick cancels.
package com.scanlibrary

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class ScanActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(pick, PICK_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            // The Uri also goes as the result's data with a read grant, so the caller may open it.
            setResult(RESULT_OK, Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra("scannedResult", uri))
        } else {
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private companion object {
        const val PICK_IMAGE = 1
    }
}
