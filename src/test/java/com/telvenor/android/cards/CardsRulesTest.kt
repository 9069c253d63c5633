/*
 * Checks the card screens' rules one by one: how cards and statement days are sorted, the
 * PIN-change and card-settings checks, unblocking, how the payment page's result is read, the
 * money-in or money-out statement detail and the fields activation requires. Screen tests first
 * bring up the tools tab, then open a fragment by its number on the home activity, wait for its
 * view, drive its widgets and compare the latest toast, the latest alert or the server's recorded
 * card state. The two sorting tests call the comparator and the view model directly, with no
 * screen.
 */
package com.telvenor.android.cards

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import androidx.core.content.ContextCompat
import com.telvenor.android.model.CardTransaction
import com.telvenor.android.model.UserCardItem
import com.telvenor.android.model.UsersMerchant
import com.telvenor.android.presentation.home.HomeViewModel
import com.telvenor.android.presentation.home.PaymentActivity
import com.telvenor.android.presentation.home.card.ActivateCardFragment
import com.telvenor.android.presentation.home.card.CardDetailFragment
import com.telvenor.android.presentation.home.card.CardListFragment
import com.telvenor.android.presentation.home.card.CardSettingsFragment
import com.telvenor.android.presentation.home.card.ChangeCardPinFragment
import com.telvenor.android.presentation.home.card.StatementDetailFragment
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** The rules the card screens rest on: their checks, mappings and error paths. */
class CardsRulesTest : CardsTestBase() {

    /**
     * Builds a card with only the fields these tests read. The QR code comes from the id, so
     * card("1", ...) gets "CARD-0001", and the limit type and afcp default to "0".
     */
    private fun card(id: String, status: String, limitType: String = "0", afcp: String = "0") =
        UserCardItem(cardId = id, status = status, qrCode = "CARD-000$id", limitType = limitType, afcp = afcp)

    /**
     * Brings up the tools tab first, since openFragment is called on the home activity that
     * openTools sets up. Each pair is put into the fragment's arguments as a parcelable under its
     * key.
     */
    private fun open(id: Int, vararg args: Pair<String, android.os.Parcelable>) {
        openTools()
        home.openFragment(id, Bundle().apply { args.forEach { putParcelable(it.first, it.second) } })
    }

    @Test
    fun cardsSortNewestFirstAndUndatedLast() {
        // "a" has 1000, "c" has 3000 and "b" has no timestamp.
        val cards = listOf(
            UserCardItem(cardId = "a", dateTimeMilles = "1000"),
            UserCardItem(cardId = "b", dateTimeMilles = null),
            UserCardItem(cardId = "c", dateTimeMilles = "3000")
        )
        // The expected order c, a, b puts newer timestamps first and the card with a null
        // timestamp after every dated one.
        assertEquals(listOf("c", "a", "b"), cards.sortedWith(CardListFragment.RecentCardComparator()).map { it.cardId })
    }

    @Test
    fun statementDaysSortNewestFirstAndKeepEveryUndatedTransaction() {
        // Takes the view model from Koin, the same one the screens get, so groupByDate runs as the
        // app runs it.
        val model = KoinJavaComponent.get<HomeViewModel>(HomeViewModel::class.java)
        fun t(code: String, date: String?, datetime: String) = CardTransaction(code = code, transactionDate = date, datetime = datetime)
        // There are two dated and two undated transactions. The expected d, c, b, a keeps both
        // undated ones rather than dropping one as a duplicate day, puts them first and ranks 2020
        // before 2000.
        val grouped = model.groupByDate(listOf(t("a", "01.01.2000", "1"), t("b", "01.01.2020", "2"), t("c", null, "3"), t("d", null, "4")))
        assertEquals(listOf("d", "c", "b", "a"), grouped.map { it.code })
    }

    @Test
    fun changeCardPinChecksEachEntryInTurnAndShowsTheServersRefusal() {
        open(6065, "UserCardItem" to card("1", "Active"))
        val pin = waitForScreen<ChangeCardPinFragment>()
        // Each step fills the old, new and confirm fields and names the toast it expects. The
        // steps are an empty old PIN, an empty new PIN, a three-digit new PIN, a missing
        // confirmation, and a confirmation that differs from the new PIN.
        val steps = listOf(
            Triple("", "", "") to R.string.validation_oldpin,
            Triple("1234", "", "") to R.string.validation_pin,
            Triple("1234", "123", "") to R.string.error_pin_card,
            Triple("1234", "1235", "") to R.string.validation_pin_confirm,
            Triple("1234", "1235", "1236") to R.string.error_pin_conflict
        )
        // Every expected message differs from the one before it, so a step that shows no toast
        // fails here instead of passing on the previous step's toast.
        steps.forEach { (entries, message) ->
            pin.type(R.id.otpViewOld, entries.first)
            pin.type(R.id.otpView, entries.second)
            pin.type(R.id.otpViewConfirm, entries.third)
            pin.click(R.id.btnSubmit)
            assertEquals(string(message), toast())
        }
        // The new-PIN field keeps "1235" from the last step. Only the old PIN and the confirmation
        // are retyped, so every local check passes and the wrong old PIN "9999" reaches the
        // server.
        pin.type(R.id.otpViewOld, "9999")
        pin.type(R.id.otpViewConfirm, "1235")
        pin.click(R.id.btnSubmit)
        // The refusal appears in an alert with the server's own words, not a string resource.
        assertEquals("Current card PIN is wrong", waitForAlert())
        answerAlert()
        // A refusal keeps the screen for another try.
        assertTrue(screen() is ChangeCardPinFragment)
        // Card 1's stored PIN is still "1234", so the refused request changed nothing.
        assertEquals("1234", server.state.cards.first { it.s("cardid") == "1" }.s("_pin"))
    }

    @Test
    fun aBlockedCardOffersToUnblockAndUnblocksIt() {
        open(6053, "UserCardItem" to card("2", "Blocked"))
        val detail = waitForScreen<CardDetailFragment>()
        val menu = detail.list(R.id.rvMenuItems)
        // For a card whose status is "Blocked", the block row of the menu reads as unblock.
        assertEquals(string(R.string.unblock_card), menu.row(MENU_BLOCK).text(R.id.tvTitle))
        menu.tapMenu(MENU_BLOCK)
        // Tapping it asks for confirmation first, and the update follows only after the positive
        // answer.
        assertEquals(string(R.string.unblock_card_ques), waitForAlert())
        answerAlert()
        assertEquals(string(R.string.card_update_success), waitForAlert())
        // The server now records card 2 as "Active".
        assertEquals("Active", server.state.cards.first { it.s("cardid") == "2" }.s("status"))
    }

    @Test
    fun cardSettingsAskForEachChoiceAndNeedAnAmountOnlyForADailyLimit() {
        open(6067, "UserCardItem" to card("2", "Blocked", limitType = "0", afcp = "1"))
        val settings = waitForScreen<CardSettingsFragment>()
        val limit = settings.requireView().findViewById<Spinner>(R.id.spinnerCardLimit)!!
        val askPin = settings.requireView().findViewById<Spinner>(R.id.spinnerAskForPin)!!
        // "0" (no limit) and "1" (ask for the PIN) are the first choices.
        assertEquals(1 to 1, limit.selectedItemPosition to askPin.selectedItemPosition)
        // Position 0 of each spinner holds no choice. Submitting with it shows that spinner's
        // toast, and the limit is checked before the ask-for-PIN choice.
        limit.setSelection(0)
        settings.click(R.id.btnSubmit)
        assertEquals(string(R.string.validation_card_daily_limit_type), toast())
        limit.setSelection(1)
        askPin.setSelection(0)
        settings.click(R.id.btnSubmit)
        assertEquals(string(R.string.validation_card_ask_for_pin), toast())
        // Limit position 2 is the daily limit, the only choice that requires the amount field.
        limit.setSelection(2)
        askPin.setSelection(2)
        settings.type(R.id.edtAmount, "750")
        settings.click(R.id.btnSubmit)
        // The alert's text is not checked; waiting for the alert only marks that the request has
        // finished.
        waitForAlert()
        val card = server.state.cards.first { it.s("cardid") == "2" }
        // The positions map to stored values this way: limit position 2 becomes limittype "1", the
        // typed amount becomes limit "750", and ask-for-PIN position 2 becomes afcp "0".
        assertEquals(listOf("1", "750", "0"), listOf(card.s("limittype"), card.s("limit"), card.s("afcp")))
    }

    @Test
    fun paymentPageResultIsReadFromTheAddressItLeadsTo() {
        // Starts a PaymentActivity on a payment-page address on the server. It then hands the web
        // view's client a main-frame request for next, as if the page had led there.
        fun run(next: String): PaymentActivity {
            val intent = Intent(app, PaymentActivity::class.java).putExtra("url", server.baseUrl + "epay?amount=1")
            val payment = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
            val webView = payment.findViewById<WebView>(R.id.webView)!!
            // The web view goes on to every address; the client only reads it.
            assertFalse(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request(next)))
            return payment
        }
        // The result extra defaults to false, so a missing extra reads as a failed payment.
        fun result(payment: PaymentActivity) = shadowOf(payment).resultIntent.getBooleanExtra("result", false)

        // A result address with status=success finishes the screen with RESULT_OK and result true.
        val paid = run(server.baseUrl + "epay/result?status=success")
        assertTrue(paid.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(paid).resultCode)
        assertTrue(result(paid))
        // status=error also finishes the screen but gives result false; its result code is not
        // checked.
        val failed = run(server.baseUrl + "epay/result?status=error")
        assertTrue(failed.isFinishing)
        assertFalse(result(failed))
        // Any other address is a page of the payment itself: the screen stays.
        assertFalse(run(server.baseUrl + "epay/card-details").isFinishing)
    }

    @Test
    fun statementDetailShowsMoneyInOrOut() {
        // The transaction has money in only, at 13:20.
        val moneyIn = CardTransaction(code = "T1", time = "13:20", totalIn = "500", totalOut = "0")
        open(6055, "CardTransaction" to moneyIn)
        var detail = waitForScreen<StatementDetailFragment>()
        assertTrue(detail.text(R.id.tvAmount).startsWith("IN : "))
        // The 24-hour time is shown in 12-hour form, so 13:20 becomes 01:20 PM.
        assertEquals("01:20 PM", detail.text(R.id.tvTime))
        home.openFragment(6055, Bundle().apply { putParcelable("CardTransaction", CardTransaction(code = "T2", totalIn = "0", totalOut = "600")) })
        // Both screens have the same class, so the wait also requires a different instance.
        // Checking the type alone would pass at once on the old screen.
        waitFor { screen() !== detail && screen() is StatementDetailFragment && screen()!!.view != null }
        detail = screen() as StatementDetailFragment
        assertTrue(detail.text(R.id.tvAmount).startsWith("OUT : "))
        val band = detail.requireView().findViewById<View>(R.id.llInOrOut)!!.background as ColorDrawable
        // A money-out transaction colours the band red.
        assertEquals(ContextCompat.getColor(app, R.color.colorRed), band.color)
    }

    @Test
    fun activationNeedsADescriptionAPinAndAPhoto() {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val merchant = server.state.merchants.first()
        // Opens activation for the first merchant in the server's state, passing that merchant's
        // id and code.
        open(6060, "UsersMerchant" to UsersMerchant(merchantId = merchant.s("merchantid"), code = merchant.s("merchantcode")))
        val activate = waitForScreen<ActivateCardFragment>()
        activate.click(R.id.rlScanQr)
        // Answers the scan activity with "CARD-0004" as its result, so the checks below run after
        // a scanned code.
        answerStartedActivity(data = Intent().putExtra("result", "CARD-0004"))
        // Description, PIN and photo are checked in that order. No photo is ever picked, so the
        // last step stops at the photo check.
        listOf(
            ("" to "") to R.string.validation_description,
            ("Card" to "") to R.string.validation_pin,
            ("Card" to "1234") to R.string.validation_profile_image
        ).forEach { (entries, message) ->
            activate.type(R.id.edtDescription, entries.first)
            activate.type(R.id.otpView, entries.second)
            activate.click(R.id.btnSubmit)
            assertEquals(string(message), toast())
        }
        // The card with that QR code still has an empty "_owner", so no refused attempt activated
        // it.
        assertEquals("", server.state.cards.first { it.s("qrcode") == "CARD-0004" }.s("_owner"))
    }
}
