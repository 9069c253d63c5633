package com.telvenor.android.loans

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.telvenor.android.MyApplication
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Helpers of the loans tests: the home screen for a seeded member, the screen on top of its
 * container, taps on list rows, typing, spinner choices and documents handed back to a picker.
 */
abstract class LoansTestBase : AppTest() {

    lateinit var home: HomeActivity

    /** The home screen on a tab (0 to 4) with the seeded member (1 Ada, 2 Bayo, 3 Chioma) logged in. */
    fun homeAs(loginId: String = "1", tab: Int = 0): HomeActivity {
        logIn(server.state.members.first { it.get("loginid").asString == loginId })
        MyApplication.setSessionState(tab)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return home
    }

    /** The settings tab of the member's home screen, and the screen that its entry with this title opens. */
    fun fromSettings(title: Int, loginId: String = "1"): Fragment {
        homeAs(loginId, tab = 3)
        val settings = top()
        val list = settings.v<RecyclerView>(R.id.recyclerView).laidOut()
        (0 until list.count()).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tvTitle)?.text?.toString() == string(title) }
            .findViewById<View>(R.id.cardView)!!.performClick()
        waitFor { top() !== settings && top().isResumed }
        return top()
    }

    fun open(id: Int, bundle: Bundle? = null): Fragment {
        home.openFragment(id, bundle)
        waitFor { top().isResumed }
        return top()
    }

    fun top(): Fragment = home.supportFragmentManager.findFragmentById(R.id.container)!!

    fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    fun Fragment.type(id: Int, text: String) = v<EditText>(id).setText(text)

    fun Fragment.tap(id: Int) {
        v<View>(id).performClick()
        waitFor { true }
    }

    /** Chooses a spinner entry the way a user's pick reports it. */
    fun Fragment.choose(id: Int, position: Int) {
        val spinner = v<Spinner>(id)
        spinner.setSelection(position)
        spinner.onItemSelectedListener?.onItemSelected(spinner, null, position, position.toLong())
    }

    fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 4000)
        return this
    }

    fun RecyclerView.tapRow(position: Int) {
        laidOut().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor { true }
    }

    fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The tab page of a tab host with the given status argument. */
    fun Fragment.tab(status: String): Fragment =
        childFragmentManager.fragments.first { it.arguments?.getString("status") == status }

    fun string(id: Int): String = app.getString(id)

    /** A document the picker (or the scanner stand-in) hands back, served by [Docs]. */
    fun document(name: String, text: String = "document $name"): Uri {
        Docs.dir.mkdirs()
        File(Docs.dir, name).writeText(text)
        return Uri.parse("content://${Docs.AUTHORITY}/$name")
    }

    /** Answers the picker the screen opened last with the document. */
    fun answerPicker(uri: Uri, scanned: Boolean = false) {
        val shadow = shadowOf(home)
        val started = shadow.nextStartedActivityForResult
        val data = if (scanned) Intent().putExtra("scannedResult", uri) else Intent().setData(uri)
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    fun setUpDocuments() {
        Robolectric.setupContentProvider(Docs::class.java, Docs.AUTHORITY)
        shadowOf(app).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
    }

    /** A document provider for the tests: files of a folder, with their names and types. */
    class Docs : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String = when (uri.lastPathSegment?.substringAfterLast('.')) {
            "pdf" -> "application/pdf"
            "png" -> "image/png"
            else -> "text/plain"
        }

        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            const val AUTHORITY = "loans.test.documents"
            val dir = File(System.getProperty("java.io.tmpdir"), "loans-test-documents")
        }
    }
}
