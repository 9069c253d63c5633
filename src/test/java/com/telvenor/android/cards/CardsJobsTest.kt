/*
 * Covers the tools tab of the home screen and the card screens, one job per test, all running
 * against the stub server. Each test opens the tools tab or the first card's detail, then taps
 * entries by the TOOL_ and MENU_ positions. It waits for the expected fragment and asserts on list
 * rows, tab titles, alerts and toasts. Most results are then confirmed in the stub's state (cards,
 * shares, the paid flag) or in its log of calls. openActivateCard is the shared path to the
 * activate-card screen used by the last two tests.
 */
package com.telvenor.android.cards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Spinner
import androidx.viewpager.widget.ViewPager
import com.canhub.cropper.CropImage
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.tabs.TabLayout
import com.telvenor.android.presentation.home.card.ActivateCardFragment
import com.telvenor.android.presentation.home.card.CardDetailFragment
import com.telvenor.android.presentation.home.card.CardSettingsFragment
import com.telvenor.android.presentation.home.card.ChangeCardPinFragment
import com.telvenor.android.presentation.home.card.MerchantFragment
import com.telvenor.android.presentation.home.card.PaymentFragment
import com.telvenor.android.presentation.home.card.ShareCardFragment
import com.telvenor.android.presentation.home.card.SharedAccessFragment
import com.telvenor.android.presentation.home.card.StatementDetailFragment
import com.telvenor.android.presentation.home.card.StatementsFragment
import com.telvenor.android.presentation.home.card.CardStatementsFragment
import com.telvenor.android.presentation.home.card.UserDetailFragment
import com.telvenor.android.presentation.home.card.UsersCardFragment
import com.telvenor.android.presentation.home.documents.ImagePagerFragment
import com.telvenor.android.presentation.home.documents.QrImagesFragment
import com.telvenor.android.presentation.home.documents.QrOwnerFragment
import com.telvenor.android.presentation.home.loans.StickerDetailFragment
import com.telvenor.android.presentation.home.savings.ToolsFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** One test a job of the tools tab and the card screens, from the home screen's tools tab. */
class CardsJobsTest : CardsTestBase() {

    @Test
    fun toolsTabListsItsToolsAndSendsLoggedOutUsersToLogIn() {
        openTools(loggedIn = false)
        val tools = waitForScreen<ToolsFragment>().list()
        // All five tools are listed even when logged out. Tapping the merchants tool then only
        // shows error_login and leaves the tools screen in place.
        assertEquals(5, tools.adapter!!.itemCount)
        tools.tapMenu(TOOL_MERCHANTS)
        assertEquals(string(R.string.error_login), toast())
        assertTrue(screen() is ToolsFragment)
    }

    @Test
    fun myMerchantsLeadToAMembersDetailAndItsCards() {
        openTools()
        waitForScreen<ToolsFragment>().list().tapMenu(TOOL_MERCHANTS)
        val merchants = waitForScreen<MerchantFragment>()
        // Rows load from the server after the screen opens, so the test waits for both merchants
        // before reading them.
        waitFor { merchants.list().adapter?.itemCount == 2 }
        assertEquals("Unity Campus Store", merchants.list().row(0).text(R.id.tvName))
        assertEquals("Harbour Canteen", merchants.list().row(1).text(R.id.tvName))
        merchants.list().tapRow(1)
        val member = waitForScreen<UserDetailFragment>()
        assertEquals("MRC002", member.text(R.id.tvTitle3))
        member.click(R.id.btnViewCard)
        val cards = waitForScreen<UsersCardFragment>()
        val tabs = cards.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        // Each tab title carries its count on a second line. MRC002 has one blocked card and no
        // active one.
        waitFor { tabs.getTabAt(1)!!.text == "Blocked\n(1)" }
        assertEquals("Active\n(0)", tabs.getTabAt(0)!!.text)
    }

    @Test
    fun myECardsListBothTabsAndReloadOnceOnTheCardListBroadcast() {
        openTools()
        waitForScreen<ToolsFragment>().list().tapMenu(TOOL_MY_ECARDS)
        val cards = waitForScreen<UsersCardFragment>()
        val tabs = cards.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        waitFor { tabs.getTabAt(0)!!.text == "Active\n(1)" && tabs.getTabAt(1)!!.text == "Blocked\n(1)" }
        // The active tab's page is picked out by its "status" argument "1".
        val active = cards.childFragmentManager.fragments.first { it.arguments?.getString("status") == "1" }
        assertEquals("CARD-0001", active.list().row(0).text(R.id.tvTitle))
        assertEquals("Unity Campus Store (MRC001)", active.list().row(0).text(R.id.tvSubtitle))

        // Reload requests are counted from the stub's call log, starting from the count before the
        // broadcast.
        val before = server.calls.count { it == "userchards" }
        LocalBroadcastManager.getInstance(home).sendBroadcast(Intent("intent.action.card.list.update"))
        // One broadcast must cause exactly two more "userchards" calls, matching the two tab
        // pages. The sleep and the second wait then check that no further calls follow.
        waitFor { server.calls.count { it == "userchards" } == before + 2 }
        Thread.sleep(500)
        waitFor { true }
        assertEquals(before + 2, server.calls.count { it == "userchards" })
    }

    @Test
    fun cardStatementsAreGroupedByDateAndOpenTheirDetail() {
        val detail = openFirstCard()
        assertEquals("CARD-0001", detail.text(R.id.tvQrCode))
        detail.list(R.id.rvMenuItems).tapMenu(MENU_STATEMENTS)
        val statements = waitForScreen<CardStatementsFragment>()
        // The card has three statements across two days.
        waitFor { statements.list().adapter?.itemCount == 3 }
        val rows = (0..2).map { statements.list().row(it) }
        assertEquals(listOf("Meat pie", "Mathematics JSS1", "Top-up"), rows.map { it.text(R.id.tvTransactionDesc) })
        // Only the first transaction of each day shows the day.
        assertEquals(listOf(true, false, true), rows.map { it.findViewById<android.view.View>(R.id.tvDate)!!.visibility == android.view.View.VISIBLE })
        statements.list().tapRow(2)
        val transaction = waitForScreen<StatementDetailFragment>()
        // The third row, the Top-up, opens a detail with its time formatted as 09:00 AM.
        assertEquals("09:00 AM", transaction.text(R.id.tvTime))
    }

    @Test
    fun changeCardPinRefusesAMismatchThenChangesThePin() {
        openFirstCard().list(R.id.rvMenuItems).tapMenu(MENU_CHANGE_PIN)
        val pin = waitForScreen<ChangeCardPinFragment>()
        pin.type(R.id.otpViewOld, "1234")
        pin.type(R.id.otpView, "5678")
        // Confirmation 5679 does not match 5678, so the screen refuses locally with
        // error_pin_conflict.
        pin.type(R.id.otpViewConfirm, "5679")
        pin.click(R.id.btnSubmit)
        assertEquals(string(R.string.error_pin_conflict), toast())
        pin.type(R.id.otpViewConfirm, "5678")
        pin.click(R.id.btnSubmit)
        assertEquals("Card PIN changed successfully", waitForAlert())
        // The stub's card 1 now holds the new PIN.
        assertEquals("5678", server.state.cards.first { it.s("cardid") == "1" }.s("_pin"))
        answerAlert()
        waitForScreen<CardDetailFragment>()
    }

    @Test
    fun blockingACardAsksFirstThenBlocksIt() {
        openFirstCard().list(R.id.rvMenuItems).tapMenu(MENU_BLOCK)
        assertEquals(string(R.string.block_card_ques), waitForAlert())
        // Answering no leaves the card Active. The block entry is then tapped again and answered
        // yes.
        answerAlert(android.content.DialogInterface.BUTTON_NEGATIVE)
        assertEquals("Active", server.state.cards.first { it.s("cardid") == "1" }.s("status"))
        waitForScreen<CardDetailFragment>().list(R.id.rvMenuItems).tapMenu(MENU_BLOCK)
        waitForAlert()
        answerAlert()
        assertEquals(string(R.string.card_update_success), waitForAlert())
        assertEquals("Blocked", server.state.cards.first { it.s("cardid") == "1" }.s("status"))
    }

    @Test
    fun cardSettingsShowTheCardsSettingsAndSaveNewOnes() {
        openFirstCard().list(R.id.rvMenuItems).tapMenu(MENU_SETTINGS)
        val settings = waitForScreen<CardSettingsFragment>()
        val limit = settings.requireView().findViewById<Spinner>(R.id.spinnerCardLimit)!!
        val askPin = settings.requireView().findViewById<Spinner>(R.id.spinnerAskForPin)!!
        // The card has a daily limit of 5000 ("1") and no PIN asked ("0").
        assertEquals(2, limit.selectedItemPosition)
        assertEquals(2, askPin.selectedItemPosition)
        assertEquals("5000", settings.text(R.id.edtAmount))
        // Clearing the amount makes the screen refuse with validation_card_daily_limit.
        settings.type(R.id.edtAmount, "")
        settings.click(R.id.btnSubmit)
        assertEquals(string(R.string.validation_card_daily_limit), toast())

        // Limit position 1 is saved as limittype "0", where position 2 was "1". Ask-PIN position 1
        // is saved as afcp "1", where position 2 was "0".
        limit.setSelection(1)
        askPin.setSelection(1)
        settings.click(R.id.btnSubmit)
        assertEquals("Card settings saved", waitForAlert())
        val card = server.state.cards.first { it.s("cardid") == "1" }
        assertEquals("0" to "1", card.s("limittype") to card.s("afcp"))
        answerAlert()
        waitForScreen<CardDetailFragment>()
    }

    @Test
    fun shareCardVerifiesTheMemberAndShares() {
        openFirstCard().list(R.id.rvMenuItems).tapMenu(MENU_SHARE)
        val share = waitForScreen<ShareCardFragment>()
        share.click(R.id.btnVerify)
        assertEquals(string(R.string.error_empty), toast())
        share.type(R.id.edtPhone, "08051112222")
        share.click(R.id.btnVerify)
        // Verification looks up 08051112222 and shows that member's name. The share that follows
        // goes to sharewith "3".
        waitFor { share.text(R.id.tvTitle2Value) == "Chioma Eze" }
        share.click(R.id.btnSubmit)
        assertEquals("Card shared", waitForAlert())
        assertTrue(server.state.shares.any { it.s("_cardid") == "1" && it.s("sharewith") == "3" })
        answerAlert()
        waitForScreen<CardDetailFragment>()
    }

    @Test
    fun sharedByMeCanBeStoppedAndSharedWithMeOpensTheCardsStatement() {
        openTools()
        waitForScreen<ToolsFragment>().list().tapMenu(TOOL_SHARED_BY_ME)
        val byMe = waitForScreen<SharedAccessFragment>()
        waitFor { byMe.list().adapter?.itemCount == 1 }
        assertEquals("CARD-0001", byMe.list().row(0).text(R.id.tvCard))
        // Each row has its own delete icon; stopping the share asks for confirmation first and
        // then reports the removal.
        byMe.list().row(0).findViewById<android.view.View>(R.id.ivDelete)!!.performClick()
        assertEquals(string(R.string.are_you_sure_stop_share), waitForAlert())
        answerAlert()
        assertEquals("Sharing removed", waitForAlert())
        answerAlert()
        waitFor { byMe.list().adapter?.itemCount == 0 }
        // No share owned by member 1 remains on the server.
        assertTrue(server.state.shares.none { it.s("_owner") == "1" })

        home.onBackPressed()
        waitForScreen<ToolsFragment>().list().tapMenu(TOOL_SHARED_WITH_ME)
        val withMe = waitForScreen<SharedAccessFragment>()
        waitFor { withMe.list().adapter?.itemCount == 1 }
        assertEquals("Unity Campus Store (MRC001)", withMe.list().row(0).text(R.id.tvMerchant))
        withMe.list().tapRow(0)
        val statement = waitForScreen<StatementsFragment>()
        waitFor { statement.list().adapter?.itemCount == 2 }
        assertEquals("Orange juice", statement.list().row(0).text(R.id.tvTransactionDesc))
    }

    @Test
    fun payNowOpensTheBillingPageAndReportsWhatItAnswers() {
        openFirstCard().list(R.id.rvMenuItems).tapMenu(MENU_PAY)
        val pay = waitForScreen<PaymentFragment>()
        pay.click(R.id.btnSubmit)
        assertEquals(string(R.string.error_empty), toast())
        pay.type(R.id.edtAmount, "500")
        pay.click(R.id.btnSubmit)
        // The billing page is run with the card, amount and by=CS1 in its URL. Before paid is set
        // on the stub, the screen reports payment_failed.
        assertEquals(string(R.string.payment_failed), runBillingPage("http://127.0.0.1:8089/epay?by=CS1&cardid=1&amount=500"))
        answerAlert()

        // With the stub's paid flag set, the same URL now reports success.
        server.state.paid = true
        pay.click(R.id.btnSubmit)
        assertEquals(string(R.string.payment_successfully), runBillingPage("http://127.0.0.1:8089/epay?by=CS1&cardid=1&amount=500"))
        answerAlert()
        waitForScreen<CardDetailFragment>()
    }


    /** Tools → merchants → the first merchant → "Activate card". */
    private fun openActivateCard(): ActivateCardFragment {
        openTools()
        waitForScreen<ToolsFragment>().list().tapMenu(TOOL_MERCHANTS)
        val merchants = waitForScreen<MerchantFragment>()
        waitFor { merchants.list().adapter?.itemCount == 2 }
        merchants.list().tapRow(0)
        waitForScreen<UserDetailFragment>().click(R.id.btnActivateCard)
        // waitForScreen takes ActivateCardFragment as its type argument from this function's
        // return type.
        return waitForScreen()
    }

    @Test
    fun activateCardScansVerifiesTakesAPhotoAndActivates() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A device has an Android id; Robolectric's has none until it is set.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val activate = openActivateCard()

        activate.click(R.id.btnVerify)
        assertEquals(string(R.string.error_empty), toast())
        activate.click(R.id.rlScanQr)
        // The scanner returns a whole URL; only its last path segment, CARD-0004, is shown as the
        // code.
        answerStartedActivity(data = Intent().putExtra("result", "https://cards.example/q/CARD-0004"))
        assertEquals("CARD-0004", activate.text(R.id.tvQrCode))
        activate.click(R.id.btnVerify)
        val afterVerify = activate.requireView().findViewById<View>(R.id.llAfterVerify)!!
        // The photo and PIN part of the form appears only after the server accepts the code.
        waitFor { afterVerify.visibility == View.VISIBLE }

        // The camera writes its photo where the screen asked, then the cropper hands back its crop.
        activate.click(R.id.llProfilePhoto)
        val camera = shadowOf(home).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // A 640x640 PNG is written to the URI the screen put in EXTRA_OUTPUT, so the file exists
        // when the camera result arrives.
        val photo = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(640, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor { true }
        // After the camera result the screen starts the cropper. It is answered with a crop
        // covering the whole 640x640 square, rotation 0 and sample size 1.
        val crop = shadowOf(home).nextStartedActivityForResult
        val cropped = CropImage.ActivityResult(photo, photo, null, FloatArray(8), Rect(0, 0, 640, 640), 0, Rect(0, 0, 640, 640), 1)
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropped))
        val plus = activate.requireView().findViewById<View>(R.id.ivProfilePlus)!!
        // The plus icon hides once a photo has been set.
        waitFor { plus.visibility != View.VISIBLE }

        activate.type(R.id.edtDescription, "My second card")
        // A two-digit PIN is refused with error_pin_card, and four digits, 2468, are accepted.
        activate.type(R.id.otpView, "24")
        activate.click(R.id.btnSubmit)
        assertEquals(string(R.string.error_pin_card), toast())
        activate.type(R.id.otpView, "2468")
        activate.click(R.id.btnSubmit)
        assertEquals("Card activated", waitForAlert())
        val card = server.state.cards.first { it.s("qrcode") == "CARD-0004" }
        // The new card belongs to member 1 with PIN 2468 and status Active. Its image link points
        // into the stub server's files/upload path.
        assertEquals(listOf("1", "2468", "Active"), listOf(card.s("_owner"), card.s("_pin"), card.s("status")))
        assertTrue(card.s("image").startsWith(server.baseUrl + "files/upload/"))
    }

    /** The registered valuable's sticker, scanned on the activate-card screen, shows its owner, item and photos. */
    @Test
    fun scanningARegisteredStickerShowsItsDetailInsteadOfAnActivation() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // This is a var because the screen is looked up again after navigating back.
        var activate = openActivateCard()
        // Scans a sticker URL ending in the given code, then taps verify.
        fun verify(code: String) {
            activate.click(R.id.rlScanQr)
            answerStartedActivity(data = Intent().putExtra("result", "https://stickers.example/q/$code"))
            activate.click(R.id.btnVerify)
        }
        // The pager is measured and laid out at 1000x2000 so it creates its pages, and their
        // fragments can then be found among the child fragments.
        fun pager(screen: androidx.fragment.app.Fragment) = screen.requireView().findViewById<ViewPager>(R.id.viewPager)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1000, 2000)
            waitFor { true }
        }

        // A sticker no item is registered under is no card either: the server's refusal, and the screen stays.
        verify("STK1-0003-B01A-ORG1-2024")
        // The server's refusal appears as a toast, and the activate screen stays the same
        // instance.
        waitFor { toast() == "This card is not known at this merchant" }
        assertTrue(screen() === activate)

        verify("STK1-0001-B01A-ORG1-2024")
        var sticker = waitForScreen<StickerDetailFragment>()
        pager(sticker)
        var owner = sticker.childFragmentManager.fragments.filterIsInstance<QrOwnerFragment>().single()
        // The telephone is masked except for its last four digits.
        assertEquals(listOf("Bayo", "XXXXXXX4321", "Phones", "356938035643809"),
            listOf(owner.text(R.id.tvFirstname), owner.text(R.id.tvTelephone), owner.text(R.id.tvCatTitle), owner.text(R.id.tvSerialNumber)))
        // The images tab: the second photo opens the pager on that photo.
        pager(sticker).currentItem = 1
        pager(sticker)
        val photos = sticker.childFragmentManager.fragments.filterIsInstance<QrImagesFragment>().single()
        // Tapping the second photo opens the image pager on index 1 of its 2 photos.
        photos.list().tapRow(1)
        val images = waitForScreen<ImagePagerFragment>()
        assertEquals(1, pager(images).currentItem)
        assertEquals(2, pager(images).adapter!!.count)

        // Back to the activate screen, which does not open the detail again; a second item shows its registration number.
        home.onBackPressedDispatcher.onBackPressed()
        waitFor { screen() is StickerDetailFragment }
        home.onBackPressedDispatcher.onBackPressed()
        activate = waitForScreen()
        waitFor { true }
        assertTrue(screen() is ActivateCardFragment)
        // For this second item the owner page shows a registration_number label and value in place
        // of a serial number.
        verify("STK2-0001-B02A-ORG2-2024")
        sticker = waitForScreen()
        pager(sticker)
        owner = sticker.childFragmentManager.fragments.filterIsInstance<QrOwnerFragment>().single()
        assertEquals(listOf(string(R.string.registration_number), "LAG-123-XY"), listOf(owner.text(R.id.tvRegNumberLabel), owner.text(R.id.tvSerialNumber)))
    }
}
