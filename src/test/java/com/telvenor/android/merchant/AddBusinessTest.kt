/*
 * Adds a business from the settings tab, with the test server's state as the source of truth. A
 * valid invitation code locks the code field and its button. The form then checks name, address
 * and phone in that order before it submits. The country comes from CommonSelectionActivity, whose
 * result is handed back to the home activity. The logo goes through a camera activity and the
 * cropper, and the uploaded bytes are decoded and checked. Native graphics mode is on so that the
 * decoded bitmap has real pixels to test.
 */
package com.telvenor.android.merchant

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.addbusiness.AddBusinessFragment
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.home.settings.SettingsFragment
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Adding a business from the settings tab: the invitation code first, then the business's name,
 * address, phone, country and logo.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddBusinessTest : AppTest() {

    /**
     * The !! makes a missing view id fail the test right away instead of giving a null.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)!!

    private fun Fragment.type(id: Int, text: String) = (view(id) as EditText).setText(text)

    /**
     * Waits until the latest dialog is an AlertDialog that is showing with exactly this message. A
     * dialog with any other text keeps the wait going. It then returns that dialog so the caller
     * can press its buttons.
     */
    private fun alert(message: String): AlertDialog {
        waitFor {
            val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true && dialog.findViewById<TextView>(android.R.id.message)?.text?.toString() == message
        }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Home on the settings tab, then its add-business entry (3002). */
    private fun openAddBusiness(loggedIn: Boolean): Pair<HomeActivity, AddBusinessFragment> =
        openHome(loggedIn, tab = 3).let { it to it.tapAddBusiness() }

    /**
     * Picks the settings row whose title is the add-business string and taps its card. The cast
     * fails unless the add-business screen is on top straight after the tap.
     */
    private fun HomeActivity.tapAddBusiness(): AddBusinessFragment {
        val entries = (screen() as SettingsFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        entries.holders().first { it.findViewById<TextView>(R.id.tvTitle)!!.text == app.getString(R.string.add_business) }
            .findViewById<View>(R.id.cardView)!!.performClick()
        return screen() as AddBusinessFragment
    }

    /**
     * Only fills the code and taps validate. Each caller waits for, or asserts, the outcome
     * itself.
     */
    private fun validate(screen: AddBusinessFragment, code: String) {
        screen.type(R.id.edtInvitationCode, code)
        screen.view(R.id.btnValidate).performClick()
    }

    /** The country picker (5001) with the stand-in's countries; the one named is tapped. */
    private fun pickCountry(activity: HomeActivity, screen: AddBusinessFragment, name: String) {
        // Tapping the country field must start CommonSelectionActivity for a result, with
        // screenType 5001.
        screen.view(R.id.edtCountry).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CommonSelectionActivity::class.java.name, started.intent.component?.className)
        assertEquals(5001, started.intent.getIntExtra("screenType", 0))
        // Builds the picker from the intent the screen started, so it gets the same extras. The
        // test then waits until every server country is listed before it looks for the named one.
        val picker = Robolectric.buildActivity(CommonSelectionActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter?.itemCount == server.state.countries.size }
        list.holders().first { it.findViewById<TextView>(R.id.tvTitle)!!.text == name }.findViewById<View>(R.id.tvTitle)!!.performClick()
        // The tap must finish the picker. Its result code and intent are then delivered to the
        // home activity as the answer to the started intent.
        assertTrue(picker.isFinishing)
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    /**
     * The camera (a stand-in activity), then the cropper, opened on its photo with a 1:1 frame,
     * whose square is previewed; the uploaded logo is that square cut to 200 by 200.
     */
    private fun takeLogo(activity: HomeActivity, screen: AddBusinessFragment) {
        // Registers an activity that answers ACTION_IMAGE_CAPTURE in the default category, so the
        // capture intent resolves to something.
        val camera = ComponentName("com.example.camera", "com.example.camera.Camera")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // Granting storage and camera permissions up front means no permission request stops the
        // photo flow.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)
        screen.view(R.id.llProfilePhoto).performClick()
        activity.screen()
        // The intent that follows the photo must open CropImageActivity. Its options must fix the
        // aspect ratio at 1 by 1.
        val crop = takeSquarePhoto(activity)
        assertEquals(CropImageActivity::class.java.name, crop.component?.className)
        val options = crop.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)!!
        assertTrue(options.fixAspectRatio)
        assertEquals(1, options.aspectRatioX)
        assertEquals(1, options.aspectRatioY)
        // The plus icon disappears once the cropped logo is previewed, which marks the end of the
        // logo flow.
        waitFor { screen.view(R.id.ivProfilePlus).visibility == View.GONE }
    }

    private fun assertLogoIsTheCroppedSquare(logo: String) {
        // The upload is looked up by the part of the logo path after "files/". A missing key fails
        // on the !!.
        val bytes = server.state.uploads[logo.substringAfter("files/")]!!.bytes
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(200 to 200, bitmap.width to bitmap.height)
        // Pixel (100, 100) is the centre of the 200 by 200 image. It must be strongly red (red
        // above 200) with little green (below 50).
        assertTrue(Color.red(bitmap.getPixel(100, 100)) > 200 && Color.green(bitmap.getPixel(100, 100)) < 50)
    }

    @Test
    fun businessIsAddedWithCountryAndLogo() {
        val (activity, screen) = openAddBusiness(loggedIn = true)
        // Nigeria is preselected before any picking.
        assertEquals("Nigeria", (screen.view(R.id.edtCountry) as EditText).text.toString())
        validate(screen, "JOIN-LTC")
        // A valid code disables both the code field and the validate button, so the code cannot
        // change after validation.
        waitFor { !screen.view(R.id.edtInvitationCode).isEnabled }
        assertFalse(screen.view(R.id.btnValidate).isEnabled)

        screen.type(R.id.edtBusinessName, "Ring Road Bakery")
        screen.type(R.id.edtBusinessAddress, "4 Ring Road, Ibadan")
        screen.type(R.id.edtBusinessTelephone, "08031112222")
        pickCountry(activity, screen, "Ghana")
        assertEquals("Ghana", (screen.view(R.id.edtCountry) as EditText).text.toString())
        takeLogo(activity, screen)

        val before = server.state.businesses.size
        screen.view(R.id.btnSubmit).performClick()
        waitFor { server.state.businesses.size == before + 1 }
        val added = server.state.businesses.last()
        assertEquals("JOIN-LTC", added.get("code").asString)
        // Picking Ghana sends country "2", the id from the server's list rather than the name.
        assertEquals("2", added.get("country").asString)
        assertEquals("4 Ring Road, Ibadan", added.get("address").asString)
        assertLogoIsTheCroppedSquare(added.get("logo").asString)

        // The success alert names the business and the id the server gave it. Confirming it
        // returns to the settings tab.
        alert("Ring Road Bakery is added with reference ${added.get("id").asString}.")
            .getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.screen() is SettingsFragment }

        // a second business, with its own logo
        val second = activity.tapAddBusiness()
        validate(second, "JOIN-ITC")
        waitFor { !second.view(R.id.edtInvitationCode).isEnabled }
        second.type(R.id.edtBusinessName, "Dugbe Tailors")
        second.type(R.id.edtBusinessAddress, "9 Dugbe Road, Ibadan")
        second.type(R.id.edtBusinessTelephone, "08032223333")
        // The second business takes its own photo, so its upload must differ from the first.
        takeLogo(activity, second)
        second.view(R.id.btnSubmit).performClick()
        waitFor { server.state.businesses.size == before + 2 }
        val other = server.state.businesses.last()
        assertEquals("Dugbe Tailors", other.get("name").asString)
        // Each business gets its own logo path. The second upload does not reuse the first.
        assertTrue(other.get("logo").asString != added.get("logo").asString)
        assertLogoIsTheCroppedSquare(other.get("logo").asString)
    }

    @Test
    fun invitationCodeIsCheckedBeforeTheForm() {
        val (_, screen) = openAddBusiness(loggedIn = false)
        // Validating with an empty code is refused locally with a toast.
        screen.view(R.id.btnValidate).performClick()
        assertEquals(app.getString(R.string.validation_inviationcode), ShadowToast.getTextOfLatestToast())

        validate(screen, "JOIN-NOPE")
        // An unknown code brings the server's message in an alert. After it is dismissed, the
        // field and button stay enabled for another try.
        alert("This invitation code is not valid").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(screen.view(R.id.edtInvitationCode).isEnabled)
        assertTrue(screen.view(R.id.btnValidate).isEnabled)
    }

    @Test
    fun formChecksEachFieldInOrderAndShowsTheServersRefusal() {
        val (activity, screen) = openAddBusiness(loggedIn = false)
        assertEquals("Nigeria", (screen.view(R.id.edtCountry) as EditText).text.toString())
        // The lower-case code still validates here.
        validate(screen, "join-itc")
        waitFor { !screen.view(R.id.edtInvitationCode).isEnabled }

        val submit = screen.view(R.id.btnSubmit)
        // Each submit reports only the first missing field, in the order name, address, phone.
        // Filling one field moves the message to the next.
        submit.performClick()
        assertEquals(app.getString(R.string.validation_business_name), ShadowToast.getTextOfLatestToast())
        // The name is copied from a business the server already has, so submission reaches the
        // server and is refused there.
        screen.type(R.id.edtBusinessName, server.state.businesses.first().get("name").asString)
        submit.performClick()
        assertEquals(app.getString(R.string.validation_business_address), ShadowToast.getTextOfLatestToast())
        screen.type(R.id.edtBusinessAddress, "1 Market Street")
        submit.performClick()
        assertEquals(app.getString(R.string.validation_business_phone), ShadowToast.getTextOfLatestToast())
        screen.type(R.id.edtBusinessTelephone, "08030000000")

        val before = server.state.businesses.size
        submit.performClick()
        // The server's refusal is shown as an alert. Nothing is added, and the form stays on
        // screen.
        alert("A business with this name exists").getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(before, server.state.businesses.size)
        assertTrue(activity.screen() is AddBusinessFragment)
    }
}
