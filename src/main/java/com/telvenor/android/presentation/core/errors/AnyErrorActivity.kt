/*
 * Shows an error screen whose message is chosen from an integer code passed in the launching
 * intent's extras under "code". onCreate inflates the binding and calls init. init sets up the
 * toolbar, replaces the default code if the extra is present and fills in the matching message.
 */
package com.telvenor.android.presentation.core.errors

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.telvenor.android.binding.ErrorActivityBinding
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.gopaymepublic.R

/**
 * Activity which shows any exception in visual form
 *
 */
class AnyErrorActivity : BaseActivity() {

    /**
     * Starts at 500, so a launch without a "code" extra shows the server-error message.
     */
    private var errorCode: Int? = 500
    private lateinit var binding: ErrorActivityBinding

    private fun showErrorMessage() {
        DebugLog.log("Code In error activity : " + errorCode)
        // For example, 1001 maps to the network text, 404 and 500 share the server text, and any
        // other code, such as 403, falls through to the generic message.
        when (errorCode) {
            1001 -> binding.txtErrorMsg.text = getString(R.string.exception_error_network)
            404, 500 -> binding.txtErrorMsg.text = getString(R.string.exception_error_server)
            else -> binding.txtErrorMsg.text = getString(R.string.something_went_wrong)
        }
    }


    private fun init() {
        val t: Toolbar = binding.llToolbarMain.toolbar
        setupToolbar(
            t,
            getString(R.string.exception),
            true,
            -1, ContextCompat.getColor(this, R.color.colorPrimary),
            R.drawable.ic_arrow_back_white
        ) //setting toolbar title


        // The code is only read when the key exists, so a missing key keeps the default of 500.
        if ((intent.extras != null) && (intent.extras!!.containsKey("code"))) {
            errorCode = if (intent.extras != null) {
                intent.extras!!.getInt("code")
            } else {
                null
            }
        }

        showErrorMessage()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned here before init runs, because init and showErrorMessage
        // read it.
        binding = ErrorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts like the system back button, and the item is still passed
        // on to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getErrorSource(): Nothing? {
        return null
    }
}
