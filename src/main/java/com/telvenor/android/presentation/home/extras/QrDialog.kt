/*
 * Shows the bitmap it is given in a title-less dialog with a close button and a share button,
 * which sends qrValue as plain text. The views are wired in onViewCreated, after the binding is
 * inflated. Closing through the button recycles the bitmap before dismissing.
 */
package com.telvenor.android.presentation.home.extras

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.telvenor.android.binding.AlertQrCodeDialogBinding
import com.telvenor.android.presentation.utility.shareText
import com.telvenor.gopaymepublic.R

/**
 * qrValue defaults to an empty string and may be null. Sharing turns null into an empty string as
 * well.
 */
class QrDialog(
    private val bitmap: Bitmap,
    private val qrValue: String? = ""
) : DialogFragment() {

    // Used by the fragment manager when it re-creates the dialog after a configuration change
    // or process restore; the image and value are not carried over.
    constructor() : this(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    private lateinit var binding: AlertQrCodeDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.MyDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlertQrCodeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        binding.ivImage.setImageBitmap(bitmap)
        binding.ivClose.setOnClickListener(::onCloseClicked)
        binding.btnShare.setOnClickListener(::onShareClicked)
    }


    private fun onCloseClicked(view: View) {
        // recycle frees the bitmap's pixels, so the bitmap given to the constructor can't be drawn
        // afterwards, by this dialog or by the caller. Dismissing the dialog any other way leaves
        // the bitmap intact.
        bitmap.recycle()
        dismiss()
    }

    private fun onShareClicked(view: View) {
        // Nothing is shared while the dialog is detached and context is null.
        context?.let {
            it.shareText(qrValue ?: "")
        }
    }
}
