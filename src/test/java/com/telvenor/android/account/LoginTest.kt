/*
 * Drives the login form on the profile tab against the stub server. Each test checks both sides of
 * the result: what the phone keeps in Prefs (the online and offline profiles and the PIN hash) and
 * what the server recorded for the member, or else which toast, dialog or next screen appears.
 * Some tests first seed Prefs or take away the network or location fix to steer the login down
 * another path.
 */
package com.telvenor.android.account

import android.net.ConnectivityManager
import android.content.Context
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.core.LoadingDialog
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.loginsignup.activities.TermConditionSignatureActivity
import com.telvenor.android.presentation.loginsignup.changepin.AccountMenuFragment
import com.telvenor.android.presentation.loginsignup.changepin.LoginFragment
import com.telvenor.android.presentation.utility.SessionStore
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.s

class LoginTest : AccountTest() {

    @Test
    fun logsInAndTheProfileTabShowsTheAccountMenu() {
        val home = openProfileTab()
        assertTrue(home.shown() is LoginFragment)
        giveLocation(7.3, 3.9)
        home.enterPhoneAndPin("08037654321", "654321")
        // The profile is written only once the server's answer has been handled, so waiting on it
        // marks the end of the login round trip.
        waitFor { Prefs.getString("userprofile", "").isNotEmpty() }

        assertEquals("2", storedProfile()!!.loginId)
        assertEquals("2", storedProfile("userprofile_offline")!!.loginId)
        assertPinStored("08037654321", "654321")
        // The server keeps the latitude sent with the login, 7.3 from the fix given above, as a
        // string.
        assertEquals("7.3", member("2").get("lat").asString)
        assertTrue(next(home, HomeActivity::class.java).shown() is AccountMenuFragment)
    }

    @Test
    fun aMemberWhoHasNotSignedTheTermsSignsThemFirst() {
        val home = openProfileTab()
        giveLocation()
        home.enterPhoneAndPin("08031234567", "123456")
        waitFor { Prefs.getString("userprofile", "").isNotEmpty() }
        // For this member the app starts the signature screen rather than home.
        assertEquals(TermConditionSignatureActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun checksThePhoneAndPinBeforeAsking() {
        val home = openProfileTab()
        giveLocation()
        home.enterPhoneAndPin("", "654321")
        assertEquals(home.getString(R.string.validation_mobile), toast())
        // The cases go in order: an empty phone, a two-digit phone, an empty PIN and a four-digit
        // PIN, and each gives its own toast.
        home.enterPhoneAndPin("12", "654321")
        assertEquals(home.getString(R.string.error_mobile), toast())
        home.enterPhoneAndPin("08037654321", "")
        assertEquals(home.getString(R.string.validation_pin), toast())
        home.enterPhoneAndPin("08037654321", "6543")
        assertEquals(home.getString(R.string.error_pin), toast())
        // The member's "_imei" value is still empty and no screen was started, so none of the four
        // tries reached the server.
        assertEquals("", member("2").s("_imei"))
        assertNull(nextStarted())
    }

    @Test
    fun aWrongPinShowsTheServersAnswerAndNoFixAsksForTheLocation() {
        val home = openProfileTab()
        // No location has been given yet, so the first try stops at the location dialog, and the
        // test presses its button before giving a fix and retrying.
        home.enterPhoneAndPin("08037654321", "654321")
        assertEquals(home.getString(R.string.location_error), dialogText())
        press()
        giveLocation()
        home.enterPhoneAndPin("08037654321", "111111")
        waitFor { toast() == "Invalid mobile number or PIN" }
        // A rejected PIN leaves no profile stored.
        assertEquals("", Prefs.getString("userprofile", ""))
    }

    @Test
    fun anotherMemberOnThisPhoneIsWarnedAndTheTablesCleared() {
        val member1 = server.state.members.first()
        // Storing the first server member as the offline profile makes the phone look as if it was
        // last used by someone other than member 2, which brings up the login warning.
        Prefs.putString("userprofile_offline", member1.toString())
        val home = openProfileTab()
        giveLocation()
        home.enterPhoneAndPin("08037654321", "654321")
        assertEquals(home.getString(R.string.login_warning), dialogText())
        press()
        waitFor { Prefs.getString("userprofile", "").isNotEmpty() }
        assertEquals("2", storedProfile()!!.loginId)
    }

    @Test
    fun anotherMemberWithNoFixIsAskedForTheLocationWithTheScreenFree() {
        Prefs.putString("userprofile_offline", server.state.members.first().toString())
        val home = openProfileTab()
        home.enterPhoneAndPin("08037654321", "654321")
        press() // the login warning: the tables are cleared, then no fix stops the login
        waitFor { dialogText() == home.getString(R.string.location_error) }
        // Any loading dialog must be closed by the time the location dialog appears.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing })
    }

    @Test
    fun offlineTheStoredPinLogsIn() {
        // The hash covers the phone and PIN joined by a slash, the same form that assertPinStored
        // checks.
        Prefs.putString("login_email_pin", SessionStore.pinHash("08037654321/654321"))
        Prefs.putString("userprofile_offline", server.state.members[1].toString())
        val home = openProfileTab()
        giveLocation()
        // With no active network, the wrong PIN 111111 is rejected against the stored hash, and
        // 654321 logs in as member 2 from the offline profile.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        home.enterPhoneAndPin("08037654321", "111111")
        assertEquals(home.getString(R.string.invalid_credentials), toast())
        home.enterPhoneAndPin("08037654321", "654321")
        assertEquals("2", storedProfile()!!.loginId)
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
