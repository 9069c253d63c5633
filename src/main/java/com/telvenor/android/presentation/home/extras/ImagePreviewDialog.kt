package com.telvenor.android.presentation.home.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.AnyImageDialogBinding
import com.telvenor.android.presentation.utility.loadImageSimpleWithPlaceholder
import com.telvenor.gopaymepublic.R

/**
 * Shows the image at url in a title-less dialog. The url is kept in the arguments.
 */
class ImagePreviewDialog(url: String) : DialogFragment() {

    // Used by the fragment manager when it re-creates the dialog after a configuration change
    // or process restore; the url comes back with the arguments.
    constructor() : this("")

    init {
        arguments = bundleOf("url" to url)
    }

    private val url: String get() = requireArguments().getString("url").orEmpty()

    private lateinit var binding: AnyImageDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to container here, because the dialog attaches its own content
        // view.
        binding = AnyImageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // Runs after onCreateView, so binding is already initialised when this is called.
        binding.ivImage.loadImageSimpleWithPlaceholder(url)
        binding.ivClose.setOnClickListener(this::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
