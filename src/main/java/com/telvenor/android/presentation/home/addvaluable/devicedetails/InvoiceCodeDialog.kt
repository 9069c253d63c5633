/*
 * Shows a dialog that asks for a code and passes any non-empty entry to the onDismiss callback
 * supplied in the constructor, then closes. The close image dismisses the dialog without calling
 * the callback, so callers receive a value only through the join button.
 */
package com.telvenor.android.presentation.home.addvaluable.devicedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.telvenor.android.binding.JoinKaprotifDialogBinding
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R

class InvoiceCodeDialog(private val onDismiss: (String) -> Unit) : DialogFragment() {

    // Used by the fragment manager when it re-creates the dialog after a configuration change
    // or process restore; the callback is not carried over.
    constructor() : this({})

    private lateinit var binding: JoinKaprotifDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style with MyDialogTheme must be set in onCreate, before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = JoinKaprotifDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.joinButton.setOnClickListener { submitInviteCode() }

        binding.closeImage.setOnClickListener { dismiss() }
    }

    private fun submitInviteCode() {
        val code = binding.subjectInput.text.toString()

        // Only a fully empty entry is rejected, so text made only of spaces still reaches the
        // callback.
        if (code.isEmpty()) {
            context?.showToast(getString(R.string.validation_inviationcode))
            return
        }

        // The callback runs before dismiss, while the dialog is still attached.
        onDismiss(code)
        dismiss()
    }
}
