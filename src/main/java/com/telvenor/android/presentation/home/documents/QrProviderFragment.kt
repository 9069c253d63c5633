/*
 * Shows the details of an anti-theft sticker whose data arrives as an AntiTheftSticker parcelable
 * in the fragment arguments. onCreateView inflates the binding first. Later, onActivityCreated
 * reads the argument, keyed by the class's simple name, and fills the QR image and the text fields
 * from it. No view model is used. If the argument is missing, the views keep their layout
 * defaults.
 */
package com.telvenor.android.presentation.home.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.QrProviderInfoBinding
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.loadImageSimple

class QrProviderFragment : ErrorHandlingFragment() {

    private lateinit var binding: QrProviderInfoBinding
    private var qrData: AntiTheftSticker? = null

    private fun loadArguments() {
        if (arguments?.containsKey(AntiTheftSticker::class.java.simpleName) == true) {
            qrData = arguments?.getParcelable(AntiTheftSticker::class.java.simpleName)
        }
        // bindData runs even when the key is absent. In that case it does nothing, because qrData
        // stays null.
        bindData()
    }

    private fun bindData() {
        qrData?.let { data ->
            binding.qrImage.loadImageSimple(data.qrImage ?: "")
            // The label joins the org code, a fixed organisation name and the country title. A
            // null field appears as the text "null" through Kotlin string templates.
            binding.organisation.text =  "${data.orgCode} - Example Corp, ${data.countryTitle}"
            binding.contactPhone.text = data.getMaskedOrgContactPhone()
            binding.country.text = data.countryTitle
            binding.state.text = data.stateTitle
            binding.qrCode.text = data.qrCode
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    override fun getViewModel(): Nothing? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = QrProviderInfoBinding.inflate(inflater, container, false)
        return binding.root
    }
}
