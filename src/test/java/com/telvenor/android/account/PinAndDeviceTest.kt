/*
 * Drives four login-screen flows against the stub server and checks both what the screens show and
 * what the stub's member records hold afterwards. Each test starts on the profile tab and follows
 * the screens with next. Its assertions read toasts, dialogs and member fields. Where a flow needs
 * a particular starting condition, such as an inactive account or a different registered device,
 * the member record is changed before the screen opens. The sign helper dispatches a short run of
 * touch events so the signature pad has a stroke to upload.
 */
package com.telvenor.android.account

import android.view.MotionEvent
import android.os.SystemClock
import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.activities.ForgotPasswordActivity
import com.telvenor.android.presentation.loginsignup.activities.LoginIssueActivity
import com.telvenor.android.presentation.loginsignup.activities.SelfActivationActivity
import com.telvenor.android.presentation.loginsignup.activities.TermConditionSignatureActivity
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.s

/** Forgot PIN, self activation, a new device and the terms with the signature, from the login screen. */
class PinAndDeviceTest : AccountTest() {

    @Test
    fun forgotPinSendsANewPin() {
        val home = openProfileTab()
        home.click(R.id.tvForgot)
        // The warning is answered with press before ForgotPasswordActivity is expected, so the
        // order of these steps matters.
        assertEquals(home.getString(R.string.forgot_pin_warning), dialogText())
        press()
        val forgot = next(home, ForgotPasswordActivity::class.java)
        forgot.click(R.id.btnContinue)
        // An empty number is refused on the device, so the toast is already there and needs no
        // waiting. The unknown number below is refused by the server, so its toast is awaited.
        assertEquals(forgot.getString(R.string.validation_mobile), toast())
        forgot.type(R.id.edtMobile, "08099999999")
        forgot.click(R.id.btnContinue)
        waitFor { toast() == "No account has this mobile number" }
        forgot.type(R.id.edtMobile, "08037654321")
        forgot.click(R.id.btnContinue)
        waitFor { dialogText() == "A new PIN has been sent to your mobile number" }
        // The member's PIN must no longer be 654321, the one the later tests log in with. This
        // shows the server replaced it rather than resending the old one.
        assertNotEquals("654321", member("2").s("_pin"))
        press()
        next(forgot, HomeActivity::class.java)
    }

    @Test
    fun aMemberNotYetActivatedActivatesTheAccount() {
        // With member 3 marked inactive, a correct login goes to SelfActivationActivity instead of
        // home.
        member("3").addProperty("_active", false)
        val home = openProfileTab()
        giveLocation()
        home.enterPhoneAndPin("08051112222", "111222")
        val activation = next(home, SelfActivationActivity::class.java)
        assertEquals("Your account is not activated yet", toast())
        // A four-digit PIN, "1112", is refused locally with error_pin. No request is made, so the
        // toast is checked at once.
        activation.enterPhoneAndPin("08051112222", "1112")
        assertEquals(activation.getString(R.string.error_pin), toast())
        activation.enterPhoneAndPin("08051112222", "111222")
        // The profile is saved to preferences only once activation succeeds. The asserts below
        // read that saved profile, so they must wait for it.
        waitFor { Prefs.getString("userprofile", "").isNotEmpty() }
        assertTrue(member("3").get("_active").asBoolean)
        assertEquals("3", storedProfile()!!.loginId)
        assertPinStored("08051112222", "111222")
        next(activation, HomeActivity::class.java)
    }

    @Test
    fun onAnotherDeviceTheServersCodeRegistersThisOne() {
        // Registering member 2 under another device id, "device-0", makes the correct PIN lead to
        // LoginIssueActivity. That screen carries the member's server-side device code in its
        // intent extra.
        member("2").addProperty("_imei", "device-0")
        val home = openProfileTab()
        giveLocation()
        home.enterPhoneAndPin("08037654321", "654321")
        val issue = next(home, LoginIssueActivity::class.java)
        assertEquals(member("2").s("_device_code"), issue.intent.getStringExtra("agdevice_code"))
        issue.enterPhoneAndPin("08037654321", "000000")
        waitFor { toast() == "Invalid mobile number or PIN" }
        issue.enterPhoneAndPin("08037654321", "654321")
        // Success shows on the server as the member's device id changing from "device-0" to
        // "device-1".
        waitFor { member("2").s("_imei") == "device-1" }
        next(issue, HomeActivity::class.java)
    }

    @Test
    fun theTermsAreShownAndTheSignatureUploaded() {
        val home = openProfileTab()
        giveLocation()
        home.enterPhoneAndPin("08031234567", "123456")
        val terms = next(home, TermConditionSignatureActivity::class.java)
        // The legal text arrives after the screen opens, so the test waits for a phrase from it
        // before opening the panel.
        waitFor { terms.view<TextView>(R.id.tvLegalInfo).text.contains("keep your PIN secret") }
        terms.click(R.id.showPanelButton)
        terms.click(R.id.submitButton)
        assertEquals(terms.getString(R.string.validation_fullname), toast())
        terms.type(R.id.fullNameInput, "Ada Okafor")
        terms.click(R.id.submitButton)
        assertEquals(terms.getString(R.string.validation_signature), toast())
        // The pad must have a width before the touches in sign, which reach x = 80, are dispatched
        // to it.
        waitFor { terms.view<android.view.View>(R.id.signaturePad).width > 0 }
        sign(terms.view(R.id.signaturePad))
        terms.click(R.id.submitButton)
        waitFor { dialogText() == terms.getString(R.string.upload_signature_success) }
        assertEquals("Ada Okafor", member("1").s("signature_fullname"))
        assertTrue(member("1").s("signature").isNotEmpty())
        press()
        next(terms, HomeActivity::class.java)
    }

    /**
     * Sends one stroke: a down at (10,10), moves at 30 and 60, and an up at (80,80). All events
     * share down time t and are spaced 20 ms apart (t, t+20, t+40, t+60), so the pad sees one
     * continuous gesture.
     */
    private fun sign(pad: android.view.View) {
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 80f)
            .forEachIndexed { i, (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, x, x, 0)) }
    }
}
