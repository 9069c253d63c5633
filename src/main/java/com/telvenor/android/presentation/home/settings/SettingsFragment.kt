/*
 * Builds the settings menu as a fixed list of entries, each with a numeric id, a localized title
 * and an icon, and hands the list to an ImageItemAdapter. The click callback dispatches on the
 * entry id to an info dialog, a HomeActivity.openFragment call, a theme toggle or a "coming soon"
 * toast. The screen also shows a version label and opens a feedback dialog from the contact-us
 * link. The handlers cast the host activity with the non-nullable as, so the host must be a
 * HomeActivity (or a BaseActivity for the theme entry), or a ClassCastException is thrown.
 */
package com.telvenor.android.presentation.home.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvenor.android.binding.SettingsBinding
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.core.BaseViewModel
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.adapters.ImageItemAdapter
import com.telvenor.android.presentation.home.extras.FeedbackDialog
import com.telvenor.android.presentation.utility.CustomLinearLayoutManager
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : ErrorHandlingFragment() {

	private lateinit var binding: SettingsBinding
	private val viewModel: HomeViewModel by viewModel<HomeViewModel>()
	private var adapter: ImageItemAdapter? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = SettingsBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * binding was inflated in onCreateView, and every setup call below depends on it.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupHeader()
		setupObservers()
		setupMenuItems()
		setupVersionInfo()
	}

	override fun getViewModel(): BaseViewModel = viewModel

	private fun setupHeader() {
	}

	private fun setupObservers() {

	}

	private fun setupMenuItems() {
		// Each entry's id is the key the click handler switches on, so a new entry needs a
		// matching branch or it falls to the toast.
		val dataList = mutableListOf<SettingMenuItem>()

		var title = getString(R.string.dev_docs_reference)
		dataList.add(SettingMenuItem(50001, title, R.drawable.ic_app_dev_doc))

		title = getString(R.string.location)
		dataList.add(SettingMenuItem(3000, title, R.drawable.icn_m_locations))

		title = getString(R.string.setting_menu_faq)
		dataList.add(SettingMenuItem(3001, title, R.drawable.icn_m_faqs))

		title = getString(R.string.add_new_valuable)
		dataList.add(SettingMenuItem(3010, title, R.drawable.icn_m_qr_generate))

		title = getString(R.string.my_kopratif)
		dataList.add(SettingMenuItem(5045, title, R.drawable.icn_manage_eo))

		title = getString(R.string.loan_application)
		dataList.add(SettingMenuItem(5046, title, R.drawable.ic_s_statement))

		title = getString(R.string.guarantor_approval)
		dataList.add(SettingMenuItem(5049, title, R.drawable.ic_change_pin))

		title = getString(R.string.deposit_alert)
		dataList.add(SettingMenuItem(5052, title, R.drawable.icn_m_maintenance))

		title = getString(R.string.add_business)
		dataList.add(SettingMenuItem(3002, title, R.drawable.ic_mer_business_address))

		title = getString(R.string.setting_menu_server_status)
		dataList.add(SettingMenuItem(5063, title, R.drawable.icn_m_admin_login))

		title = getString(R.string.setting_menu_color_mode)
		dataList.add(SettingMenuItem(5051, title, R.drawable.setting_mode))


		// Menu click handling by item id
		adapter = ImageItemAdapter(onClick = {

			when (it.id) {
				// Opens an alert titled with the app name whose message repeats the menu label,
				// and OK just dismisses it.
				50001 -> {
					context?.let { ctx ->
						ctx.showAlertDialogWithDefaults(
							title = getString(R.string.app_name),
							msg = getString(R.string.dev_docs_reference),
							positiveText = getString(R.string.ok),
							positiveListener = { dialog, _ ->
								dialog.dismiss()
							}
						)
					}
				}

				// The id itself is passed to openFragment, so HomeActivity decides the
				// destination.
				3000 -> {
					(activity as HomeActivity).openFragment(it.id)
				}

				3001 -> {
					(activity as HomeActivity).openFragment(it.id)
				}

				3002 -> {
					(activity as HomeActivity).openFragment(it.id)
				}

				5052 -> {
					(activity as HomeActivity).openFragment(it.id)
				}

				5045 -> {
					// Gated on SessionStore.isLoggedIn, so signed-out users go to the home tab
					// instead, and the same rule applies to 5046 and 5049.
					if (SessionStore.isLoggedIn())
						(activity as HomeActivity).openFragment(it.id)
					else
						(activity as HomeActivity).selectHomeTab()
				}

				5046 -> {
					if (SessionStore.isLoggedIn())
						(activity as HomeActivity).openFragment(it.id)
					else
						(activity as HomeActivity).selectHomeTab()
				}

				5049 -> {
					if (SessionStore.isLoggedIn())
						(activity as HomeActivity).openFragment(it.id)
					else
						(activity as HomeActivity).selectHomeTab()
				}

				// Goes through BaseActivity rather than HomeActivity, so only that cast is needed
				// here.
				5051 -> {
					(activity as BaseActivity).toggleThemeMode()
				}

				3010 -> {
					(activity as HomeActivity).openFragment(it.id)
				}

				// Behaves the same as the else branch: a toast with the coming_soon string.
				5063 -> {
					context?.let { ctx ->
						val message = getString(R.string.coming_soon)
						ctx.showToast(message)
					}
				}

				else -> {
					// Any id without its own branch ends up here.
					context?.let { ctx ->
						val message = getString(R.string.coming_soon)
						ctx.showToast(message)
					}
				}
			}
		})

		// Set adapter data
		adapter?.prependItems(dataList)

		// Setup RecyclerView
		binding.recyclerView.layoutManager = CustomLinearLayoutManager(context)
		binding.recyclerView.adapter = adapter
	}

	private fun setupVersionInfo() {
		// The label text is set literally here and then made visible.
		binding.tvAppVersion.text = "v1.2"
		binding.tvAppVersion.showView()

		binding.tvContactUs.setOnClickListener {
			showFeedbackDialog()
		}
	}

	private fun showFeedbackDialog() {
		val dialog = FeedbackDialog(
			onDismiss = {
			}
		)
		// Shown through childFragmentManager, so the dialog belongs to this fragment's own
		// fragment manager.
		dialog.show(childFragmentManager, dialog.tag)
	}
}
