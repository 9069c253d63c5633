/*
 * Shows one card's QR code, IP and reformatted date, taken first from the fragment arguments and
 * later replaced by the list record with the same accountId. A card with a QR code has its code
 * passed to HomeViewModel.shareText with a loading indicator shown. The indicator is hidden when a
 * bitmap or list result arrives through LiveData observers tied to the view lifecycle. The retry
 * button requests the list again, but only when the network is available.
 */
package com.telvenor.android.presentation.home.collections

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentMyKopratifQrBinding
import com.telvenor.android.model.MyKopratif
import com.telvenor.android.model.MyKopratifListRS
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.generateQr
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.showNoInternetNetworkDialog
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class MyKopratifFragment : ErrorHandlingFragment() {

    private lateinit var binding: FragmentMyKopratifQrBinding
    /**
     * Null until the arguments supply it; a null or QR-less value makes updateCardUi show the
     * placeholder state.
     */
    private var kopratif: MyKopratif? = null

    /**
     * One Lazy backs homeViewModel, which getViewModel also returns, so both resolve to the same
     * instance.
     */
    private val viewModelDelegate: Lazy<HomeViewModel> =
        viewModel()

    private fun setupClickListeners() {
        binding.btnRefreshStatus.setOnClickListener {
            onNetworkButtonClick(it)
        }
    }

    private fun onNetworkButtonClick(repeatView: View) {
        if (context?.isNetworkAvailable() == true) {
            fetchKopratif(retry = true)
        } else {
            this.context?.showNoInternetNetworkDialog()
        }
    }

    private fun updateCardUi() {
        // Both a null kopratif and an empty qrCode fall through to the placeholder branch.
        kopratif?.takeIf { it.qrCode.isNullOrEmpty().not() }?.apply {
            binding.cardContent.visibility = View.VISIBLE
            binding.tvQrCode.text = this.qrCode.orEmpty()
            binding.tvQRIpAddress.text = this.qrIp.orEmpty()
            binding.tvQRDate.text = this.qrDate?.run {
                DateUtils.reformatDate(this, "yyyy-MM-dd HH:mm:ss", "dd/MM/yy hh:mm a")
            }
            // This indicator is hidden only by onImageLoaded with a non-null bitmap or by the next
            // list result.
            showLoading()
            homeViewModel.generateQr(this.qrCode.orEmpty())
        } ?: run {
            binding.ivImage.loadImageSimple(R.drawable.icn_placeholder_square)
            binding.cardContent.hideView()
            binding.tvQrCode.text = getString(R.string.my_kopratif_no_card)
        }
    }

    private fun observeViewModel() {
        homeViewModel.downloadedBitmapResult.observe(viewLifecycleOwner) {
            this.onImageLoaded(it)
        }
        homeViewModel.kopratifListResult.observe(viewLifecycleOwner, this@MyKopratifFragment::onKopratifLoaded)
    }

    /**
     * A null bitmap is ignored, leaving the loading indicator visible.
     */
    private fun onImageLoaded(bitmap: Bitmap?) = bitmap?.apply {
        hideLoading()
        binding.ivImage.loadImageSimple(this)
    }

    private fun onKopratifLoaded(data: MyKopratifListRS?) = data?.apply {

        // Loading is hidden even when no record matches.
        hideLoading()
        data.records?.firstOrNull() {

            // A match needs both accountIds non-null and equal, so a fragment started without a
            // card never picks one from the list.
            it.accountId?.contentEquals(kopratif?.accountId) == true

        }?.let {

            kopratif = it
            DebugLog.logDebug("MyKopratif Data found")

            // Update kopratif
            updateCardUi()
        }
    }

    private fun fetchKopratif(retry: Boolean) {
        showLoading()
        homeViewModel.getMyKopraTifList(retry)
    }

    private val homeViewModel: HomeViewModel by viewModelDelegate

    private fun initialize() {

        arguments?.apply {

            // The argument key is the class's simple name, so the sender must use the same key.
            if (this.containsKey(MyKopratif::class.java.simpleName)) {
                kopratif = getParcelable(MyKopratif::class.java.simpleName)
            }
        }

        // Runs from onViewCreated because the observers need viewLifecycleOwner and every step
        // uses binding.
        observeViewModel()
        updateCardUi()
        setupClickListeners()
    }


    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMyKopratifQrBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialize()
    }

}
