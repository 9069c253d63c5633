package com.telvenor.android.testing

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the app's tests: a fresh server stand-in on 127.0.0.1:8089 for each test (the app's
 * base_url), Koin and the server stopped after it, and helpers to start the app the way a user
 * does (from its launcher) or to open the home screen logged in or out.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer(8089)
        server.start()
    }

    @After
    fun stopServerAndKoin() {
        stopKoin()
        server.stop()
    }

    protected val app: Application get() = RuntimeEnvironment.getApplication()

    fun setPref(key: String, value: String) = Prefs.putString(key, value)

    /**
     * Runs the main looper until the condition holds: the app's calls answer on other threads and
     * post their results to the main thread.
     */
    fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /**
     * The seeded member's profile stored as the app stores it on login (the stand-in's
     * records are in the app's wire form; its own "_" keys are left out).
     */
    fun logIn(member: JsonObject = server.state.members.first()) {
        val profile = JsonObject()
        member.entrySet().filter { !it.key.startsWith("_") }.forEach { profile.add(it.key, it.value) }
        setPref("userprofile", profile.toString())
    }

}
