package com.telvenor.android.start

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The app's start: from its launcher, against the server stand-in. Also the README's start
 * command: the first test prints what the home screen holds.
 */
class StartTest : AppTest() {

    @Test
    fun launcherPassesConsentAndShowsHome() {
        val home = launchApp(HomeActivity::class.java)

        val navigation = home.findViewById<BottomNavigationView>(R.id.navigation)!!
        assertTrue(navigation.isShown)
        assertEquals(5, navigation.menu.size())
        assertTrue(navigation.menu.findItem(R.id.bottom_nav_menu1).isChecked)
        // the consent is remembered: the next start goes straight to the check
        assertEquals("Y", Prefs.getString("permission_location", ""))
        println("HomeActivity\n" + describe(home.window.decorView))
    }

    @Test
    fun maintenanceOnLeadsToTheMaintenanceScreen() {
        server.state.maintenance = true
        server.state.maintenanceMessage = "Back at 6 pm: the server is being upgraded."

        val screen = launchApp(MaintenanceRunningActivity::class.java)

        assertEquals(
            "Back at 6 pm: the server is being upgraded.",
            screen.findViewById<TextView>(R.id.txt_error_msg)!!.text.toString()
        )
    }

    /** The texts on the screen, one a line, each with its view's id. */
    private fun describe(view: View): String {
        val lines = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) {
                val id = if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else "-"
                lines += "$id: ${v.text}"
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return lines.joinToString("\n")
    }
}
