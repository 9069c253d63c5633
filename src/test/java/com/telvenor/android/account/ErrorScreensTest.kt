/*
 * Each test first sets the stub server's state, then drives a real screen through clicks and reads
 * back the text it shows. Results arrive later, so the checks wait on conditions.
 */
package com.telvenor.android.account

import android.widget.TextView
import com.telvenor.android.presentation.core.errors.AnyErrorActivity
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The maintenance screen checks again on refresh; a server out of reach leads to the error screen. */
class ErrorScreensTest : AccountTest() {

    @Test
    fun refreshOnTheMaintenanceScreenChecksAgain() {
        server.state.maintenance = true
        server.state.maintenanceMessage = "Back at 6 pm"
        val screen = launchApp(MaintenanceRunningActivity::class.java)
        val text = screen.view<TextView>(R.id.txt_error_msg)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == false } // the screen's own check has answered
        assertEquals("Back at 6 pm", text.text.toString())
        // Maintenance is switched off only after the first message has been read, so the changed
        // text can only come from the refresh's new check.
        server.state.maintenance = false
        screen.click(R.id.ivRefresh)
        waitFor { text.text.toString() == "No maintenance running. Server working fine." }
    }

    @Test
    fun aServerOutOfReachShowsTheNetworkErrorScreen() {
        val home = openProfileTab()
        giveLocation()
        // The server is stopped after the location fix is given, so the login passes its local
        // checks and fails only when it calls the server, which opens the network error screen.
        server.stop()
        home.enterPhoneAndPin("08037654321", "654321")
        val error = next(home, AnyErrorActivity::class.java)
        assertEquals(error.getString(R.string.exception_error_network), error.view<TextView>(R.id.txt_error_msg).text.toString())
    }
}
