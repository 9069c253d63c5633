/*
 * Covers the account menu on the profile tab and the screens it opens: profile detail, PIN,
 * picture and password changes, and logout. Several tests set a field on a stub member before the
 * tab opens, so the screen must show server data rather than what was saved at login. Screens
 * inside HomeActivity are checked through the fragment it currently shows, and separate activities
 * are awaited with next. After each change the test compares the stub's member with the locally
 * stored profile or login.
 */
package com.telvenor.android.account

import android.widget.TextView
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.extras.ImagePreviewDialog
import com.telvenor.android.presentation.home.extras.QrDialog
import com.telvenor.android.presentation.loginsignup.activities.ChangePasswordActivity
import com.telvenor.android.presentation.loginsignup.changepin.AccountMenuFragment
import com.telvenor.android.presentation.loginsignup.changepin.ChangePinFragment
import com.telvenor.android.presentation.loginsignup.changepin.ManageAccountFragment
import com.telvenor.android.presentation.loginsignup.changepin.ProfileFragment
import com.telvenor.android.presentation.loginsignup.changepin.ProfilePictureFragment
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.s

/** The account menu on the profile tab and the screens it opens. */
class ProfileTest : AccountTest() {

    @Test
    fun theMenuShowsTheServersProfileAndLogsOut() {
        // The first name is set only on the server. Seeing "Adaeze" both on screen and in the
        // stored profile shows the menu fetches the profile and writes it back locally.
        member("1").addProperty("firstname", "Adaeze")
        val home = openProfileTab(loggedIn = true)
        assertTrue(home.shown() is AccountMenuFragment)
        waitFor { home.view<TextView>(R.id.tvName).text.contains("Adaeze") }
        assertEquals("Adaeze", storedProfile()!!.firstname)
        home.click(R.id.ivProfile)
        // The photo preview is a dialog fragment held by the menu fragment, so it is looked for
        // among the menu's child fragments.
        waitFor { (home.shown() as AccountMenuFragment).childFragmentManager.fragments.any { it is ImagePreviewDialog } }

        home.tapEntry(R.string.logout)
        assertEquals(home.getString(R.string.logout_question), dialogText())
        press()
        // Logout empties the saved profile before the splash screen opens.
        assertEquals("", Prefs.getString("userprofile", ""))
        next(home, SplashActivity::class.java)
    }

    @Test
    fun aRotationBringsThePhotoPreviewBackWithItsPhoto() {
        openProfileTab(loggedIn = true)
        // This HomeActivity is built through a controller so that the same activity can be
        // recreated below, as a rotation would do.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        home.click(R.id.ivProfile)
        waitFor { (home.shown() as AccountMenuFragment).childFragmentManager.fragments.any { it is ImagePreviewDialog } }
        // recreate returns a new activity instance. Its restored menu must hold exactly one
        // preview dialog, and that dialog's "url" argument must still equal the stored profile
        // image.
        val turned = controller.recreate().get()
        val preview = (turned.shown() as AccountMenuFragment).childFragmentManager.fragments.filterIsInstance<ImagePreviewDialog>().single()
        assertEquals(storedProfile()!!.image, preview.requireArguments().getString("url"))
    }

    @Test
    fun profileDetailShowsTheAccountAndItsQrCode() {
        val home = openProfileTab(loggedIn = true)
        home.click(R.id.cardViewProfile)
        waitFor { home.shown() is ProfileFragment }
        // The values are those of member 1, the logged-in account: its email as the account id,
        // its phone and its country.
        assertEquals("ada@example.com", home.view<TextView>(R.id.edtAccountId).text.toString())
        assertEquals("08031234567", home.view<TextView>(R.id.edtMobile).text.toString())
        assertEquals("Nigeria", home.view<TextView>(R.id.edtCountry).text.toString())
        home.click(R.id.ivQrCode_AccountId)
        waitFor { (home.shown() as ProfileFragment).childFragmentManager.fragments.any { it is QrDialog } }
        home.click(R.id.btnManageAccount)
        waitFor { home.shown() is ManageAccountFragment }
        home.click(R.id.cvChangePin)
        waitFor { home.shown() is ChangePinFragment }
    }

    @Test
    fun changesThePinAndTheStoredLoginFollows() {
        val home = openProfileTab(loggedIn = true)
        home.tapEntry(R.string.change_pin)
        assertTrue(home.shown() is ChangePinFragment)
        home.type(R.id.otpViewOld, "123456")
        home.type(R.id.otpView, "222333")
        // The confirmation 222334 differs from the new PIN 222333, so the screen refuses locally
        // with error_pin_conflict.
        home.type(R.id.otpViewConfirm, "222334")
        home.click(R.id.btnSubmit)
        assertEquals(home.getString(R.string.error_pin_conflict), toast())
        // With the new PINs now matching, the wrong old PIN "999999" reaches the server, whose
        // message is awaited.
        home.type(R.id.otpViewOld, "999999")
        home.type(R.id.otpViewConfirm, "222333")
        home.click(R.id.btnSubmit)
        waitFor { toast() == "Current PIN is wrong" }
        home.type(R.id.otpViewOld, "123456")
        home.click(R.id.btnSubmit)
        waitFor { dialogText() == home.getString(R.string.change_pin_success) }
        press()
        // Both the server's PIN and the locally stored login must now hold 222333.
        assertEquals("222333", member("1").s("_pin"))
        assertPinStored("08031234567", "222333")
    }

    @Test
    fun changesTheProfilePicture() {
        val home = openProfileTab(loggedIn = true)
        home.click(R.id.ivProfileEdit)
        waitFor { home.shown() is ProfilePictureFragment }
        home.click(R.id.btnSubmit)
        // Submitting before any picture is chosen is refused locally.
        assertEquals(home.getString(R.string.validation_profile_image), toast())
        val before = member("1").s("image")
        home.click(R.id.llProfilePhoto)
        takeSquarePhoto(home)
        // An always-true waitFor is used as a pause so work queued by the photo step can run
        // before submitting.
        waitFor { true }
        home.click(R.id.btnSubmit)
        waitFor { dialogText() == home.getString(R.string.change_photo_success) }
        assertNotEquals(before, member("1").s("image"))
        press()
        next(home, HomeActivity::class.java)
        assertEquals(4, MyApplication.getSessionState())
    }

    @Test
    fun changesThePasswordOfTheMemberWhoLoggedIn() {
        // This test logs in through the form as the member with 08037654321 rather than opening
        // the tab logged in. The password change must then apply to that member.
        val login = openProfileTab()
        giveLocation()
        login.enterPhoneAndPin("08037654321", "654321")
        val home = next(login, HomeActivity::class.java)
        home.tapEntry(R.string.change_password)
        val screen = next(home, ChangePasswordActivity::class.java)
        screen.type(R.id.edtCurrentPassword, "secret1")
        // "short" is refused locally with error_password before any request.
        screen.type(R.id.edtNewPassword, "short")
        screen.click(R.id.btnUpdate)
        assertEquals(screen.getString(R.string.error_password), toast())
        screen.type(R.id.edtNewPassword, "secret22")
        screen.type(R.id.edtConfirmPassword, "secret23")
        screen.click(R.id.btnUpdate)
        assertEquals(screen.getString(R.string.error_new_password_conflict), toast())
        screen.type(R.id.edtConfirmPassword, "secret22")
        screen.click(R.id.btnUpdate)
        // Both new fields now hold secret22, but "secret1" is not this member's current password,
        // so the server refuses.
        waitFor { toast() == "The old password is wrong" }
        screen.type(R.id.edtCurrentPassword, "secret2")
        screen.click(R.id.btnUpdate)
        waitFor { toast() == "Password changed successfully" }
        // Only member 2's password changes, and member 1 keeps secret1. This shows the request
        // used the member who logged in.
        assertEquals("secret22", member("2").s("_password"))
        assertEquals("secret1", member("1").s("_password"))
    }
}
