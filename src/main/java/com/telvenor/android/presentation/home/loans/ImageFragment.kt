/*
 * Inflates the image layout and hands ErrorHandlingFragment a Koin-provided HomeViewModel through
 * getViewModel. The binding is assigned in onCreateView, which runs before onViewCreated calls
 * initViews.
 */
package com.telvenor.android.presentation.home.loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentImageBinding
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageFragment : ErrorHandlingFragment() {

    /**
     * Assigned in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentImageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Koin resolves this lazily on first access, which happens when getViewModel is called.
     */
    private val homeViewModel by viewModel<HomeViewModel>()
    override fun getViewModel(): HomeViewModel = homeViewModel

    private fun initViews() {
    }

}
