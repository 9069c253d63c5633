package com.telvenor.android.print

import android.os.Looper
import com.telvenor.android.testing.AppTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The in-app update check of every screen's onResume, on a device without an app store. */
class UpdateCheckTest : AppTest() {

    @Test
    fun changesNothingWithoutAStore() {
        val home = openHome(loggedIn = false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(shadowOf(home).nextStartedActivityForResult)
        assertFalse(home.isFinishing)
        assertNull(home.findViewById<android.view.View>(com.google.android.material.R.id.snackbar_text))
    }
}
