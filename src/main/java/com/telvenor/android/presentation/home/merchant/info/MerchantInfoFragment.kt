/*
 * Shows the stored merchant's profile: a header image pager, the name, social-link icons and four
 * icon menus, each in its own RecyclerView. setupViews registers the ViewModel observers, then
 * reads the merchant JSON from Prefs, and only when it is non-empty parses it and builds the
 * header and menus. Bookmark state runs in a loop: loadQrCode asks checkBookmark,
 * checkBookmarkResult rebuilds the bookmark menu, and the add and remove results call loadQrCode
 * again so the menu follows the new state. The QR dialog opens only from the identity row, which
 * sets qrPending so that the bitmap observer shows a dialog for that tap alone.
 */
package com.telvenor.android.presentation.home.merchant.info

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.telvenor.android.binding.MerchantInfoBinding
import com.telvenor.android.model.BookmarkActionResponse
import com.telvenor.android.model.FaqModel
import com.telvenor.android.model.MerchantDetail
import com.telvenor.android.model.SettingMenuItem
import com.telvenor.android.presentation.core.ErrorHandlingFragment
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.adapters.IconItemAdapter
import com.telvenor.android.presentation.home.extras.QrDialog
import com.telvenor.android.presentation.home.faq.adapter.FaqImagesPagerAdapter
import com.telvenor.android.presentation.utility.dialPhoneNumber
import com.telvenor.android.presentation.utility.hideView
import com.telvenor.android.presentation.utility.openMapAddress
import com.telvenor.android.presentation.utility.openMapCoordinates
import com.telvenor.android.presentation.utility.openUrl
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.showView
import com.telvenor.gopaymepublic.R
import com.pixplicity.easyprefs.library.Prefs
import org.koin.androidx.viewmodel.ext.android.viewModel

class MerchantInfoFragment : ErrorHandlingFragment() {
    /**
     * Assigned in onCreateView, so it is read only from onViewCreated onward.
     */
    private lateinit var binding: MerchantInfoBinding
    /**
     * Assigned in setupViews only when the stored JSON is non-empty; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var merchantInfo: MerchantDetail
    /**
     * Koin-provided ViewModel, also handed to the base class through getViewModel.
     */
    private val requireMerchantViewModel: HomeViewModel by viewModel()
    private var imagePagerAdapter: FaqImagesPagerAdapter? = null
    /**
     * True from a tap on the identity row until the first non-null bitmap arrives; bitmap
     * emissions at other times are ignored.
     */
    private var qrPending = false

    /**
     * One adapter per list: menuAdapter on recyclerView1, visitorAdapter on 2, bookmarkAdapter on
     * 3, merchantMenuAdapter on 4.
     */
    private var menuAdapter: IconItemAdapter? = null
    private var visitorAdapter: IconItemAdapter? = null
    private var bookmarkAdapter: IconItemAdapter? = null
    private var merchantMenuAdapter: IconItemAdapter? = null

    override fun getViewModel(): HomeViewModel {
        return requireMerchantViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         binding = MerchantInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    private fun setupViews() {
        // Observers are registered before bindMerchantInfo sends the first bookmark check.
        observeViewModel()
        context?.let {
            // One divider instance is shared by recyclerView1, 2 and 4; the bookmark list on
            // recyclerView3 gets none, and the !! throws if the drawable cannot be loaded.
            val divider = DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
            divider.setDrawable(ContextCompat.getDrawable(it, R.drawable.divider_line)!!)
            binding.recyclerView1.addItemDecoration(
                divider
            )
            binding.recyclerView2.addItemDecoration(
                divider
            )
            binding.recyclerView4.addItemDecoration(
                divider
            )
        }
        // The empty default means no merchant is stored; then only the dividers and observers are
        // set up and nothing is bound.
        val strMerchantInfo = Prefs.getString("pref_merchant_info", "")
        if (strMerchantInfo.isNotEmpty()) {
            // Gson throws on malformed JSON, so a corrupt preference fails here before any
            // binding.
            merchantInfo = Gson().fromJson(strMerchantInfo, MerchantDetail::class.java)
            bindMerchantInfo()
            setupMenu()
            setupVisitorCount()
            setupMerchantActions()
        }
    }
    private fun setupMenu() {
        // Clicks dispatch on the row id; the ids match the rows built further down, and any other
        // id shows a coming-soon toast.
        menuAdapter = IconItemAdapter {
            when (it.id) {
                // Only reachable when the vendor row exists; passes the menu name and merchant id
                // to the fragment opened under the same id 6000.
                6000 -> {
                    val bundle = Bundle()
                    bundle.putString("extra_title", merchantInfo.info?.menuName ?: "")
                    bundle.putString("merchantid", merchantInfo.info?.merchantId ?: "")
                    (activity as HomeActivity).openFragment(6000, bundle)
                }
                6001 -> {
                    context?.let { context ->
                        dialPhoneNumber(context, merchantInfo.info?.phone ?: "")
                    }
                }
                6002 -> {
                    val info = merchantInfo.info
                    // The !! on latitude relies on this non-empty check; longitude alone may be
                    // missing and is then passed as an empty string.
                    if (!info?.latitude.isNullOrEmpty()) {
                        context?.let { context ->
                            openMapCoordinates(
                                context,
                                info?.latitude!!,
                                info?.longitude ?: ""
                            )
                        }
                    } else {
                        context?.let { context ->
                            showToast(context, getString(R.string.location_not_found))
                        }
                    }
                }
                6003 -> {
                    // Null photo images become empty strings, so the list keeps one entry per
                    // photo; a null photo list gives an empty list, passed keyed by the FaqModel
                    // class simple name.
                    val faqModel = FaqModel()
                    val list = ArrayList<String>()
                    merchantInfo.photo?.forEach { photo ->
                        list.add(photo.image ?: "")
                    }
                    faqModel.images = list
                    val bundle = Bundle()
                    bundle.putParcelable(FaqModel::class.simpleName, faqModel)
                    (activity as HomeActivity).openFragment(49971,bundle)
                }
                6004 -> {
                    // The loader shown here is hidden only in showQrDialog, once a non-null bitmap
                    // arrives.
                    qrPending = true
                    showLoading()
                    requireMerchantViewModel.shareText(merchantInfo.info?.merchantCode ?: "")
                }
                6005 -> {
                    val info = merchantInfo.info
                    if (!info?.address.isNullOrEmpty()) {
                        context?.let { context ->
                            openMapAddress(context, info?.address!!)
                        }
                    } else {
                        context?.let { context ->
                            showToast(context, getString(R.string.location_not_found))
                        }
                    }
                }
                else -> {
                    context?.let { context ->
                        showToast(
                            context, getString(R.string.coming_soon)
                        )
                    }
                }
            }
        }.also { binding.recyclerView1.adapter = it }
        // Rows are added in a fixed order; the vendor row comes first and appears only when vendor
        // equals "YES" exactly, so "yes" yields five rows instead of six.
        val menuItems = ArrayList<SettingMenuItem>()
        val info = merchantInfo.info
        if (!info?.vendor.isNullOrEmpty() && info?.vendor == "YES") {
            menuItems.add(
                SettingMenuItem(
                    6000,
                    merchantInfo.info?.menuName ?: "",
                    R.drawable.ic_mer_vendor
                )
            )
        }
        menuItems.add(
            SettingMenuItem(
                6001,
                merchantInfo.info?.phone ?: "",
                R.drawable.ic_mer_telephone
            )
        )
        menuItems.add(
            SettingMenuItem(
                6002,
                "Share Location",
                R.drawable.ic_mer_share_location
            )
        )
        menuItems.add(
            SettingMenuItem(
                6003,
                "Official Album",
                R.drawable.ic_mer_official_album
            )
        )
        // The identity row shows the merchant code as its title and a QR icon on the right.
        menuItems.add(
            SettingMenuItem(
                6004,
                merchantInfo.info?.merchantCode ?: "",
                R.drawable.ic_mer_identitity,
                rightIcon = R.drawable.icn_m_qr_generate
            )
        )
        menuItems.add(
            SettingMenuItem(
                6005,
                merchantInfo.info?.address ?: "",
                R.drawable.ic_mer_business_address
            )
        )
        // Clearing before prepending makes the call replace the rows instead of adding to them.
        menuAdapter?.clearItems()
        menuAdapter?.prependItems(menuItems)
    }
    private fun setupVisitorCount() {
        // The visitor list holds one display row; every tap, whatever its id, shows the
        // coming-soon toast.
        visitorAdapter = IconItemAdapter {
            when (it.id) {
                else -> {
                    context?.let { context ->
                        showToast(
                            context, getString(R.string.coming_soon)
                        )
                    }
                }
            }
        }.also { binding.recyclerView2.adapter = it }
        val items = ArrayList<SettingMenuItem>()
        // When info or the count is null this yields an empty string.
        val visitorCount: String = merchantInfo.info?.visitorCount?.toString() ?: "";
        // The count is shown through the extra slot, so an empty string leaves that slot blank.
        items.add(
            SettingMenuItem(
                6010,
                "Visitor Count",
                R.drawable.ic_mer_visitor_count,
                extra = visitorCount
            )
        )

        visitorAdapter?.clearItems()
        visitorAdapter?.prependItems(items)
    }
    private fun showBookmarkMenu(response :BookmarkActionResponse) {
        // A new adapter is built on every bookmark check result, and a tap picks its action by
        // comparing the row title with the add string, not by id.
        bookmarkAdapter = IconItemAdapter {
            if (requireMerchantViewModel.user != null) {
                if (it.title == getString(R.string.add_to_bookmark)) {
                    showLoading()
                    // The result returns through addToBookmarkResult to onMerchantChanged, which
                    // hides the loader.
                    requireMerchantViewModel.addToBookmark(merchantInfo.info?.merchantCode ?: "")
                } else {
                    context?.let { context ->
                        showAlertDialogWithDefaults(
                            context,
                            getString(R.string.app_name),
                            "${getString(R.string.bookmark_action_warning)}",
                            getString(R.string.remove),
                            { dialog, _ ->
                                dialog.dismiss()
                                showLoading()
                                // The result returns through removeFromBookmarkResult to
                                // onMerchantLoaded, which hides the loader.
                                requireMerchantViewModel.removeFromBookmark(merchantInfo.info?.merchantCode ?: "")
                            },
                            getString(R.string.cancel),
                            { dialog, _ -> dialog.dismiss() }
                        )
                    }
                }
            } else {
                context?.let { context ->
                    showToast(context, getString(R.string.error_login))
                }
            }
        }.also { binding.recyclerView3.adapter = it }
        val items = ArrayList<SettingMenuItem>()
        // The remove row appears only when a user exists, isStatus is true and bookmark is exactly
        // true; a logged-out user, a false status or a null or false bookmark all give the add
        // row.
        if (requireMerchantViewModel.user != null && response.isStatus) {
            if(response.bookmark == true){
                items.add(
                    SettingMenuItem(
                        6023,
                        getString(R.string.remove_from_bookmark),
                        R.drawable.ic_mer_bookmarks
                    )
                )
            }else{
                items.add(
                    SettingMenuItem(
                        6023,
                        getString(R.string.add_to_bookmark),
                        R.drawable.ic_mer_bookmarks
                    )
                )
            }

        } else {
            items.add(
                SettingMenuItem(
                    6023,
                    getString(R.string.add_to_bookmark),
                    R.drawable.ic_mer_bookmarks
                )
            )
        }
        // The list always ends with exactly one row under id 6023.
        bookmarkAdapter?.clearItems()
        bookmarkAdapter?.prependItems(items)
    }
    private fun setupMerchantActions() {
        merchantMenuAdapter = IconItemAdapter {
            when (it.id) {
                // On confirmation the stored merchant JSON is cleared before refreshMerchant, so a
                // later setupViews finds an empty preference and skips binding.
                6020 -> {
                    context?.let { context ->
                        showAlertDialogWithDefaults(
                            context,
                            getString(R.string.app_name),
                            "${getString(R.string.are_you_sure_change_merchant)}",
                            getString(R.string.yes),
                            { dialog, _ ->
                                dialog.dismiss()
                                Prefs.putString("pref_merchant_info", "")
                                (activity as HomeActivity).refreshMerchant()
                            },
                            getString(R.string.cancel),
                            { dialog, _ -> dialog.dismiss() }
                        )
                    }
                }
                6022 -> {
                    // Needs a non-empty loginId, while the bookmark row only needs a non-null
                    // user.
                    if (!requireMerchantViewModel.user?.loginId.isNullOrEmpty()) {
                        (activity as HomeActivity).openFragment(6022)
                    } else {
                        context?.let { context ->
                            showToast(context, getString(R.string.error_login))
                        }
                    }
                }
                else -> {
                    context?.let { context ->
                        showToast(
                            context, getString(R.string.coming_soon)
                        )
                    }
                }
            }
        }.also { binding.recyclerView4.adapter = it }
        val menuItems = ArrayList<SettingMenuItem>()
        menuItems.add(
            SettingMenuItem(
                6020,
                "Change Merchant",
                R.drawable.ic_mer_change_merchant
            )
        )
        // Scan QR has no branch above, so a tap falls to the coming-soon toast.
        menuItems.add(
            SettingMenuItem(
                6021,
                "Scan QR",
                R.drawable.ic_mer_scan_qr
            ))
        menuItems.add(
            SettingMenuItem(
                6022,
                "Bookmarks",
                R.drawable.ic_mer_bookmarks
            ))
        merchantMenuAdapter?.clearItems()
        merchantMenuAdapter?.prependItems(menuItems)
    }

    private fun bindMerchantInfo(){
        // A null or empty header list hides the whole header block; null images become empty
        // strings, so the pager gets one page per header entry.
        if (!merchantInfo.header.isNullOrEmpty()) {
            val list = ArrayList<String>()
            merchantInfo.header?.forEach { photo ->
                var image = ""
                image = photo.image ?: ""
                list.add(image)
            }
            imagePagerAdapter = FaqImagesPagerAdapter(childFragmentManager, list, true)
            binding.viewPager.adapter = imagePagerAdapter
            // The dots indicator is attached after the adapter is set so it reads that adapter's
            // pages.
            binding.dotsIndicator.setViewPager(binding.viewPager)
            showView(binding.llHeader)
        }else{
            hideView(binding.llHeader)
        }
        // With a null info the name, icons and bookmark check are skipped, so recyclerView3 never
        // gets an adapter.
        if(merchantInfo.info!=null) {
            binding.tvStoreName.text = merchantInfo.info?.merchantName
            // An icon switches to its "on" drawable only when its link is non-empty; otherwise it
            // keeps the drawable from the layout.
            if (!merchantInfo.info?.whatsapp.isNullOrEmpty()) {
                binding.ivWhatsApp.setImageResource(R.drawable.ic_profile_wp_on)
            }
            if (!merchantInfo.info?.facebook.isNullOrEmpty()) {
                binding.ivFacebook.setImageResource(R.drawable.facebookpng)
            }
            if (!merchantInfo.info?.instagram.isNullOrEmpty()) {
                binding.ivInstagram.setImageResource(R.drawable.ic_profile_insta_on)
            }
            if (!merchantInfo.info?.twitter.isNullOrEmpty()) {
                binding.ivTwitter.setImageResource(R.drawable.ic_profile_tw_on)
            }
            if (!merchantInfo.info?.youtube.isNullOrEmpty()) {
                binding.ivYouTube.setImageResource(R.drawable.ic_profile_youtub_on)
            }
            if (!merchantInfo.info?.telegram.isNullOrEmpty()) {
                binding.ivTelegram.setImageResource(R.drawable.ic_profile_tele_on)
            }
            if (!merchantInfo.info?.website.isNullOrEmpty()) {
                binding.ivWebsite.setImageResource(R.drawable.ic_profile_www_on)
            }
            loadQrCode(merchantInfo.info?.merchantCode ?: "")
        }

        // Listeners are attached for every icon; each handler checks its link again, so a tap on
        // an icon without a link does nothing.
        binding.ivWhatsApp.setOnClickListener { openWhatsapp(merchantInfo,it) }
        binding.ivInstagram.setOnClickListener { openInstagram(merchantInfo,it)  }
        binding.ivFacebook.setOnClickListener { openFacebook(merchantInfo,it) }
        binding.ivTwitter.setOnClickListener { openTwitter(merchantInfo,it) }
        binding.ivYouTube.setOnClickListener { openYoutube(merchantInfo,it)  }
        binding.ivTelegram.setOnClickListener { shareTelegram(merchantInfo,it)  }
        binding.ivWebsite.setOnClickListener { openWebsite(merchantInfo,it) }
    }
    private fun openInstagram(info: MerchantDetail, view :View) {
        // The !! relies on the non-empty check above; openUrl receives the stored value unchanged.
        if (!info.info?.instagram.isNullOrEmpty()) {
            context?.let { context -> openUrl(context, info.info?.instagram!!) }
        }
    }
    private fun openFacebook(info: MerchantDetail, view :View) {
        if (!info.info?.facebook.isNullOrEmpty()) {
            context?.let { context -> openUrl(context, info.info?.facebook!!) }
        }
    }
    private fun openTwitter(info: MerchantDetail, view :View) {
        if (!info.info?.twitter.isNullOrEmpty()) {
            context?.let { context -> openUrl(context, info.info?.twitter!!) }
        }
    }
    private fun openYoutube(info: MerchantDetail, view :View) {
        if (!info.info?.youtube.isNullOrEmpty()) {
            context?.let { context -> openUrl(context, info.info?.youtube!!) }
        }
    }
    private fun shareTelegram(info: MerchantDetail, view :View) {
        // The Telegram value only gates this path and serves as the fallback link; the chooser
        // sends the fixed text "Hi" to the Telegram package.
        if (!info.info?.telegram.isNullOrEmpty()) {
            try {
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.setPackage("org.telegram.messenger")
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi")
                requireActivity().startActivity(
                    Intent.createChooser(
                        sendIntent,
                        "Share with"
                    )
                )
            } catch (e: Exception) {
                // Without the Telegram app, open the merchant's Telegram link instead
                context?.let { context -> openUrl(context, info.info?.telegram!!) }
                e.printStackTrace()
            }
        }
    }

    private fun openWebsite(info: MerchantDetail, view :View) {
        if (!info.info?.website.isNullOrEmpty()) {
            context?.let { context -> openUrl(context, info.info?.website!!) }
        }
    }
    private fun openWhatsapp(info: MerchantDetail, view :View) {
        if (!info.info?.whatsapp.isNullOrEmpty()) {
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=" + info.info?.whatsapp)
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(sendIntent)
        }
    }
    private fun showQrDialog(bitmap: Bitmap?) {
        // A null bitmap leaves the loader showing; the observer already filters null before
        // calling this.
        if (bitmap != null) {
            hideLoading()
            val nl = "\n"
            val url = "https://www.merchant-portal.example/" + merchantInfo.info?.merchantCode
            val info =
                "Merchant Name: ${merchantInfo.info?.merchantName ?: ""}${nl}Merchant Phone: ${(merchantInfo.info?.phone ?: "")}${nl}$url"
            val dialog = QrDialog(bitmap, info)
            dialog.show(childFragmentManager, dialog.tag)
        }
    }
    private fun observeViewModel() {
        // Both bookmark action results lead back through loadQrCode to checkBookmark, and that
        // check result rebuilds the bookmark menu.
        requireMerchantViewModel.addToBookmarkResult.observe(viewLifecycleOwner, ::onMerchantChanged)
        requireMerchantViewModel.removeFromBookmarkResult.observe(viewLifecycleOwner, ::onMerchantLoaded)
        requireMerchantViewModel.checkBookmarkResult.observe(viewLifecycleOwner, ::onBookmarkChanged)
        requireMerchantViewModel.downloadedBitmapResult.observe(viewLifecycleOwner) { bitmap ->
            if (qrPending && bitmap != null) {
                qrPending = false
                showQrDialog(bitmap)
            }
        }
    }
    private fun onMerchantChanged(response: BookmarkActionResponse?) {
        hideLoading()
        // A null response only hides the loader, so the bookmark menu keeps its previous rows.
        if (response != null) {
            loadQrCode(merchantInfo.info?.merchantCode ?: "")
        }
    }
    private fun onMerchantLoaded(response: BookmarkActionResponse?) {
        hideLoading()
        if (response != null) {
            loadQrCode(merchantInfo.info?.merchantCode ?: "")
        }
    }
    /**
     * Each check result replaces the bookmark menu with one built from that response.
     */
    private fun onBookmarkChanged(response: BookmarkActionResponse) {
        hideLoading()
        showBookmarkMenu(response)
    }
    // Shows the loader and asks for the merchant's current bookmark state
    private fun loadQrCode(merchantCode: String) {
        showLoading()
        // The loader shown here is hidden in onBookmarkChanged when the check result arrives.
        requireMerchantViewModel.checkBookmark(merchantCode)
    }
}
