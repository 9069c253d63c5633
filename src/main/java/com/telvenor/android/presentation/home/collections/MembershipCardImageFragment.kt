/*
 * Displays a membership card image whose address arrives in the "url" argument. When the network
 * is available the image loads straight from that address; otherwise it loads from a file of the
 * same name in a "Faqs" folder under the app's external Downloads directory. Both the Share and
 * Download buttons show a loading state and ask the shared HomeViewModel to download the current
 * imageUrl. The downloadFileResult observer then hides loading and, for a non-empty path, offers a
 * dialog whose Share action wraps that file in a FileProvider content URI for shareImage. Setup
 * runs from onActivityCreated, so binding and viewLifecycleOwner already exist.
 */
package com.telvenor.android.presentation.home.collections

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.telvenor.android.binding.MembershipCardImageBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.shareImage
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

class MembershipCardImageFragment : ErrorHandlingFragment() {

    /**
     * Assigned in onCreateView; every other method reads it and therefore must run after
     * onCreateView.
     */
    private lateinit var binding: MembershipCardImageBinding
    
    /**
     * Koin supplies the view model with no parameters; getViewModel exposes the same instance.
     */
    private val homeViewModel by viewModel<HomeViewModel> {
        parametersOf()
    }

    /**
     * Holds the remote address from the arguments. When offline it is replaced by a local absolute
     * path, and requestDownload sends whatever value it holds at click time.
     */
    private var imageUrl: String? = ""

    private fun setupToolbar() {
        binding.toolbarMain.toolbarTitle.text = getString(R.string.membership_card)
        binding.toolbarMain.toolbar.setNavigationIcon(
            R.drawable.ic_arrow_back_white
        )
        binding.toolbarMain.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun setupClickListeners() {
        binding.btnShare.setOnClickListener {
            requestDownload(true)
        }

        binding.btnDownload.setOnClickListener {
            requestDownload(false)
        }
    }

    private fun initViews() {
        setupToolbar()

        // Null values are ignored. An empty path hides loading but shows no dialog. The observer
        // is bound to the view lifecycle, so it stops when the view is destroyed.
        homeViewModel.downloadFileResult.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                hideLoading()
                if (it.isNotEmpty()) {
                    showDownloadSuccessDialog(it)
                }
            }
        })

        setupClickListeners()

        // This folder is where the offline branch below looks for the image by file name. mkdir
        // creates only this last level.
        var requestFolder = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")
        if (!requestFolder.exists())
            requestFolder.mkdir()


        imageUrl = arguments?.getString("url")

        // Online: the remote address is loaded directly, and a null argument is passed as an empty
        // string.
        if (context != null && context!!.isNetworkAvailable()) {
            binding.photoView.loadImageSimple(
                imageUrl ?: "",
                R.drawable.icn_placeholder_square
            )
        } else {
            // Offline: only the file name from the address is kept. imageUrl is overwritten with
            // the local path, so later download requests use that path instead of the remote
            // address.
            var fileName = imageUrl?.let { it.getFileNameFromPath() }
            imageUrl = File(requestFolder, fileName).absolutePath
            binding.photoView.loadImageSimple(
                imageUrl ?: "",
                R.drawable.icn_placeholder_square
            )
        }
    }

    private fun showDownloadSuccessDialog(url: String) {
        context?.let {
            it.showAlertDialog(
                getString(R.string.app_name),
                getString(R.string.file_download_successfully),
                getString(R.string.share),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // The url here is the path delivered by downloadFileResult, not the image
                    // address.
                    openFile(url)
                },
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }
            )
        }
    }

    private fun openFile(url: String) {
        val file = File(url)

        // A missing or zero-length file is skipped with no message to the user.
        if (file.exists() && file.length() > 0) {
            DebugLog.logDebug("File path : " + file.absolutePath)
            // The authority is the package name plus ".fileprovider". getUriForFile throws
            // IllegalArgumentException if the file lies outside the provider's configured paths.
            val uri: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".fileprovider",
                file /*<-- File object*/
            )
            context?.let {
                it.shareImage(uri)
            }
        }
    }

    /**
     * Share and Download both end up here. Loading stays visible until downloadFileResult delivers
     * a non-null value.
     */
    private fun requestDownload(isDownload: Boolean) {
        showLoading()
        homeViewModel.downloadFile(imageUrl ?: "")
    }

    override fun getViewModel(): HomeViewModel {
        return homeViewModel
    }

    /**
     * View setup happens here rather than in onViewCreated, once the view and its lifecycle owner
     * exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MembershipCardImageBinding.inflate(inflater, container, false)
        return binding.root
    }
}
