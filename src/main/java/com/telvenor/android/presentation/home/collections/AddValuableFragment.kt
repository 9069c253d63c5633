/*
 * Hosts a three-page tabbed pager that collects a new valuable's basic details, images and
 * invoice, then passes the assembled request on to the next screen. When the activity is created
 * it reads an AddValuableRequest from the arguments, sets up the toolbar and builds the pager, and
 * each page gets that request in its own arguments. The inner adapter keeps references to the live
 * page fragments. submitValuable checks those pages in order, copies their data into the request
 * and opens the next screen through HomeActivity. goToNextPage moves the pager forward one page.
 */
package com.telvenor.android.presentation.home.collections

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.telvenor.android.binding.BaseMykopratifDetailBinding
import com.telvenor.android.model.AddValuableRequest
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.addvaluable.devicedetails.DeviceDetailsFragment
import com.telvenor.android.presentation.home.addvaluable.devicedetails.InvoiceFragment
import com.telvenor.android.presentation.home.modules.menu4.AddValuableBaseFragment
import com.telvenor.android.presentation.home.modules.menu4.fragments.AddValuableImagesFragment
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddValuableFragment : AddValuableBaseFragment() {

    private lateinit var binding: BaseMykopratifDetailBinding

    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * Read from the arguments under the class's simple name. setupViewPager asserts it is
     * non-null, so the arguments must carry it.
     */
    private var addValuablePRQ: AddValuableRequest? = null

    private var pagerAdapter: PagerAdapter? = null

    private fun setupFromArguments() {
        arguments?.let {
            // This key matches the one used for the adapter's page bundles and for the bundle
            // forwarded in submitValuable.
            if (it.containsKey(AddValuableRequest::class.java.simpleName)) {
                addValuablePRQ = it.getParcelable(AddValuableRequest::class.java.simpleName)
            }
        }

        setupToolbar()
        onInitEmpty()

        // Built last because the adapter constructor needs the request that was read above.
        setupViewPager()
    }

    private fun setupViewPager() {
        pagerAdapter = PagerAdapter(requireContext(), addValuablePRQ!!, childFragmentManager)
        binding.viewPager.adapter = pagerAdapter

        // With three pages, a limit of 3 keeps every page attached. The state adapter therefore
        // never destroys a page the user swiped away from, and its entered data and fragment
        // reference stay live.
        binding.viewPager.offscreenPageLimit = 3
        // Tab labels come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        binding.toolbarMain.tvTitle.text = getString(R.string.add_new_valuable)
        binding.toolbarMain.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white)
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Setup runs here rather than in onCreate because the binding is only inflated in
     * onCreateView, which comes first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupFromArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BaseMykopratifDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * Each check compares with false, so a step blocks only when its page fragment exists and
     * reports failure. The first failing step shows its own alert and returns before anything is
     * copied into the request.
     */
    override fun submitValuable() {

        // validate basic info
        if (pagerAdapter?.basicInfoFragment?.isFormValid() == false) {
            context?.showAlertDialog(
                getString(R.string.app_name_io),
                getString(R.string.validation_step1),
                getString(R.string.ok),
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
            return
        }

        // validate images
        if (pagerAdapter?.imageFragment?.canSubmit() == false) {
            context?.showAlertDialog(
                getString(R.string.app_name_io),
                getString(R.string.validation_step2),
                getString(R.string.ok),
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
            return
        }

        // validate invoice
        if (pagerAdapter?.invoiceFragment?.hasValidSelection() == false) {
            context?.showAlertDialog(
                getString(R.string.app_name_io),
                getString(R.string.validation_step3),
                getString(R.string.ok),
                positiveListener = DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }
            )
            return
        }

        // Copy the data entered on each page into the request

        val basicInfoPrq = pagerAdapter?.basicInfoFragment?.getListener()
        // Overwrites these fields on the request object held by this fragment. Fields the page did
        // not supply are left as they came from the arguments.
        if (basicInfoPrq != null) {
            addValuablePRQ?.category = basicInfoPrq.category
            addValuablePRQ?.subCategory = basicInfoPrq.subCategory
            addValuablePRQ?.manufacturer = basicInfoPrq.manufacturer
            addValuablePRQ?.model = basicInfoPrq.model
            addValuablePRQ?.custItemSerialNumber = basicInfoPrq.custItemSerialNumber
            addValuablePRQ?.custItemSerialNumberVal = basicInfoPrq.custItemSerialNumberVal
            addValuablePRQ?.custItemRegNumberValue = basicInfoPrq.custItemRegNumberValue
        }

        val imagePrq = pagerAdapter?.imageFragment?.getImageSelection()
        if (imagePrq != null) {
            addValuablePRQ?.images = imagePrq.images
        }

        val invoicePrq = pagerAdapter?.invoiceFragment?.invoiceData
        if (invoicePrq != null) {
            addValuablePRQ?.custItemInvoice = invoicePrq.custItemInvoice
            addValuablePRQ?.custItemInvoiceFile = invoicePrq.custItemInvoiceFile
        }

        // Open the next screen with the collected request
        val bundle = Bundle().apply {
            // Forwarded under the same simple-name key, so the next screen can read it back the
            // same way.
            putParcelable(AddValuableRequest::class.java.simpleName, addValuablePRQ)
        }
        (activity as HomeActivity).openFragment(3009, bundle)

    }

    override fun goToNextPage() {
        // ViewPager clamps an index past the last page. On the invoice page (index 2) the target 3
        // becomes 2, so nothing moves.
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    private fun onInitEmpty() {

    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. The other
     * pages are kept at STARTED.
     */
    inner class PagerAdapter(private val context: Context, private val addValuablePRQ: AddValuableRequest, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Assigned when the pager creates a page in getItem or hands back an existing one in
         * instantiateItem.
         */
        lateinit var basicInfoFragment: DeviceDetailsFragment
        lateinit var imageFragment: AddValuableImagesFragment
        lateinit var invoiceFragment: InvoiceFragment

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                // Position 2, and any position past it, falls through to the invoice title.
                0 -> context.getString(R.string.basic_info)
                1 -> context.getString(R.string.images)
                else -> context.getString(R.string.invoice)
            }
        }

        /**
         * Called only when the fragment manager has no existing fragment for the position. Each
         * page gets a fresh bundle holding the same request.
         */
        override fun getItem(position: Int): Fragment {
            val bundle = Bundle().apply {
                putParcelable(AddValuableRequest::class.java.simpleName, addValuablePRQ)
            }

            return when (position) {
                0 -> {
                    basicInfoFragment = DeviceDetailsFragment().apply {
                        arguments = bundle
                    }
                    basicInfoFragment
                }
                1 -> {
                    imageFragment = AddValuableImagesFragment().apply {
                        arguments = bundle
                    }
                    imageFragment
                }
                else -> {
                    invoiceFragment = InvoiceFragment().apply {
                        arguments = bundle
                    }
                    invoiceFragment
                }
            }
        }

        override fun getCount(): Int {
            return 3
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // After state restoration, the state adapter can return a restored fragment without
            // calling getItem. This type check re-captures the reference so that submitValuable
            // validates and reads the page actually on screen.
            val fragment = super.instantiateItem(container, position)
            when (fragment) {
                is DeviceDetailsFragment -> basicInfoFragment = fragment
                is AddValuableImagesFragment -> imageFragment = fragment
                is InvoiceFragment -> invoiceFragment = fragment
            }
            return fragment
        }

    }

}
