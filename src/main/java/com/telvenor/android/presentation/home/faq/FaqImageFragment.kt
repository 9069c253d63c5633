/*
 * Shows one FAQ image whose address arrives in the "url" argument. When a network is reported it
 * loads that address; otherwise it loads the file of the same name inside the Faqs folder under
 * the app's external downloads directory. The binding is assigned in onCreateView and read by
 * loadImage from onViewCreated, so loadImage must not run before the view exists. The constructor
 * flag chooses which of two image views is shown and loaded, and the other is hidden.
 */
package com.telvenor.android.presentation.home.faq

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentImageImageBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.android.presentation.utility.loadRoundedImageSimple
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import java.io.File

/**
 * Only an explicit true selects the rounded view, so null behaves like false.
 */
class FaqImageFragment(private val isRounded: Boolean? = false) : ErrorHandlingFragment() {

    private var rounded: Boolean? = isRounded

    private lateinit var binding: FragmentImageImageBinding

    /**
     * Returning null means this fragment hands no view model to ErrorHandlingFragment.
     */
    override fun getViewModel(): Nothing? {
        return null
    }

    private fun loadImage() {
        // The folder is created here if absent, although this method only reads from it.
        val faqDirectory = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")
        if (!faqDirectory.exists()) {
            faqDirectory.mkdir()
        }
        // A missing argument leaves url null, which the online branch turns into an empty string
        // to load.
        val url = arguments?.getString("url")

        // Offline: fall back to the copy previously downloaded into the FAQ folder
        val urlToLoad = if(context?.isNetworkAvailable() == true) {
            url ?: ""
        } else {
            // The offline path keeps only the name that getFileNameFromPath derives from the url
            // and resolves it inside faqDirectory.
            val fileName = url?.getFileNameFromPath() ?: ""
            val fileAbsolutePath = File(faqDirectory, fileName).absolutePath ?: ""
            fileAbsolutePath
        }

        // Both views are toggled on every load so exactly one is visible; rounded uses the banner
        // placeholder and square uses the square one.
        if(rounded == true){
            binding.imageView.hideView()
            binding.imageViewRound.showView()
            binding.imageViewRound.loadRoundedImageSimple(urlToLoad, R.drawable.icn_placeholder_banner)
        } else {
            binding.imageView.showView()
            binding.imageViewRound.hideView()
            binding.imageView.loadImageSimple(urlToLoad, R.drawable.icn_placeholder_square)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            rounded = savedInstanceState.getBoolean("isRounded")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isRounded", rounded == true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadImage()
    }
}
