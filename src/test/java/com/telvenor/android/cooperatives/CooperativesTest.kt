package com.telvenor.android.cooperatives

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.collections.CardTabsFragment
import com.telvenor.android.presentation.home.collections.KopratifDetailFragment
import com.telvenor.android.presentation.home.collections.KopratifListFragment
import com.telvenor.android.presentation.home.kopratifdetail.MyKopratifDetailFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * My cooperatives (tab 2): the list, joining with a code, the cooperative's detail and the screens
 * it leads to (membership card tabs, bank-lodgement info).
 */
class CooperativesTest : AppTest() {

    private fun HomeActivity.screen(): Fragment? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!

    private fun RecyclerView.holders(): List<View> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun RecyclerView.texts(id: Int) = holders().map { it.findViewById<TextView>(id)!!.text.toString() }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    private fun dialogMessage() = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun positive() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun myCooperativesListAndJoinWithACode() {
        val activity = openHome(loggedIn = true, tab = 1)
        val screen = activity.screen() as KopratifListFragment
        val rv = screen.list()
        waitFor { rv.adapter?.itemCount == 2 }
        assertEquals(listOf("Lagos Teachers Cooperative", "Ibadan Traders Cooperative"), rv.texts(R.id.tvOrgName))

        screen.requireView().findViewById<View>(R.id.btnAddNew)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val join = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        join.requireView().findViewById<View>(R.id.btnJoin)!!.performClick()
        assertEquals(app.getString(R.string.validation_inviationcode), ShadowToast.getTextOfLatestToast())

        join.requireView().findViewById<EditText>(R.id.edtSubject)!!.setText("JOIN-AAC")
        join.requireView().findViewById<View>(R.id.btnJoin)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        assertEquals("You have joined Abuja Artisans Cooperative", dialogMessage())
        positive()
        waitFor { rv.adapter?.itemCount == 3 }
        assertEquals("Abuja Artisans Cooperative", rv.texts(R.id.tvOrgName)[2])
    }

    @Test
    fun cooperativeDetailLeadsToTheCardTabsAndTheBankInfo() {
        val activity = openHome(loggedIn = true, tab = 1)
        val rv = (activity.screen() as KopratifListFragment).list()
        waitFor { rv.adapter?.itemCount == 2 }
        rv.holders()[1].performClick()
        val detail = activity.screen() as KopratifDetailFragment
        assertEquals("Ibadan Traders Cooperative", detail.text(R.id.tvOrgName))
        assertEquals("ORG2-AC000001", detail.text(R.id.tvAccountId))

        detail.requireView().findViewById<View>(R.id.cvBankLodgement)!!.performClick()
        val banks = activity.screen() as MyKopratifDetailFragment
        waitFor { banks.list().adapter?.itemCount == 1 }
        activity.onBackPressed()

        (activity.screen() as KopratifDetailFragment).requireView().findViewById<View>(R.id.cvQrCode)!!.performClick()
        val tabs = activity.screen() as CardTabsFragment
        assertEquals(2, tabs.requireView().findViewById<ViewPager>(R.id.viewPager)!!.adapter!!.count)
    }
}
