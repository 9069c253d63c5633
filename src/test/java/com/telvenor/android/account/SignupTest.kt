/*
 * Covers sign-up from the login screen and the verification code that follows it. Each test opens
 * SignupActivity from the profile tab and fills the form with fill, optionally adding a photo
 * through takeSquarePhoto. The tests read the stub server's newest member, its uploads and its
 * outgoing SMS text. The first test carries on into OtpVerificationActivity and only reaches home
 * once the right code is entered. The other two check the cropped photo and the refusals, both
 * local and from the server.
 */
package com.telvenor.android.account

import android.app.Activity
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.SignupActivity
import com.telvenor.android.presentation.loginsignup.activities.OtpVerificationActivity
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.s

/** Sign-up from the login screen, then the mobile number's verification code. */
class SignupTest : AccountTest() {

    /**
     * Fills every field with one fixed new member whose PIN is 246810. Only the confirmation can
     * be changed, so a caller can provoke a mismatch. Callers overwrite single fields with type
     * after calling fill.
     */
    private fun SignupActivity.fill(pinConfirm: String = "246810") {
        type(R.id.edtFirstName, "Dayo")
        type(R.id.edtSurname, "Bello")
        type(R.id.edtMobile, "08090001111")
        type(R.id.edtEmail, "dayo@example.com")
        type(R.id.otpView, "246810")
        type(R.id.otpViewConfirm, pinConfirm)
    }

    @Test
    fun signsUpWithAPhotoAndVerifiesTheNumber() {
        val home = openProfileTab()
        home.click(R.id.tvSignup)
        val signup = next(home, SignupActivity::class.java)
        signup.click(R.id.llProfilePhoto)
        takeSquarePhoto(signup)
        signup.fill()
        signup.click(R.id.btnSingup)
        waitFor { dialogText() == signup.getString(R.string.signup_successfully) }
        // The new member is the last one in the stub's list. Its phone and non-empty image link,
        // together with a stored upload, show the request carried both the details and the photo.
        val added = server.state.members.last()
        assertEquals("08090001111", added.s("phone"))
        assertTrue(server.state.uploads.isNotEmpty() && added.s("image").isNotEmpty())
        press()

        val otp = next(signup, OtpVerificationActivity::class.java)
        // The auth key returned by sign-up is already held by SessionStore when the verification
        // screen opens.
        assertEquals(added.s("_auth_key"), SessionStore.getAuthKey())
        val firstCode = added.s("_otp")
        otp.click(R.id.tvResendCode)
        waitFor { dialogText() == "A new code has been sent to your mobile number" }
        press()
        // A resend replaces the code, and the member's SMS text carries the new one. Member 2's
        // SMS stays empty, so only the new member was messaged.
        assertNotEquals(firstCode, added.s("_otp"))
        assertEquals("Your verification code is " + added.s("_otp"), added.s("_sms"))
        assertEquals("", member("2").s("_sms"))
        // A two-digit code is refused locally with an error_otp dialog rather than a toast.
        otp.type(R.id.otpView, "12")
        otp.click(R.id.btnVerify)
        assertEquals(otp.getString(R.string.error_otp), dialogText())
        press()
        otp.type(R.id.otpView, "000000")
        otp.click(R.id.btnVerify)
        waitFor { dialogText() == "The code is wrong" }
        press()
        // After a wrong code nothing is saved as the profile; a profile appears only once
        // verification succeeds.
        assertEquals("", Prefs.getString("userprofile", ""))
        otp.type(R.id.otpView, added.s("_otp"))
        otp.click(R.id.btnVerify)
        waitFor { dialogText() == "Mobile number verified" }
        press()
        assertEquals("08090001111", storedProfile()!!.phone)
        next(otp, HomeActivity::class.java)
    }

    @Test
    fun aCancelledRetakeKeepsTheCroppedPhoto() {
        val home = openProfileTab()
        home.click(R.id.tvSignup)
        val signup = next(home, SignupActivity::class.java)
        signup.click(R.id.llProfilePhoto)
        takeSquarePhoto(signup)
        signup.click(R.id.llProfilePhoto)
        // The second tap starts the camera again, and that request is answered as cancelled. The
        // earlier crop must survive this.
        val camera = shadowOf(signup).nextStartedActivityForResult!!
        shadowOf(signup).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        signup.fill()
        signup.click(R.id.btnSingup)
        waitFor { dialogText() == signup.getString(R.string.signup_successfully) }
        // the square the cropper gave, not the camera's own file from the cancelled retake
        assertNotEquals("profilepic.png", server.state.uploads.values.single().fileName)
    }

    @Test
    fun checksTheFieldsAndTheServersAnswer() {
        val home = openProfileTab()
        home.click(R.id.tvSignup)
        val signup = next(home, SignupActivity::class.java)
        // On an empty form the first-name message is the one shown.
        signup.click(R.id.btnSingup)
        assertEquals(signup.getString(R.string.validation_firstname), toast())
        signup.fill(pinConfirm = "246811")
        signup.click(R.id.btnSingup)
        assertEquals(signup.getString(R.string.error_pin_conflict), toast())
        signup.fill()
        signup.type(R.id.edtEmail, "dayo@")
        signup.click(R.id.btnSingup)
        assertEquals(signup.getString(R.string.error_email), toast())
        signup.fill()
        // An already registered number passes the local checks and is refused by the server. The
        // stub still has its three members afterwards.
        signup.type(R.id.edtMobile, "08037654321")
        signup.click(R.id.btnSingup)
        waitFor { dialogText() == "This mobile number is already registered" }
        press()
        assertEquals(3, server.state.members.size)
    }
}
