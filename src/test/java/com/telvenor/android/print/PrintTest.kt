/*
 * Tests receipt printing against Robolectric's Bluetooth shadows. Bonded printers are faked on the
 * default adapter, and the print screen opens with a saving and its payments taken from the stub
 * server. Each test searches, taps a found printer and checks the toasts. Bytes the app writes
 * reach the shadow socket's sink, or a stream a test swaps in, so the receipt's printer commands,
 * its text and its QR raster can be checked byte by byte. The list must be laid out before a tap,
 * because RecyclerView has no view holders until it is.
 */
package com.telvenor.android.print

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.telvenor.android.model.PaymentLog
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.presentation.printoption.PrintOptionActivity
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.testing.AppTest
import com.telvenor.gopaymepublic.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.PipedOutputStream
import java.time.Duration
import java.util.UUID

/** Receipt printing: the savings payment log's receipt written to a bonded printer over RFCOMM. */
class PrintTest : AppTest() {

    /**
     * Turns the stub server's JSON into the parcelable models the print intent carries.
     */
    private val gson = Gson()

    private fun printers(vararg macAndName: Pair<String, String>): List<BluetoothDevice> {
        // Both permissions are granted first, since the adapter and device calls below need them.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val devices = macAndName.map { (mac, name) ->
            ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name) }
        }
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        // LinkedHashSet keeps the argument order, so list position 1 is the second printer given.
        shadowOf(adapter).setBondedDevices(LinkedHashSet(devices))
        return devices
    }

    /** The print screen as the savings payment log opens it: the saving and its payments. */
    private fun openPrintScreen(): PrintOptionActivity {
        logIn()
        val saving = gson.fromJson(server.state.savings.first(), SavingsItem::class.java)
        // Only payments whose savingid equals the chosen saving's id are passed, as the payment
        // log screen would pass them.
        val payments = server.state.savingsPayments.filter { it["savingid"].asInt == saving.savingId }
            .map { gson.fromJson(it, PaymentLog::class.java) }
        val intent = ActivityIntents.createPrintOptionIntent(app).apply {
            putExtra(SavingsItem::class.java.simpleName, saving)
            // Extras are keyed by the model classes' simple names, the same keys SavingsTest reads
            // back from the intent the payment log starts.
            putParcelableArrayListExtra(PaymentLog::class.java.simpleName, ArrayList(payments))
        }
        // setup takes the activity through create, start and resume, so its Bluetooth checks have
        // run by the time it returns.
        return Robolectric.buildActivity(PrintOptionActivity::class.java, intent).setup().get()
    }

    /**
     * Reads only what is available right now, so it never blocks on the sink. read may return
     * fewer bytes than the chunk holds, so write uses the count it returns.
     */
    private fun InputStream.drainInto(out: ByteArrayOutputStream) {
        while (available() > 0) {
            val chunk = ByteArray(available())
            out.write(chunk, 0, read(chunk))
        }
    }

    @Test
    fun printsTheReceiptOnTheChosenPrinter() {
        val devices = printers("00:11:22:33:44:55" to "Office printer", "66:77:88:99:AA:BB" to "Receipt printer")
        val screen = openPrintScreen()

        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        // RecyclerView creates view holders only during layout, so a fixed 1080-pixel width and an
        // unbounded height are measured and laid out by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        assertEquals(2, list.adapter!!.itemCount)

        // the Robolectric socket every device hands out: what the app writes arrives in its sink
        val sink = shadowOf(devices[1].createRfcommSocketToServiceRecord(UUID.randomUUID())).outputStreamSink
        val written = ByteArrayOutputStream()
        // Position 1 is the second bonded device, the one whose socket sink is read.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cardView)!!.performClick()
        // The sink is drained on every poll, not only at the end, so bytes are collected while the
        // app is still writing.
        waitFor { sink.drainInto(written); ShadowToast.showedToast("Print Successfully") }
        // A last drain picks up anything written after the toast.
        sink.drainInto(written)
        assertTrue(ShadowToast.showedToast("Device Connected"))
        assertTrue(screen.isFinishing)

        val bytes = written.toByteArray()
        // the printer check (a zero byte, once a connect message), then the customer block:
        // centred, double height
        val start = bytes.indexOfFirst { it != 0.toByte() }
        assertTrue(start >= 1)
        assertArrayEquals(byteArrayOf(0x1B, 0x61, 1, 0x1B, 0x21, 0x10), bytes.copyOfRange(start, start + 6))
        // Finds the first GS v 0 raster header. Everything between the six command bytes and this
        // header is the receipt text.
        val imageStart = (0 until bytes.size - 3).first { bytes[it] == 0x1D.toByte() && bytes[it + 1] == 0x76.toByte() && bytes[it + 2] == 0x30.toByte() }
        val text = String(bytes, start + 6, imageStart - start - 6)
        // The mobile number must show masked to its last four digits, and a missed payment as
        // UnPaid.
        listOf("Name: Ada Okafor", "Mobile: XXXXXXX4567", "SavingRef: SV-0001", "01/02/23 |", "01/04/23 |", "UnPaid", "Thank You")
            .forEach { assertTrue("receipt lacks $it:\n$text", text.contains(it)) }

        // the QR raster (GS v 0): 48 bytes (384 dots) a line, which a reader decodes to the app's link
        val widthBytes = bytes[imageStart + 4].toInt() and 0xFF or (bytes[imageStart + 5].toInt() and 0xFF shl 8)
        val height = bytes[imageStart + 6].toInt() and 0xFF or (bytes[imageStart + 7].toInt() and 0xFF shl 8)
        assertEquals(48, widthBytes)
        // The raster must be the last thing written: an 8-byte header plus widthBytes × height
        // bytes end the buffer.
        assertEquals(bytes.size, imageStart + 8 + widthBytes * height)
        // Unpacks one bit per dot, most significant bit first. With 48 bytes a line, i = 9 is row
        // 0, column 9, byte 1, mask 0x80 shr 1 = 0x40. A set bit becomes opaque black
        // (0xFF000000); a clear bit becomes -1, opaque white.
        val pixels = IntArray(widthBytes * 8 * height) { i ->
            val dot = bytes[imageStart + 8 + (i / (widthBytes * 8)) * widthBytes + (i % (widthBytes * 8)) / 8].toInt() and (0x80 shr (i % 8))
            if (dot != 0) 0xFF000000.toInt() else -1
        }
        val source = RGBLuminanceSource(widthBytes * 8, height, pixels)
        assertEquals("https://download.example/app", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    /** Searches and returns the list of the printers found, laid out. */
    private fun searchPrinters(screen: PrintOptionActivity): RecyclerView {
        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
    }

    private fun RecyclerView.tapPrinter(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cardView)!!.performClick()

    @Test
    fun aPrintErrorIsToldAndTheNextPrintStillGoesOut() {
        val devices = printers("66:77:88:99:AA:BB" to "Receipt printer")
        val screen = openPrintScreen()
        var paperOut = true
        // Single-byte writes are swallowed, and array writes throw while paperOut is true, so only
        // bulk receipt output fails.
        shadowOf(devices[0].createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(object : PipedOutputStream() {
            override fun write(b: Int) {}
            override fun write(b: ByteArray, off: Int, len: Int) { if (paperOut) throw IOException("out of paper") }
        })
        searchPrinters(screen).tapPrinter(0)
        waitFor { ShadowToast.showedToast("Print Error") }
        // The same socket now accepts writes, so the retry below goes through the existing
        // connection.
        paperOut = false
        // The print button retries without a new search or tap.
        screen.findViewById<View>(R.id.btnPrint)!!.performClick()
        waitFor { ShadowToast.showedToast("Print Successfully") }
    }

    @Test
    fun aFailedConnectIsToldAndNotTakenForAConnection() {
        val devices = printers("66:77:88:99:AA:BB" to "Receipt printer")
        val list = searchPrinters(openPrintScreen())
        // Bluetooth goes off before the printer is tapped: no socket can connect
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        // Closes the socket this device hands out, so the app's connect attempt cannot succeed.
        devices[0].createRfcommSocketToServiceRecord(UUID.randomUUID()).close()
        list.tapPrinter(0)
        waitFor { ShadowToast.showedToast("Please connect to bluetooth device") }
        // A failed connect must not also report success.
        assertFalse(ShadowToast.showedToast("Device Connected"))
    }

    @Test
    fun asksToTurnBluetoothOnWhenItIsOff() {
        printers("00:11:22:33:44:55" to "Office printer")
        // Bluetooth is off before the screen opens, so its start-up check asks the system to turn
        // it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val screen = openPrintScreen()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(screen).nextStartedActivityForResult.intent.action)

        screen.findViewById<View>(R.id.btnSearch)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(ShadowToast.showedToast("Please enable bluetooth"))
        // With Bluetooth still off, searching hides the device list and keeps the search button
        // visible.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llDevices)!!.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btnSearch)!!.visibility)
    }
}
