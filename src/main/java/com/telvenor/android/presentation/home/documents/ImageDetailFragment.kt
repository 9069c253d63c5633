/*
 * Shows one image full size, loading it from the "url" argument when the device is online and
 * otherwise from a file of the same name in the app's "Faqs" downloads folder. onCreateView
 * inflates the binding first, and the later onActivityCreated call loads the image into it.
 */
package com.telvenor.android.presentation.home.documents

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.ImageDetailBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.utility.getFileNameFromPath
import com.telvenor.android.presentation.utility.isNetworkAvailable
import com.telvenor.android.presentation.utility.loadImageSimple
import com.telvenor.gopaymepublic.R
import java.io.File

class ImageDetailFragment : ErrorHandlingFragment() {

    override fun getViewModel(): Nothing? = null

    private lateinit var binding: ImageDetailBinding

    private fun loadImage() {
        // The folder is created on every load, even when online, so the offline branch below can
        // resolve its file path against it.
        val dir = File(context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Faqs")

        if (!dir.exists()) {
            dir.mkdir()
        }

        val url = arguments?.getString("url")

        if (context?.isNetworkAvailable() == true) {
            binding.imageView.loadImageSimple(url ?: "", R.drawable.icn_placeholder_square)
        } else {
            // Offline: show the copy stored in the downloads folder
            val name = url?.getFileNameFromPath()
            // Only the file name part of the URL is kept, so a URL ending in "a.jpg" maps to
            // Faqs/a.jpg.
            val file = File(dir, name)
            binding.imageView.loadImageSimple(file.absolutePath, R.drawable.icn_placeholder_square)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadImage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageDetailBinding.inflate(inflater, container, false)
        return binding.root
    }
}
