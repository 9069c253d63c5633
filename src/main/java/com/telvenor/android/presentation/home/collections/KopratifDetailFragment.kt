/*
 * Shows the details of one MyKopratif passed in the arguments under its class's simple name.
 * setupScreen reads the argument, fills the logo and text fields, and formats the stored date,
 * time and join date into display patterns. The bank-lodgement and QR-code cards pass the same object onward
 * to HomeActivity.openFragment with different screen codes. If the argument is absent, the screen
 * backs out immediately.
 */
package com.telvenor.android.presentation.home.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentMyKopratifDetailBinding
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.gopaymepublic.R

class KopratifDetailFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentMyKopratifDetailBinding
    /**
     * Stays null until setupScreen reads the arguments; bindKopratifData does nothing while it is
     * null.
     */
    private var kopratifData: MyKopratif? = null

    /**
     * This screen has no view model; the Nothing? return type means the result is always null.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    private fun setupToolbar() {
        binding.toolbar.toolbarTitle.text = getString(R.string.my_kopratif_detail)
        binding.toolbar.toolbar.setNavigationIcon(
            R.drawable.ic_arrow_back_white
        )
        binding.toolbar.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun bindKopratifData() {
        kopratifData?.let {
            binding.ivProfile.loadRoundedImageSimple(
                it.organisationLogo.orEmpty(),
                R.drawable.icn_placeholder_square
            )

            // Converts the stored "dd.MM.yyyy" date into "dd/MM/yy"; a null date leaves
            // this value null.
            val formattedDateFromString = it.date?.let { date ->
                DateUtils.reformatDate(
                    date, "dd.MM.yyyy", "dd/MM/yy")
            }

            // Converts a 24-hour "HH:mm" time into 12-hour "hh:mm a" with an AM/PM marker.
            val formattedTimeFromString = it.time?.let { time ->
                DateUtils.reformatDate(
                    time, "HH:mm", "hh:mm a")
            }

            // The date and time are joined with a single space. When the date is null, the whole
            // text is set to null.
            binding.tvCreateDate.text = formattedDateFromString?.plus(formattedTimeFromString?.let { time -> " $time" }.orEmpty())

            // The join date uses the same "dd.MM.yyyy" input pattern but a long, day-month-year
            // display pattern.
            binding.tvStartDate.text = it.joinDate?.let { joinDate ->
                DateUtils.reformatDate(
                    joinDate, "dd.MM.yyyy", "dd MMMMM yyyy")
            }

            binding.tvOrgId.text = it.organisationId
            binding.tvOrgName.text = it.organisationName
            // gRefId is converted with toString before display, unlike the other fields, which are
            // assigned directly.
            binding.tvSavingRef.text = it.gRefId.toString()
            binding.tvAccountId.text = it.accountId
        }
    }

    private fun setupScreen() {
        setupToolbar()
        // The key is MyKopratif's simple class name, the same key the list screen and these
        // buttons use when writing the bundle.
        if (arguments != null && arguments!!.containsKey(MyKopratif::class.java.simpleName)) {
            kopratifData = arguments?.getParcelable(MyKopratif::class.java.simpleName)
            bindKopratifData()
            setupClickListeners()
        } else {
            // Without the argument there is nothing to show, so the screen leaves at once.
            activity?.onBackPressed()
        }
    }

    private fun setupClickListeners() {
        binding.cvBankLodgement.setOnClickListener {
            val bundle = Bundle()
            // The cast requires this fragment to be hosted by HomeActivity; any other host throws
            // ClassCastException. The two cards' codes differ only in the number passed.
            bundle.putParcelable(MyKopratif::class.java.simpleName, kopratifData)
            (activity as HomeActivity).openFragment(50453, bundle)
        }

        binding.cvQrCode.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable(MyKopratif::class.java.simpleName, kopratifData)
            (activity as HomeActivity).openFragment(50452, bundle)
        }

        // The membership's reference is its savings account (shown as the saving ref): its
        // savings detail opens from that row.
        binding.tvSavingRef.setOnClickListener {
            val saving = kopratifData?.let { SavingsItem(it.gRefId, it.date, it.joinDate, it.organisationId, it.organisationName,
                it.organisationLogo, it.gRefId.toString()) }
            (activity as HomeActivity).openFragment(5030, Bundle().apply { putParcelable(SavingsItem::class.java.simpleName, saving) })
        }
        // Its account is the member's collection at the cooperative: the collection's detail
        // opens from that row.
        binding.tvAccountId.setOnClickListener {
            val collection = kopratifData?.let { CollectionItem(it.gRefId, it.date, it.joinDate, it.organisationId, it.organisationName,
                it.organisationLogo, it.gRefId.toString()) }
            (activity as HomeActivity).openFragment(5038, Bundle().apply { putParcelable(CollectionItem::class.java.simpleName, collection) })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMyKopratifDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs once the view exists, because setupScreen writes to binding.
        setupScreen()
    }
}
