/*
 * Shows a given HTML-formatted text in a titleless dialog styled with MyDialogTheme, which its
 * single button closes. The style is set in onCreate, before the dialog and its view exist. The
 * layout is inflated in onCreateView and filled only in onViewCreated, once binding has been
 * assigned.
 */
package com.telvenor.android.presentation.home.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.DescriptionDialogBinding
import com.telvenor.android.presentation.utility.setHtmlText
import com.telvenor.gopaymepublic.R

class ErrorMessageDialog(description: String) :
    DialogFragment() {

    // Used by the fragment manager when it re-creates the dialog after a configuration change
    // or process restore; the text comes back with the arguments.
    constructor() : this("")

    init {
        arguments = bundleOf("description" to description)
    }

    private val description: String get() = requireArguments().getString("description").orEmpty()

    private lateinit var binding: DescriptionDialogBinding

    private fun observeErrors() {
        // setHtmlText renders the markup in description into the text view instead of showing the
        // raw tags.
        binding.tvDescription.setHtmlText(description)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DescriptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeErrors()
    }
}
