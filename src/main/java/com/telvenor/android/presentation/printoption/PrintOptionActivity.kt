/*
 * Shows the receipt-printing screen for a loan, savings or collection record and sends that
 * receipt to a Bluetooth printer. readArgumentsAndSetupData turns the intent extras into four text
 * sections, and init then asks for Bluetooth and shows the device-list fragment.
 * connectToBluetoothDevice opens an RFCOMM socket off the main thread and posts to
 * connectedHandler, which sets printViewModel.checked and calls printReceipt. printReceipt streams
 * the sections and a QR code on a worker thread, then posts to successHandler or errorHandler.
 * bluetoothSocket, the printing flag and the view model's checked flag are shared between these
 * paths.
 */
package com.telvenor.android.presentation.printoption

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.MenuItem
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.telvenor.android.binding.PrintOptionBinding
import com.telvenor.android.model.BluetoothDeviceModel
import com.telvenor.android.model.CollectionItem
import com.telvenor.android.model.CollectionPaymentLogItem
import com.telvenor.android.model.Loan
import com.telvenor.android.model.LoansPaymentLogItem
import com.telvenor.android.model.PaymentLog
import com.telvenor.android.model.SavingsItem
import com.telvenor.android.presentation.core.BaseActivity
import com.telvenor.android.presentation.home.loans.LoansViewModel
import com.telvenor.android.presentation.printoption.image.ImageEncoder
import com.telvenor.android.presentation.printoption.bluetooth.BluetoothDeviceFragment
import com.telvenor.android.presentation.utility.DateUtils
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.formatNairaAmount
import com.telvenor.gopaymepublic.R
import printer.escpos.EscPosCommands
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.IOException
import java.util.Hashtable
import java.util.UUID

/**
 * Runnable is implemented by run, which repeats the connection steps of connectToBluetoothDevice
 * on whichever thread executes it.
 */
class PrintOptionActivity : BaseActivity(), Runnable {

    /**
     * The fragment is created once and cached here, so init reuses the same instance whenever it
     * runs.
     */
    private var printFragment: BluetoothDeviceFragment? = null
    private var loanDetail: Loan? = null
    private var savingDetail: SavingsItem? = null
    private var collectionDetail: CollectionItem? = null
    private var qrBitmap: Bitmap? = null
    private lateinit var binding: PrintOptionBinding
    /**
     * The view model holds the bonded-device list, the checked flag and the fixed closing lines
     * used to build printText.
     */
    private val printViewModel: LoansViewModel by viewModel()

    /**
     * One socket is shared by the connect paths, the print thread and onDestroy. Each
     * connectToBluetoothDevice call closes the old socket before it replaces it.
     */
    private var bluetoothSocket: BluetoothSocket? = null
    private var bluetoothDevice: BluetoothDevice? = null
    private var bluetoothAdapter: BluetoothAdapter? = null

    /**
     * Guards printReceipt against starting a second print thread while one is still writing.
     */
    private var printing: Boolean = false
    private val socketChannel = 1
    private val requestEnableBluetooth = 2

    //QR_CODE
    private val qrWidth = 200
    private val qrHeight = 200
    private val charsetName = "GBK"
    private var printerId: Long? = 1

    /**
     * This is the standard Serial Port Profile UUID, which serial-style Bluetooth printers
     * advertise.
     */
    private val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    private var loanPayments = ArrayList<LoansPaymentLogItem>()
    private var savingPayments = ArrayList<PaymentLog>()
    private var collectionPayments = ArrayList<CollectionPaymentLogItem>()
    /**
     * This text is encoded into the QR code printed at the end of every receipt.
     */
    private var onelinkUrl = "https://download.example/app"
    /**
     * Despite its name, this holds the organisation logo location that Glide loads. The printed QR
     * code uses onelinkUrl instead.
     */
    private var qrContent: String? = ""
    /**
     * The four text sections are filled once from the intent and are printed in declaration order
     * by printReceipt.
     */
    private var customerInfo  = ""
    private var amountInfo= ""
    private var printText= ""
    private var paymentHistoryText= ""

    /**
     * Only the first extra found is used, checked in the order Loan, SavingsItem, CollectionItem.
     * With none of them, only printText gets content. A missing payment list becomes an empty
     * list, which leaves paymentHistoryText empty so its section is skipped when printing.
     */
    private fun readArgumentsAndSetupData() {
        if (intent?.hasExtra(Loan::class.java.simpleName) == true) {
            loanDetail = intent?.getParcelableExtra(Loan::class.java.simpleName)
            val payments = intent.getParcelableArrayListExtra<LoansPaymentLogItem>(
                LoansPaymentLogItem::class.java.simpleName
            ) ?: emptyList()
            loanPayments.addAll(payments)
            qrContent = loanDetail?.organisationLogo

            customerInfo = "${loanDetail?.organisationName}\nID:${loanDetail?.organisationId}\n" +
                    "Name: ${userProfile?.fullName}\nMobile: ${userProfile?.maskedPhone}\n"

            amountInfo =   "Frequency: ${loanDetail?.frequency}\nLoanCode: ${loanDetail?.loanCode}\n" +
                    "Amount: ${loanDetail?.amount?.formatNairaAmount() ?: ""}\nBalance: ${loanDetail?.balance?.formatNairaAmount() ?: ""}\n"

            for (log in loanPayments) {
                // Converts a dotted day.month.four-digit-year date to a slash-separated one with a
                // two-digit year, to keep each history row short on the narrow paper.
                val dt = DateUtils.reformatDate(log.date, "dd.MM.yyyy", "dd/MM/yy")
                val paid =
                    "${log.payment?.formatNairaAmount() ?: ""} | ${if (log.status == 0) "UnPaid" else "Paid  "}\n"
                paymentHistoryText += "$dt | $paid"
            }
        } else if (intent?.hasExtra(SavingsItem::class.java.simpleName) == true) {
            savingDetail = intent?.getParcelableExtra(SavingsItem::class.java.simpleName)

            val payments = intent.getParcelableArrayListExtra<PaymentLog>(
                PaymentLog::class.java.simpleName
            ) ?: emptyList()
            savingPayments.addAll(payments)
            qrContent = savingDetail?.organisationLogo

            customerInfo = "${savingDetail?.organisationName}\nID:${savingDetail?.organisationId}\n" +
                    "Name: ${userProfile?.fullName}\nMobile: ${userProfile?.maskedPhone}\n"

            amountInfo = "Frequency: ${savingDetail?.frequency}\nSavingRef: ${savingDetail?.savingsRef}\n" +
                    "Amount: ${savingDetail?.amount?.formatNairaAmount() ?: ""}\nBalance: ${savingDetail?.balance?.formatNairaAmount() ?: ""}\n"

            for (log in savingPayments) {
                val dt = DateUtils.reformatDate(log.date, "dd.MM.yyyy", "dd/MM/yy")
                val paid =
                    "${log.payment?.formatNairaAmount() ?: ""} | ${if (log.status == 0) "UnPaid" else "Paid  "}\n"
                paymentHistoryText += "$dt | $paid"
            }
        }else if (intent?.hasExtra(CollectionItem::class.java.simpleName) == true) {
            collectionDetail = intent?.getParcelableExtra(CollectionItem::class.java.simpleName)
            val payments = intent.getParcelableArrayListExtra<CollectionPaymentLogItem>(
                CollectionPaymentLogItem::class.java.simpleName
            ) ?: emptyList()
            collectionPayments.addAll(payments)
            qrContent = collectionDetail?.organisationLogo

            customerInfo = "${collectionDetail?.organisationName}\nID:${collectionDetail?.organisationId}\n" +
                    "Name: ${userProfile?.fullName}\nMobile: ${userProfile?.maskedPhone}\n"

            amountInfo = "Frequency: ${collectionDetail?.frequency}\nCollectionRef: ${collectionDetail?.collectionRef}\n" +
                    "Amount: ${collectionDetail?.amount?.formatNairaAmount() ?: ""}\nBalance: ${collectionDetail?.balance?.formatNairaAmount() ?: ""}\n"

            for (log in collectionPayments) {
                val dt = DateUtils.reformatDate(log.date, "dd.MM.yyyy", "dd/MM/yy")
                val paid =
                    "${log.payment?.formatNairaAmount() ?: ""} | ${if (log.status == 0) "UnPaid" else "Paid  "}\n"
                paymentHistoryText += "$dt | $paid"
            }
        }

        // On the single call from init, printText starts empty, so it becomes the thank-you,
        // download-app, spacer and separator lines, each ending in a newline.
        printText += printViewModel.thankYouText + "\n" +
                printText + printViewModel.downloadAppText + "\n" +
                printText+ printViewModel.spacerLine + "\n" +
                printText+ printViewModel.separatorLine+"\n"


        // The logo is fetched at 384×384 on an IO thread because the load's get() blocks.
        if (!qrContent.isNullOrEmpty()) {
            // launch here is the activity's own coroutine scope. The blocking get() runs on
            // Dispatchers.IO, so the main thread is not stalled while Glide decodes the image.
            launch(Dispatchers.IO) {
                qrBitmap = Glide.with(applicationContext)
                    .asBitmap()
                    .load(qrContent)
                    .submit(384, 384)
                    .get()
            }
        }
    }

    private fun setupViews() {}

    /**
     * The binding must be inflated and set before init, because init reads the toolbar, the bottom
     * navigation and the fragment container from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PrintOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * The order matters: readArgumentsAndSetupData fills the text before any connection can
     * trigger printReceipt, and the fragment is attached last. The fragment's tag is null until it
     * is added, so an empty string is passed instead.
     */
    private fun init() {
        setupToolbar(
            binding.llToolbarMain.toolbar,
            getString(R.string.print_option),
            true,
            -1,
            bgColor = ContextCompat.getColor(this, R.color.colorPrimary)
        )
        readArgumentsAndSetupData()
        setupViews()
        setupBottomNavigation(binding.bottomNavigation)
        enableBluetooth()
        with(
            printFragment ?: BluetoothDeviceFragment().also {
                printFragment = it
            }) {
            replaceFragmentNow(R.id.flContainer, this, this.tag ?: "")
        }
    }

    /**
     * The fragment is only asked to redraw when at least one device has been collected.
     */
    private fun refreshDeviceList() {
        if (printViewModel.bluetoothDevices.isNotEmpty()) {
            printFragment?.scheduleDeviceListUpdate()
        }
    }

    override fun getErrorSource(): LoansViewModel = printViewModel

    /**
     * A Handler created with no arguments is bound to the looper of the thread that builds the
     * activity, which is the main thread. This lets the background print thread show the toast and
     * leave the screen.
     */
    private val successHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Toast.makeText(this@PrintOptionActivity, "Print Successfully", Toast.LENGTH_SHORT).show()
            onBackPressed()
        }
    }

    /**
     * Posted after a successful socket connect, so every successful connection immediately starts
     * a print.
     */
    private val connectedHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // checked marks a connection as made. printReceipt refuses to print until it is
            // true.
            printViewModel.checked = true
            dismissProgress()
            Toast.makeText(this@PrintOptionActivity, "Device Connected", Toast.LENGTH_SHORT).show()
            printReceipt()
        }
    }

    /**
     * Posted from the print thread's catch block. It only shows a toast, and the user stays on the
     * screen.
     */
    private val errorHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            Toast.makeText(this@PrintOptionActivity, "Print Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Closes the printer connection when the screen goes away. A close failure is logged rather
     * than rethrown.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            bluetoothSocket?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null adapter means the device has no Bluetooth support. Both that case and a disabled
     * adapter send the system enable request with request code requestEnableBluetooth, which is 2.
     */
    fun enableBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) {
            val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(
                enableBluetoothIntent,
                requestEnableBluetooth
            )
        }
    }

    /**
     * The toolbar's up arrow acts as back, but the event is still passed to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each bonded device's name and address are appended to whatever the view model's list already
     * holds. The refresh also runs when there is no adapter, in which case it does nothing because
     * the list is empty.
     */
    fun loadBondedDevices() {
        val pairedDevices =
            bluetoothAdapter?.bondedDevices
        pairedDevices?.let { list ->
            list.forEach { bluetoothDevice ->
                printViewModel.bluetoothDevices.add(BluetoothDeviceModel(bluetoothDevice.name, bluetoothDevice.address))
            }
            refreshDeviceList()
        } ?: run { refreshDeviceList() }
    }

    /**
     * Returns null rather than false when there is no Bluetooth adapter.
     */
    fun isBluetoothEnabled():Boolean? {
        return bluetoothAdapter?.isEnabled
    }
    
    /**
     * Writes a single zero byte to probe the connection, and any exception yields false. With no
     * socket, the safe calls skip the write and the result is true.
     */
    fun sendPrinterInit(): Boolean {
        return try {
            bluetoothSocket?.outputStream?.write(0)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * getRemoteDevice is called before the coroutine starts, and the progress indicator stays up
     * until connectedHandler or the not-connected check hides it.
     */
    fun connectToBluetoothDevice(address: String) {
        bluetoothDevice = bluetoothAdapter?.getRemoteDevice(address)
        showProgress()
        launch {
            try {
                // runCatching ignores failures from closing a stale socket, so a dead previous
                // connection cannot stop the new attempt.
                runCatching { bluetoothSocket?.close() }
                bluetoothSocket = bluetoothDevice?.createRfcommSocketToServiceRecord(sppUuid)

                // Device discovery is cancelled before connect, because an ongoing scan slows down
                // RFCOMM connections on Android.
                bluetoothAdapter?.cancelDiscovery()

                bluetoothSocket?.connect()
                DebugLog.logDebug("Connected")
                connectedHandler.sendEmptyMessage(0)


            } catch (eConnectException: IOException) {
                eConnectException.printStackTrace()
                // Fallback
                try {
                    DebugLog.logDebug("trying fallback...")

                    // The fallback builds the socket through reflection on
                    // createRfcommSocket(int), which is not part of the public API, using channel
                    // 1 and not looking up the SPP UUID.
                    if (bluetoothDevice != null) {
                        runCatching { bluetoothSocket?.close() }
                        bluetoothSocket =
                            bluetoothDevice!!.javaClass.getMethod("createRfcommSocket", Int::class.java)
                                .invoke(bluetoothDevice, 1) as BluetoothSocket
                        bluetoothSocket?.connect()
                        connectedHandler.sendEmptyMessage(0)

                        DebugLog.logError("Connected")
                        DebugLog.logError("is Connected : ${bluetoothSocket?.isConnected}")
                    }
                } catch (eConnectException2: Exception) {
                    eConnectException2.printStackTrace()
                    DebugLog.logError("Couldn't establish Bluetooth connection!")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // This runs after every path. When no connection was made, the progress indicator is
            // hidden and the user is asked to connect, as printReceipt does.
            if (bluetoothSocket?.isConnected != true) runOnUiThread {
                dismissProgress()
                Toast.makeText(this@PrintOptionActivity, "Please connect to bluetooth device", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Setting checked to true lets printReceipt's first check pass even though connectedHandler
     * has not run.
     */
    fun resetViewModelState() {
        printViewModel.apply {
            loading = true
            checked = true
            dismissProgress()
        }
    }

    /**
     * Printing needs both checked and a successful probe write; otherwise only the connect prompt
     * is shown. printing is set on the calling thread before the worker starts, so a second call
     * returns at once. The worker clears the flag only in its error path, because on success the
     * activity goes back.
     */
    fun printReceipt() {
        if (printViewModel.checked && sendPrinterInit()) {
            if (printing) {
                return
            }
            printing = true
            object : Thread() {
                override fun run() {
                    try {
                        val os =
                            bluetoothSocket?.outputStream

                        // Every section is preceded by EscPosCommands command bytes: header() for
                        // the customer block and body() for the rest. Empty sections write
                        // nothing.
                        if (customerInfo.isNotEmpty()) {

                            os?.write(EscPosCommands.prefix())
                            os?.write(EscPosCommands.header())
                            // Kotlin's toByteArray() with no argument encodes as UTF-8.
                            os?.write(customerInfo.toByteArray())
                        }
                        if (amountInfo.isNotEmpty()) {

                            // The spacer line is appended to the field itself, so the section ends
                            // with a divider on paper.
                            amountInfo = amountInfo + printViewModel.spacerLine + "\n"
                            os?.write(EscPosCommands.prefix())
                            os?.write(EscPosCommands.body())
                            os?.write(amountInfo.toByteArray())
                        }
                        if (paymentHistoryText.isNotEmpty()) {

                            paymentHistoryText = paymentHistoryText + printViewModel.spacerLine + "\n"
                            os?.write(EscPosCommands.prefix())
                            os?.write(EscPosCommands.body())
                            os?.write(paymentHistoryText.toByteArray())
                        }

                        if (printText.isNotEmpty()) {

                            printText = printText + printViewModel.spacerLine + "\n"
                            os?.write(EscPosCommands.prefix())
                            os?.write(EscPosCommands.body())
                            os?.write(printText.toByteArray())
                        }

                        if (onelinkUrl.isNotEmpty()) {
                            // A null result, from empty text or an encoding failure, leaves the QR
                            // code out but still reports success.
                            val bits = createQrCodeBytes(onelinkUrl)
                            if (bits != null) {
                                os?.write(bits)
                            }
                        }

                        // Reached only when every write returned without an exception.
                        successHandler.sendEmptyMessage(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        printing = false
                        errorHandler.sendEmptyMessage(0)
                    }
                }
            }.start()
        } else {
            Toast.makeText(this, "Please connect to bluetooth device", Toast.LENGTH_LONG).show()
        }
    }

    // Use bitmap
    fun createQrCodeBytes(text: String): ByteArray? {
        try {
            val writer = QRCodeWriter()
            if (text.isNotEmpty()) {
                writer.encode(text, BarcodeFormat.QR_CODE, qrWidth, qrHeight)
                val map: MutableMap<EncodeHintType, String?> = Hashtable()
                map[EncodeHintType.CHARACTER_SET] = "utf-8"
                val bitMatrix: BitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, qrWidth, qrHeight, map)
                val pixels = IntArray(qrWidth * qrHeight)
                // Pixels are stored row by row. For example, x = 5 and y = 2 land at index 2 * 200
                // + 5 = 405.
                for (y in 0 until qrHeight) {
                    for (x in 0 until qrWidth) {
                        // -0x1000000 is opaque black (0xFF000000), used for set modules, and -0x1
                        // is opaque white (0xFFFFFFFF), used for the background.
                        if (bitMatrix[x, y]) pixels[y * qrWidth + x] = -0x1000000 else pixels[y * qrWidth + x] =
                            -0x1
                    }
                }
                // ARGB_8888 stores each int pixel value exactly, so the black and white values
                // pass to the encoder unchanged.
                val qrBitmap: Bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888)
                qrBitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight)

                return ImageEncoder.encode(qrBitmap, 384, 0)
            }
            return null
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike connectToBluetoothDevice, this path does not close an earlier socket, show or hide
     * progress, or prompt when the connection fails. Success still posts to connectedHandler,
     * which starts a print.
     */
    override fun run() {
        try {
            bluetoothSocket = bluetoothDevice?.createRfcommSocketToServiceRecord(sppUuid)

            bluetoothAdapter?.cancelDiscovery()

            bluetoothSocket?.connect()
            DebugLog.logError("Connected")
            connectedHandler.sendEmptyMessage(0)

        } catch (eConnectException: IOException) {
            eConnectException.printStackTrace()
            // Fallback
            try {
                DebugLog.logError("trying fallback...")

                if (bluetoothDevice != null) {
                    bluetoothSocket =
                        bluetoothDevice!!.javaClass.getMethod(
                            "createRfcommSocket",
                            Int::class.java
                        ).invoke(bluetoothDevice, 1) as BluetoothSocket
                    bluetoothSocket?.connect()
                    connectedHandler.sendEmptyMessage(0)

                    DebugLog.logError("Connected")
                    DebugLog.logError("is Connected : ${bluetoothSocket?.isConnected}")
                }
            } catch (eConnectException2: Exception) {
                eConnectException2.printStackTrace()
                DebugLog.logError("Couldn't establish Bluetooth connection!")
            }

        }
    }
}
