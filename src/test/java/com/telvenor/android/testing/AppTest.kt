package com.telvenor.android.testing

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.splash.Activity_Permission_Privacy
import com.telvenor.android.presentation.splash.SplashActivity
import com.telvenor.gopaymepublic.R
import com.canhub.cropper.CropImage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.File
import java.io.OutputStream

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
        // the process-wide state a fresh start of the app would have
        MyApplication.setSessionState(0)
        BaseActivity.errorHandled = false
        // FileProvider keeps the first test's storage roots in a static cache; each test has its own
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as HashMap<*, *>).clear() }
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

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen in the home screen's container, once the main looper has run. */
    fun HomeActivity.screen(): Fragment? {
        idle()
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    /** Every row of the list, laid out on a tall screen. */
    fun RecyclerView.holders(): List<View> {
        measure(0, 0); layout(0, 0, 1000, 6000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    fun RecyclerView.texts(id: Int) = holders().map { it.findViewById<TextView>(id)!!.text.toString() }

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

    /** Starts the app from its launcher intent: SplashActivity, created, started and resumed. */
    fun launchSplash(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<SplashActivity>
        return Robolectric.buildActivity(launcher, intent).setup().get()
    }

    /**
     * The consent screen the splash opened: the user grants the permissions it asks for and taps
     * Continue; its result goes back to the splash.
     */
    fun passConsent(splash: SplashActivity) {
        val started = shadowOf(splash).nextStartedActivityForResult
            ?: error("the splash opened no consent screen")
        check(started.intent.component?.className == Activity_Permission_Privacy::class.java.name)
        shadowOf(splash).nextStartedActivity // the same start, taken off the list of all starts
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA
        )
        val consent = Robolectric.buildActivity(Activity_Permission_Privacy::class.java, started.intent).setup().get()
        consent.findViewById<android.view.View>(R.id.btn_continue)!!.performClick()
        val result = shadowOf(consent)
        check(consent.isFinishing) { "the consent screen did not finish" }
        shadowOf(splash).receiveResult(started.intent, result.resultCode, result.resultIntent)
    }

    /**
     * The activity that this one started (waiting for it), built and brought to the screen.
     */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        var intent: Intent? = null
        waitFor { intent = shadowOf(from).nextStartedActivity; intent != null }
        check(intent!!.component?.className == type.name) { "started ${intent!!.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Launcher → consent → maintenance check → the screen the splash chose. */
    fun <T : Activity> launchApp(expected: Class<T>): T {
        val splash = launchSplash()
        passConsent(splash)
        return next(splash, expected)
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

    /** The home screen on the tab given (0 to 4), consent given, logged in or not. */
    fun openHome(loggedIn: Boolean, tab: Int = 0): HomeActivity {
        setPref("permission_location", "Y")
        if (loggedIn) logIn() else setPref("userprofile", "")
        MyApplication.setSessionState(tab)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * The camera and the cropper the screen opened: the camera writes a picture where the screen
     * asked, the cropper, opened on that picture, hands back its square as a content URI (as the
     * real one does). Returns the cropper's intent.
     */
    fun takeSquarePhoto(activity: Activity): Intent {
        val camera = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val out = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(out)!!.use { picture(it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        waitFor { true }
        val cropper = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(out, cropper.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
        val square = File(app.cacheDir, "cropped.jpg").apply { outputStream().use { picture(it) } }
        val uri = FileProvider.getUriForFile(app, app.packageName + ".fileprovider", square)
        val result = CropImage.ActivityResult(out, uri, null, FloatArray(0), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(cropper.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        waitFor { true }
        return cropper.intent
    }

    private fun picture(out: OutputStream) =
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, out)
}
