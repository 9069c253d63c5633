/*
 * Hosts the main screen. onCreate builds the toolbar and the bottom navigation and reads the
 * current tab index from MyApplication's session state. On a fresh start only, it puts that tab's
 * root from tabRoot into R.id.container, then any screen named by the pageRedirect extra. The same
 * index picks the toolbar title from tabIds and the root in tabRoot, so the two must stay in step.
 * Other screens are opened by numeric id through openFragment, which builds a new fragment for the
 * id and replaces the container's content with it.
 */
package com.telvenor.android.presentation.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.telvenor.android.MyApplication
import com.telvenor.android.binding.ActivityHomeBinding
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.loginsignup.changepin.AccountMenuFragment
import com.telvenor.android.presentation.loginsignup.changepin.ChangePinFragment
import com.telvenor.android.presentation.loginsignup.changepin.LoginFragment
import com.telvenor.android.presentation.loginsignup.changepin.ManageAccountFragment
import com.telvenor.android.presentation.loginsignup.changepin.ProfileFragment
import com.telvenor.android.presentation.loginsignup.changepin.ProfilePictureFragment
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.home.addbusiness.AddBusinessFragment
import com.telvenor.android.presentation.home.bookmarks.BookmarksFragment
import com.telvenor.android.presentation.home.browse.CategoryDetailFragment
import com.telvenor.android.presentation.home.browse.MerchantListFragment
import com.telvenor.android.presentation.home.browse.VendorProductsFragment
import com.telvenor.android.presentation.home.collections.AddValuableFragment
import com.telvenor.android.presentation.home.collections.CardTabsFragment
import com.telvenor.android.presentation.home.collections.DetailFragment
import com.telvenor.android.presentation.home.collections.KopratifDetailFragment
import com.telvenor.android.presentation.home.collections.KopratifListFragment
import com.telvenor.android.presentation.home.collections.MembershipCardImageFragment
import com.telvenor.android.presentation.home.collections.QrEntryFragment
import com.telvenor.android.presentation.home.documents.ImagePagerFragment
import com.telvenor.android.presentation.home.extras.LocationMapFragment
import com.telvenor.android.presentation.home.faq.FaqDetailFragment
import com.telvenor.android.presentation.home.faq.FaqDownloadFragment
import com.telvenor.android.presentation.home.faq.FaqFragment
import com.telvenor.android.presentation.home.faq.FaqImagesFragment
import com.telvenor.android.presentation.home.fragment.statementdetail.CollectionStatementsFragment
import com.telvenor.android.presentation.home.kopratifdetail.MyKopratifDetailFragment
import com.telvenor.android.presentation.home.merchant.info.MerchantInfoFragment
import com.telvenor.android.presentation.home.merchant.info.ScannerFragment
import com.telvenor.android.presentation.home.settings.SettingsFragment
import com.telvenor.android.presentation.home.workmanager.DailyNotificationUpdateWorker
import com.telvenor.android.presentation.utility.showAlertDialog
import com.telvenor.gopaymepublic.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The home screen: the header toolbar, the bottom navigation with five tabs and the container
 * that shows the selected tab's root screen and every screen opened from it by id.
 * A tab tap restarts this activity with MyApplication's session state as the tab (BaseActivity).
 */
class HomeActivity : BaseActivity() {

    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityHomeBinding

    /**
     * The Koin delegate is lazy, so the view model is resolved on first read and kept for this
     * activity.
     */
    private val homeViewModel: HomeViewModel by viewModel()

    /**
     * BaseActivity takes its error stream from this view model; reading it here also resolves the
     * lazy delegate.
     */
    override fun getErrorSource(): HomeViewModel = homeViewModel

    /** The daily payment reminder (DailyNotificationUpdateService) shown while the app is open. */
    private val dailyNotificationReceiver = object : BroadcastReceiver() {
        // Runs only while the receiver is registered, from onCreate to onDestroy. Reminders
        // broadcast outside that span are not delivered here.
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without a "message" extra still shows an alert, with empty text.
            showAlertDialog(msg = intent.getStringExtra("message") ?: "")
        }
    }

    /**
     * A list position is the tab index. For example, session state 2 gives bottom_nav_menu3 for
     * the title and ToolsFragment in tabRoot, so reordering this list changes the titles without
     * changing the roots.
     */
    private val tabIds = listOf(
        R.id.bottom_nav_menu1, R.id.bottom_nav_menu2, R.id.bottom_nav_menu3,
        R.id.bottom_nav_menu4, R.id.bottom_nav_menu5
    )

    /**
     * The order matters: the navigation is set up and the binding inflated before the menu is
     * searched for the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupBottomNavigation(binding.navigation)
        // The same index drives the title, the root fragment and that fragment's tag.
        val tab = MyApplication.getSessionState()
        // For tab 2, the title is bottom_nav_menu3's title. For an index outside 0 to 4, getOrNull
        // gives null and the title falls back to "".
        val title = tabIds.getOrNull(tab)?.let { binding.navigation.menu.findItem(it).title } ?: ""
        // The menu title is a CharSequence, so toString() turns it into the String setupToolbar
        // takes.
        setupToolbar(
            binding.toolbarHome.toolbar, title.toString(), false,
            -1, ContextCompat.getColor(this, R.color.colorPrimary)
        )

        // After a recreation, the FragmentManager restores the earlier fragments itself. Adding
        // the root or the redirect again would put a second copy into the container.
        if (savedInstanceState == null) {
            // The tag is "tab" plus the index, for example "tab0" for the merchant tab. An index
            // with no root leaves the container empty.
            tabRoot(tab)?.let { replaceFragmentNow(R.id.container, it, "tab$tab") }
            // A screen to show over the tab, asked for by whoever restarted home (the manual loan application).
            intent.getIntExtra("pageRedirect", 0).takeIf { it != 0 }?.let { openFragment(it) }
        }

        // Registration happens on every create and is paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(dailyNotificationReceiver, IntentFilter("intent.action.daily.notification"))
        // The daily payment reminder, scheduled once and kept from then on
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "daily_notification", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(DailyNotificationUpdateWorker::class.java, 1, TimeUnit.DAYS).build()
        )
    }

    /**
     * The unregister comes before super.onDestroy. Without it, LocalBroadcastManager would keep
     * holding the receiver, and through it this activity, after destruction.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dailyNotificationReceiver)
        super.onDestroy()
    }

    /**
     * The root screen of each tab (0 to 4): 1 merchant (ScannerFragment until a merchant is
     * chosen, pref pref_merchant_info, then MerchantInfoFragment), 2 my cooperatives
     * (KopratifListFragment), 3 tools (ToolsFragment), 4 settings (SettingsFragment), 5 profile
     * (AccountMenuFragment when logged in, else LoginFragment).
     */
    private fun tabRoot(tab: Int): Fragment? = when (tab) {
        // Login is checked each time the root is built. The same tab shows AccountMenuFragment or
        // LoginFragment depending on the session at that moment.
        4 -> if (SessionStore.isLoggedIn()) AccountMenuFragment() else LoginFragment()
        // A missing pref reads as the default "" and so also leads to ScannerFragment.
        0 -> if (Prefs.getString("pref_merchant_info", "").isEmpty()) ScannerFragment() else MerchantInfoFragment()
        // Index 1. Id 5045 in openFragment opens the same class, but on the back stack instead of
        // as a root.
        1 -> KopratifListFragment()
        3 -> SettingsFragment()
        // Written with its package name, like many screens in openFragment.
        2 -> com.telvenor.android.presentation.home.savings.ToolsFragment()
        else -> null
    }

    /**
     * Puts the screen with this id (the screen ids of the app) into the container, on the back
     * stack, with the bundle as its arguments.
     */
    fun openFragment(id: Int, bundle: Bundle? = null) {
        // Ids 2999 and below, 3012 to 4997, and any other unmatched value hit the else branch.
        // That branch returns before anything changes, so the bundle is dropped and the container
        // keeps its screen.
        val fragment: Fragment = when (id) {
            // Several screens share a simple class name: LoanDetailFragment appears at 5034, 5048
            // and 5050, and StatementDetailFragment at 5040, 5032, 6055 and 60941. Only the
            // package name tells them apart, so editing a qualified name can send an id to a
            // different screen.
            5034 -> com.telvenor.android.presentation.home.loan.views.LoanDetailFragment()
            5035 -> com.telvenor.android.presentation.home.loan.views.LoanStatementsFragment()
            5036 -> com.telvenor.android.presentation.home.loan.views.LoanStatementDetailFragment()
            5037 -> com.telvenor.android.presentation.home.loan.views.LoanPaymentLogFragment()
            5046 -> com.telvenor.android.presentation.home.loandocument.LoanTabsFragment()
            5047 -> com.telvenor.android.presentation.home.loandocument.LoanOfferFragment()
            // Five- and six-digit ids such as 50471, 49971 and 499733 are separate screens, not
            // variants of 5047 or 4997.
            50471 -> com.telvenor.android.presentation.home.applyloan.documents.BaseApplyForLoanFragment()
            5048 -> com.telvenor.android.presentation.home.loandocument.LoanDetailFragment()
            5049 -> com.telvenor.android.presentation.home.guarantor.GuarantorApprovalFragment()
            5050 -> com.telvenor.android.presentation.home.guarantor.LoanDetailFragment()
            5053 -> com.telvenor.android.presentation.home.loandocuments.BaseApplyForLoanManualFragment()
            5054 -> com.telvenor.android.presentation.home.loandocument.UploadLoanDocumentFragment()
            5042 -> ManageAccountFragment()
            5043 -> ChangePinFragment()
            5044 -> ProfilePictureFragment()
            5071 -> ProfileFragment()
            3000 -> LocationMapFragment()
            3001 -> FaqFragment()
            3002 -> AddBusinessFragment()
            4998 -> FaqDownloadFragment()
            49971 -> FaqDetailFragment()
            // R.id.faqGalleryFragment and R.id.image_pager_detail are resource ids, not literals.
            // They are matched in the same way as the number ids.
            R.id.faqGalleryFragment -> FaqImagesFragment()
            3008 -> AddValuableFragment()
            3009 -> DetailFragment()
            3010 -> QrEntryFragment()
            3011 -> com.telvenor.android.presentation.home.loans.StickerDetailFragment()
            499733 -> MembershipCardImageFragment()
            5038 -> com.telvenor.android.presentation.home.fragment.statementdetail.CollectionDetailFragment()
            5039 -> CollectionStatementsFragment()
            5040 -> com.telvenor.android.presentation.home.fragment.statementdetail.StatementDetailFragment()
            5041 -> com.telvenor.android.presentation.home.fragment.statementdetail.PaymentLogFragment()
            5045 -> KopratifListFragment()
            50451 -> KopratifDetailFragment()
            50452 -> CardTabsFragment()
            50453 -> MyKopratifDetailFragment()
            R.id.image_pager_detail -> ImagePagerFragment()
            6000 -> MerchantListFragment()
            6022 -> BookmarksFragment()
            5030 -> com.telvenor.android.presentation.home.savings.detail.SavingDetailFragment()
            5031 -> com.telvenor.android.presentation.home.savings.detail.StatementListFragment()
            5032 -> com.telvenor.android.presentation.home.savings.detail.StatementDetailFragment()
            5033 -> com.telvenor.android.presentation.home.savings.detail.PaymentLogFragment()
            5052 -> com.telvenor.android.presentation.home.depositalert.LodgementTabsFragment()
            5066 -> com.telvenor.android.presentation.home.depositalert.LodgementDetailFragment()
            5067 -> com.telvenor.android.presentation.home.depositalert.AddLodgementFragment()
            7000 -> CategoryDetailFragment()
            7001 -> VendorProductsFragment()
            6050 -> com.telvenor.android.presentation.home.card.MerchantFragment()
            6051 -> com.telvenor.android.presentation.home.card.UserDetailFragment()
            // Two ids lead to one screen: both 6052 and 6080 open UsersCardFragment, and both 6069
            // and 6070 open SharedAccessFragment. Any difference between them has to come from the
            // bundle.
            6052, 6080 -> com.telvenor.android.presentation.home.card.UsersCardFragment()
            6053 -> com.telvenor.android.presentation.home.card.CardDetailFragment()
            6054 -> com.telvenor.android.presentation.home.card.CardStatementsFragment()
            60541 -> com.telvenor.android.presentation.home.card.StatementsFragment()
            6055 -> com.telvenor.android.presentation.home.card.StatementDetailFragment()
            6060 -> com.telvenor.android.presentation.home.card.ActivateCardFragment()
            6065 -> com.telvenor.android.presentation.home.card.ChangeCardPinFragment()
            6067 -> com.telvenor.android.presentation.home.card.CardSettingsFragment()
            6068 -> com.telvenor.android.presentation.home.card.ShareCardFragment()
            6069, 6070 -> com.telvenor.android.presentation.home.card.SharedAccessFragment()
            6071 -> com.telvenor.android.presentation.home.card.PaymentFragment()
            6090 -> com.telvenor.android.presentation.home.fees.SchoolListFragment()
            6091 -> com.telvenor.android.presentation.home.fees.SchoolDetailFragment()
            6092 -> com.telvenor.android.presentation.home.fees.ChildDetailFragment()
            6093 -> com.telvenor.android.presentation.home.fees.FeePaymentFragment()
            6094 -> com.telvenor.android.presentation.home.fees.StatementsFragment()
            60941 -> com.telvenor.android.presentation.home.fees.StatementDetailFragment()
            6095 -> com.telvenor.android.presentation.home.fees.GrandStatementsFragment()
            6096 -> com.telvenor.android.presentation.home.fees.StatementFragment()
            6097 -> com.telvenor.android.presentation.home.fees.OptionalPaymentFragment()
            6098 -> com.telvenor.android.presentation.home.fees.DetailFragment()
            else -> return
        }
        // Set before the fragment reaches the FragmentManager. A null bundle leaves the fragment
        // with no arguments.
        fragment.arguments = bundle
        // The tag is the id as text, for example "6090" for SchoolListFragment. Opening the same
        // id twice puts two fragments with that tag on the back stack.
        replaceFragment(R.id.container, fragment, id.toString(), true)
    }

    /**
     * Same as openFragment with no bundle, so the opened screen gets null arguments.
     */
    fun openScreen(id: Int) = openFragment(id)

    /**
     * The add-lodgement screen goes over the deposit alerts (added, not replacing them), so they
     * stay started and reload on the lodgement broadcast it sends.
     */
    fun openAddDeposit(id: Int) = addFragment(R.id.container, com.telvenor.android.presentation.home.depositalert.AddLodgementFragment(), id.toString())

    /**
     * Back to the first tab, through the bottom navigation's listener.
     */
    fun selectHomeTab() {
        // bottom_nav_menu1 is tabIds[0], tab index 0. tabRoot picks that tab's root from
        // pref_merchant_info, which is what refreshMerchant relies on.
        binding.navigation.selectedItemId = R.id.bottom_nav_menu1
    }

    /**
     * The merchant tab decides again which root it shows, after the chosen merchant changed.
     */
    fun refreshMerchant() = selectHomeTab()
}
