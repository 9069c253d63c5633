/*
 * Shows a title-less dialog with subject and body fields, passes their text to the sendEmail
 * helper on the context, then runs the caller's onDismiss callback and closes. The binding is
 * inflated in onCreateView and the click listeners are attached in onActivityCreated, so the
 * binding is already set when they are added.
 */
package com.telvenor.android.presentation.home.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.ContactUsDialogBinding
import com.telvenor.android.presentation.utility.sendEmail
import com.telvenor.gopaymepublic.R

/**
 * onDismiss runs only from the two button handlers below, just before dismiss. Closing the dialog
 * another way, such as a back press, does not run it.
 */
class FeedbackDialog(private val onDismiss: () -> Unit) : DialogFragment() {

    // Used by the fragment manager when it re-creates the dialog after a configuration change
    // or process restore; the callback is not carried over.
    constructor() : this({})

    private lateinit var binding: ContactUsDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactUsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        // The send button is wired to onCancelClicked, which submits the feedback. The close
        // button is wired to onSubmitClicked, which only runs the callback and closes.
        binding.send.setOnClickListener(this::onCancelClicked)
        binding.close.setOnClickListener(this::onSubmitClicked)
    }

    private fun onCancelClicked(view: View) {
        submitFeedback()
    }

    private fun onSubmitClicked(view: View) {
        onDismiss()
        dismiss()
    }

    private fun submitFeedback() {
        val subject = binding.subject.text.toString()
        val body = binding.body.text.toString()
        // Empty fields are passed as empty strings. When the fragment is detached, context is null
        // and no email is sent, but the callback and dismiss still run.
        context?.sendEmail(subject, body)
        onDismiss()
        dismiss()
    }
}
