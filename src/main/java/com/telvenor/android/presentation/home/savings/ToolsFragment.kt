/*
 * Shows a fixed list of five tool entries in a RecyclerView and sends each tap to
 * HomeActivity.openFragment with that entry's numeric id. onViewCreated calls setUp, which calls
 * populateTools; populateTools builds the items, creates the adapter with its click handler, and
 * attaches the adapter to the binding's list. A tap navigates only when HomeViewModel returns a
 * user with a non-empty loginId, and otherwise shows a login error toast. The two share entries
 * also pass a "sharebyme" boolean so the opened screen can tell them apart.
 */
package com.telvenor.android.presentation.home.savings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.FragmentToolsBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.adapters.ImageItemAdapter
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A fragment representing a list of tool items.
 */
class ToolsFragment : ErrorHandlingFragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentToolsBinding
    /**
     * Koin resolves this lazily, on first access, as a view model scoped to this fragment.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private var toolsAdapter: ImageItemAdapter? = null

    override fun getViewModel(): HomeViewModel = homeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentToolsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        populateTools()
    }

    private fun populateTools() {
        val tools = mutableListOf<SettingMenuItem>()
        tools.add(
            SettingMenuItem(
                6090,
                getString(R.string.tools_school),
                R.drawable.ic_tools_school
            )
        )
        tools.add(
            SettingMenuItem(
                6050,
                getString(R.string.merchants),
                R.drawable.ic_tools_merchant
            )
        )
        tools.add(
            SettingMenuItem(
                6080,
                getString(R.string.my_ecards),
                R.drawable.ic_tools_myecards
            )
        )
        tools.add(
            SettingMenuItem(
                6069,
                getString(R.string.share_by_me),
                R.drawable.ic_tools_shared_by_me
            )
        )
        tools.add(
            SettingMenuItem(
                6070,
                getString(R.string.share_with_me),
                R.drawable.ic_tools_shared_with_me
            )
        )
        toolsAdapter = ImageItemAdapter(onClick = { tool ->
            if (homeViewModel.getUser() != null && !homeViewModel.getUser()?.loginId.isNullOrEmpty()) {
                when (tool.id) {
                    // The cast requires this fragment to be hosted by HomeActivity.
                    6050 -> (activity as HomeActivity).openFragment(6050)
                    6080 -> (activity as HomeActivity).openFragment(6080)
                    6090 -> (activity as HomeActivity).openFragment(6090)
                    6069 -> {
                        val bundle = Bundle()
                        // The two share entries differ only by this flag and by their id.
                        bundle.putBoolean("sharebyme", true)
                        (activity as HomeActivity).openFragment(6069, bundle)
                    }
                    6070 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("sharebyme", false)
                        (activity as HomeActivity).openFragment(6070, bundle)
                    }
                }
            } else {
                // context is null once the fragment is detached, and in that case the toast is
                // skipped.
                context?.let {
                    showToast(it, getString(R.string.error_login))
                }
            }
        })
        toolsAdapter?.prependItems(tools)
        // The layout manager is set before the adapter, so the list can lay out its items as soon
        // as the adapter is attached.
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
        binding.recyclerView.adapter = toolsAdapter

    }
}
