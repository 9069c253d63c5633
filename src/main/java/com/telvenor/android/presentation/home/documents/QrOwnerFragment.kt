/*
 * Shows the owner and item details of an AntiTheftSticker passed in the arguments: profile photo,
 * names, masked telephone, user code, category titles and serial number. onActivityCreated reads
 * the parcelable and then fills the bound views in showDetails.
 */
package com.telvenor.android.presentation.home.documents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.QrOwnerBinding
import com.telvenor.android.model.AntiTheftSticker
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.loadRoundedImageCropped
import com.telvenor.gopaymepublic.R

class QrOwnerFragment : ErrorHandlingFragment() {

    override fun getViewModel(): Nothing? = null

    private lateinit var binding: QrOwnerBinding
    private var sticker: AntiTheftSticker? = null

    private fun loadArguments() {
        if (arguments?.containsKey(AntiTheftSticker::class.java.getSimpleName()) == true) {
            sticker =
                arguments?.getParcelable(AntiTheftSticker::class.java.getSimpleName())
        }
        showDetails()
    }

    private fun showDetails() {
        // With no sticker, every view keeps its layout text. A null userPhoto is passed on as an
        // empty string.
        sticker?.let { sticker ->
            binding.ivProfile.loadRoundedImageCropped(sticker.userPhoto ?: "")
            binding.tvFirstname.text = sticker.firstname
            binding.tvSurname.text = sticker.surname
            binding.tvTelephone.text = sticker.getMaskedTelephone()
            binding.tvUserCode.text = sticker.userCode
            binding.tvCatTitle.text = sticker.catTitle
            binding.tvSubcatTitle.text = sticker.subcatTitle
            binding.tvSerialNumber.text = sticker.serialNumber
            // When a registration number is present, it replaces the serial number in the same
            // field and the label is changed to match. A non-empty value therefore overrides
            // whatever serialNumber set just above.
            if (!sticker.cust_item_reg_number_value.isNullOrEmpty()) {
                binding.tvRegNumberLabel.text = getString(R.string.registration_number)
                binding.tvSerialNumber.text = sticker.cust_item_reg_number_value
            }
        }
    }

    /**
     * onActivityCreated runs after onCreateView, so binding is initialized before showDetails uses
     * it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = QrOwnerBinding.inflate(inflater, container, false)
        return binding.root
    }
}
