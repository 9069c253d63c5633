package com.telvenor.android.account

import androidx.appcompat.app.AppCompatDelegate
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** The colour mode entry of Settings flips the stored theme; the launcher applies it. */
class ThemeTest : AccountTest() {

    @Before
    fun forgetEarlierTestsActivities() {
        // AppCompat recreates every activity it still holds when the mode changes; earlier tests' ones are gone.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }

    @Test
    fun theSettingsEntryFlipsTheThemeAndTheLauncherAppliesIt() {
        val home = openHome(false, 3)
        home.tapEntry(R.string.setting_menu_color_mode)
        assertTrue(Prefs.getBoolean("pref_app_theme_mode", false))
        next(home, SplashActivity::class.java)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        launchSplash()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val again = openHome(false, 3)
        again.tapEntry(R.string.setting_menu_color_mode)
        assertFalse(Prefs.getBoolean("pref_app_theme_mode", false))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
