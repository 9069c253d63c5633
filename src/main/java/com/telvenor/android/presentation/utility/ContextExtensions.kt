/*
 * Gathers Kotlin extension helpers that Android screens use for dialogs, toasts, view visibility,
 * connectivity checks, input validation, amount formatting, Glide image loading, outgoing intents
 * (dialer, browser, email, maps, settings, sharing), URI inspection and a WorkManager status
 * query. Most helpers are stateless wrappers over platform calls. The one shared state is
 * BaseActivity.isNoInternetConnectionDialogPresent: showAlertDialog sets it after showing any
 * dialog and clears it when one of that dialog's buttons is pressed. Amount formatting goes
 * through formatAmount or formatNairaAmount, which fix two decimals and pass the whole part
 * through formatCurrencyAmount; AppConfig.currencySymbol decides both the currency and the prefix.
 */
package com.telvenor.android.presentation.utility

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.makeramen.roundedimageview.RoundedImageView
import com.telvenor.android.presentation.core.BaseActivity
import com.bumptech.glide.Glide
import com.telvenor.gopaymepublic.R
import es.dmoral.toasty.Toasty
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * Builds and shows a non-cancelable dialog themed with R.style.MyDialogTheme. The positive button
 * is always added. The negative button is added only when negativeListener is non-null, so passing
 * negativeText alone shows no second button. icon is a drawable resource id and is set only when
 * present.
 */
fun Context.showAlertDialog(
    title: String? = getString(R.string.app_name_io),
    msg: String,
    positiveText: String? = getString(R.string.ok),
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeText: String? = getString(R.string.cancel),
    negativeListener: DialogInterface.OnClickListener? = null,
    icon: Int? = null
) {
    // A dialog is not shown on a finishing activity. For a context that is not an Activity, the
    // as? cast gives null, the comparison is false, and the dialog proceeds.
    if ((this as? Activity)?.isFinishing == true) return
    val builder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.MyDialogTheme)
    builder.setTitle(title)
    builder.setMessage(msg)
    builder.setCancelable(false)
    // Each button clears the shared flag before forwarding to the caller's listener, so the flag
    // drops even when the listener is null.
    builder.setPositiveButton(positiveText) { di: DialogInterface, i: Int ->
        BaseActivity.isNoInternetConnectionDialogPresent = false
        positiveListener?.onClick(di, i)
    }
    negativeListener?.let {
        builder.setNegativeButton(negativeText) { di: DialogInterface, i: Int ->
            BaseActivity.isNoInternetConnectionDialogPresent = false
            it.onClick(di, i)
        }
    }

    icon?.let {
        builder.setIcon(it)
    }
    val dialog: AlertDialog = builder.create()
    dialog.show()
    // The flag is raised for every dialog built here, not only network ones, so it reads true
    // while any such dialog is open.
    BaseActivity.isNoInternetConnectionDialogPresent = true
}

/**
 * Shows the network error message under the default app-name title. OK only dismisses; the
 * settings button dismisses and then opens the wireless settings screen.
 */
fun Context.showNoInternetNetworkDialog(
) {
    this.showAlertDialog(
        msg = getString(R.string.exception_error_network),
        positiveText = getString(R.string.ok),
        positiveListener = { di: DialogInterface, i: Int ->
            di.dismiss()
        },
        negativeText = getString(R.string.settings),
        negativeListener = { di: DialogInterface, i: Int ->
            di.dismiss()
            openWirelessSettings()
        }
    )
}

/**
 * Uses Toasty's error styling despite the general name; showStyledToast uses the success styling.
 */
fun Context.showToast(msg: String) {
    Toasty.error(this, msg).show()
}

fun Context.showStyledToast(msg: String) {
    Toasty.success(this, msg).show()
}

/**
 * Reads Settings.Secure.ANDROID_ID; on Android 8 and later this value differs per app signing key
 * and per user.
 */
fun Context.getAndroidId(): String {
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

fun View.hideView() {
    this.visibility = View.GONE
}

/**
 * Unlike hideView's GONE, INVISIBLE keeps the view's space in the layout.
 */
fun View.makeViewInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.showView() {
    this.visibility = View.VISIBLE
}

/**
 * Reports only whether a transport is present, not whether the network actually reaches the
 * internet. On API 23 and later it needs a cellular, Wi-Fi or Ethernet transport on the active
 * network; older versions check that the legacy NetworkInfo is connected.
 */
fun Context.isNetworkAvailable(): Boolean {
    val conMgr: ConnectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // For API 23 or later
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // With no default network, activeNetwork is null and the capabilities are null, so the
        // result is false. A network with some other transport, such as Bluetooth only, also falls
        // through to false.
        val capabilities = conMgr.getNetworkCapabilities(conMgr.activeNetwork)
        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            }
        }
    } else {
        if (conMgr.activeNetworkInfo != null && conMgr.activeNetworkInfo!!.isConnected) {
            return true
        }
    }
    return false
}

/**
 * True only when both strings are non-empty and equal character for character, case included:
 * "abc" against "ABC" gives false.
 */
fun Context.passwordsMatch(
    password: String,
    confirmPass: String
): Boolean {
    return !TextUtils.isEmpty(password) &&
            !TextUtils.isEmpty(confirmPass) &&
            password.contentEquals(confirmPass)
}

/**
 * Checks length only, so any 24-character string passes whatever its characters.
 */
fun String.isValidObjectId(): Boolean {
    return this.length == 24
}

/**
 * Both length limits come from integer resources and are inclusive; an empty string fails before
 * the pattern runs.
 */
fun Context.isValidEmail(text: String): Boolean {
    return !TextUtils.isEmpty(text) &&
            Patterns.EMAIL_ADDRESS.matcher(text).matches() &&
            text.length >= resources.getInteger(R.integer.min_length_email) &&
            text.length <= resources.getInteger(R.integer.max_length_email)
}

fun Context.isValidPassword(text: String): Boolean {
    return !TextUtils.isEmpty(text) &&
            (text.length >= resources.getInteger(R.integer.min_length_password)) &&
            (text.length <= resources.getInteger(R.integer.max_length_password))
}

/**
 * Length counts every character the PHONE pattern lets through, separators included, against
 * inclusive limits from resources.
 */
fun Context.isValidPhoneNumber(text: String): Boolean {
    return !TextUtils.isEmpty(text) &&
            android.util.Patterns.PHONE.matcher(text).matches() &&
            text.length >= resources.getInteger(R.integer.min_length_mobile) &&
            text.length <= resources.getInteger(R.integer.max_length_mobile)
}

/**
 * requestCode defaults to 0, so a call without a code still uses startActivityForResult with
 * request 0. Only an explicit null reaches plain startActivity, because the let branch yields
 * Unit, which is never null.
 */
fun Fragment.startFragmentOptionalResult(intent: Intent, requestCode: Int? = 0) =
    requestCode?.let { startActivityForResult(intent, it) } ?: startActivity(intent)

/**
 * Same rule as the fragment version: the default 0 still launches for a result.
 */
fun Activity.startActivityOptionalResult(intent: Intent, requestCode: Int? = 0) =
    requestCode?.let { startActivityForResult(intent, it) } ?: startActivity(
        intent
    )

fun String.formatCurrencyAmount(): String {
    if (this.isNotEmpty()) {
        val formatterCurrencyUSD = NumberFormat.getCurrencyInstance()
        // Zero fraction digits rounds to whole units using NumberFormat's default half-even mode,
        // so "2.5" becomes "2" and "3.5" becomes "4".
        formatterCurrencyUSD.maximumFractionDigits = 0
        if (AppConfig.currencySymbol.contains("$")) {
            formatterCurrencyUSD.currency = Currency.getInstance(Locale.US)
        } else {
            formatterCurrencyUSD.currency = Currency.getInstance("NGN")
        }
        var amountInUSD = formatterCurrencyUSD.format(this.toDouble())
        // The replacements run in order; "USD" is removed before "US" so the longer code does not
        // leave a stray "D".
        amountInUSD = amountInUSD.replace("NGN", "")
        amountInUSD = amountInUSD.replace("₦", "")
        amountInUSD = amountInUSD.replace("$", "")
        amountInUSD = amountInUSD.replace("USD", "")
        amountInUSD = amountInUSD.replace("US", "")
        return amountInUSD
    }
    return this
}

/**
 * Produces a two-decimal amount with a grouped whole part, prefixed with AppConfig.currencySymbol
 * unless appendSymbol is false or null. Example with "$" in an en-US locale: "1234.5" becomes
 * "1234.50", the whole part "1234" becomes "1,234", and the result is "$1,234.50".
 */
fun String.formatAmount(appendSymbol: Boolean? = true): String {
    var amountInUSD = this
    if (amountInUSD.isNotEmpty()) {
        try {
            amountInUSD = DecimalFormat("0.00").format(this.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            return if (appendSymbol == true) {
                AppConfig.currencySymbol + this
            } else
                this
        }

        // If this block throws, amountInUSD keeps the plain two-decimal text, and the same symbol
        // rule still applies.
        try {
            val decimalValues = amountInUSD.substringAfter(".")

            // Format only the whole part so the currency formatter does not round it up
            amountInUSD = amountInUSD.substringBefore(".").formatCurrencyAmount()
            amountInUSD = "$amountInUSD.$decimalValues"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return if (appendSymbol == true) {
        AppConfig.currencySymbol + amountInUSD
    } else
        amountInUSD
}

/**
 * Follows the same steps as formatAmount, but the prefix is AppConfig.currencySymbol only when it
 * contains "$"; any other symbol is replaced by the letter "N". Example with "₦": "500" becomes
 * "500.00", its whole part stays "500", and the result is "N500.00".
 */
fun String.formatNairaAmount(): String {
    var amountInUSD = this
    if (amountInUSD.isNotEmpty()) {
        try {
            amountInUSD = DecimalFormat("0.00").format(this.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparseable input keeps its raw text behind the same prefix choice.
            return if (AppConfig.currencySymbol.contains("$"))
                AppConfig.currencySymbol + this
            else
                "N" + this
        }

        try {
            val decimalValues = amountInUSD.substringAfter(".")

            // Format only the whole part so the currency formatter does not round it up
            amountInUSD = amountInUSD.substringBefore(".").formatCurrencyAmount()
            amountInUSD = "$amountInUSD.$decimalValues"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return if (AppConfig.currencySymbol.contains("$"))
        AppConfig.currencySymbol + amountInUSD
    else
        "N" + amountInUSD
}

/**
 * Loads any model Glide accepts (URL, Uri, File or resource id), center-cropped, and shows the
 * placeholder while it loads. Passing null explicitly as placeholder throws through the !!
 * operator.
 */
@SuppressLint("CheckResult")
fun AppCompatImageView.loadImageCropped(image: Any, @DrawableRes placeholder: Int? = R.drawable.icn_placeholder_square) {
    Glide.with(context)
        .load(image)
        .placeholder(placeholder!!)
        .centerCrop()
        .into(this)
}

@SuppressLint("CheckResult")
fun AppCompatImageView.loadImageSimple(image: Any, @DrawableRes placeholder: Int? = R.drawable.icn_placeholder_square) {
    Glide.with(context)
        .load(image)
        .placeholder(placeholder!!)
        .into(this)
}

@SuppressLint("CheckResult")
fun RoundedImageView.loadRoundedImageSimple(image: Any, @DrawableRes placeholder: Int? = R.drawable.icn_placeholder_square) {
    Glide.with(context)
        .load(image)
        .placeholder(placeholder!!)
        .into(this)
}

@SuppressLint("CheckResult")
fun RoundedImageView.loadRoundedImageCropped(image: Any, @DrawableRes placeholder: Int? = R.drawable.icn_placeholder_square) {
    Glide.with(context)
        .load(image)
        .placeholder(placeholder!!)
        .centerCrop()
        .into(this)
}

/**
 * ACTION_DIAL opens the dialer with the number filled in but does not place the call. If the
 * launch fails, the error toast shows the something-went-wrong string.
 */
fun Context.dialPhoneNumber(phoneNumber: String) {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$phoneNumber")
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
        showToast(getString(R.string.something_went_wrong))
    }
}

/**
 * There is no catch here: if no app handles the URI, ActivityNotFoundException reaches the caller.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Opens a stored copy from the app's external Downloads/Faqs folder when a file named after the
 * URL's last path segment exists there, and otherwise hands the URL to openUrl. Example: a URL
 * ending in "/guide.pdf" looks for Faqs/guide.pdf.
 */
fun Context.openFaqDocument(url: String) {
    val dirPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    val faqsFolderPath = File(dirPath, "Faqs")
    if (faqsFolderPath.exists()) {
        val fileName = url.getFileNameFromPath()
        val file = File(faqsFolderPath, fileName)
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri = FileProvider.getUriForFile(
                    this, packageName + ".fileprovider", file
                )
                val intent = Intent(Intent.ACTION_VIEW)
                // This branch sets data without a MIME type, while the older branch declares
                // "application/pdf".
                intent.data = uri
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                startActivity(intent)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.fromFile(file), "application/pdf")
                startActivity(intent)
            }
        } else {
            openUrl(url)
        }
    } else {
        openUrl(url)
    }
}

/**
 * FROM_HTML_MODE_LEGACY keeps the spacing of the one-argument Html.fromHtml used below API 24, so
 * text looks alike on both paths.
 */
fun AppCompatTextView.setHtmlText(content : String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
    } else {
        this.text = Html.fromHtml(content)
    }
}

/**
 * The ACTION_SENDTO selector with a bare mailto: URI limits the chooser to email apps. The
 * ACTION_SEND intent carries the fixed recipient, subject and body; a null subject or text is
 * stored as a null extra.
 */
fun Context.sendEmail(subject: String?, text: String?) {
    val selectorIntent = Intent(Intent.ACTION_SENDTO)
    selectorIntent.data = Uri.parse("mailto:")

    val emailIntent = Intent(Intent.ACTION_SEND)
    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mailhost.example"))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, text)

    emailIntent.selector = selectorIntent
    startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)))
}

fun Context.openWirelessSettings() {
    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
    startActivity(intent)
}

/**
 * Opens this app's details page in system settings; the result comes back to onActivityResult with
 * request code 999.
 */
fun Activity.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    startActivityForResult(intent, 999)
}

/**
 * The geo URI centers at 0,0 and queries "latitude,longitude(Map)", so the map searches the
 * coordinates and labels the pin with the bracketed text. The coordinates are inserted as given,
 * without encoding.
 */
fun Context.openMapCoordinates(latitude: String, longitude: String) {
    val gmmIntentUri =
        Uri.parse("geo:0,0?q=" + latitude + "," + longitude + "(Map)")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // setPackage restricts the intent to that single maps package, so resolution depends on it
    // being installed.
    mapIntent.setPackage("com.google.android.apps.maps")
    try {
        mapIntent.resolveActivity(packageManager)
        startActivity(mapIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        startActivity(mapIntent)
    }
}

/**
 * Same intent shape as openMapCoordinates, with the encoded address text as the search query.
 */
fun Context.openMapAddress(address: String) {
    // The address is encoded, so characters such as '&' or '#' stay part of the query.
    val gmmIntentUri = Uri.parse("geo:0.0,0.0?q=${Uri.encode(address)}")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    mapIntent.setPackage("com.google.android.apps.maps")
    try {
        mapIntent.resolveActivity(packageManager)
        startActivity(mapIntent)
    } catch (e: Exception) {
        e.printStackTrace()
        startActivity(mapIntent)
    }
}

/**
 * Returns the extension without a dot. For content URIs, the ContentResolver's MIME type is mapped
 * to an extension, which is null when the type is unknown. Other URIs use the text after the last
 * dot of the path, e.g. /x/photo.jpg gives "jpg". A null or empty path returns "".
 */
fun Uri.getExtention(context: Context): String? {
    var extention: String? = ""
    if (scheme == ContentResolver.SCHEME_CONTENT) {
        // If scheme is a content
        DebugLog.logDebug("getExtention > if case")
        val mime = MimeTypeMap.getSingleton()
        extention = mime.getExtensionFromMimeType(context.contentResolver.getType(this))
    } else {
        // If scheme is a File
        // This will also contains file path seperated by "/"
        val text = this.path
        if (text != null && text.isNotEmpty()) {
            val file = File(text)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DebugLog.logDebug("getExtention > case but if : ${file.name}")
                // getUriForFile throws IllegalArgumentException for files outside the paths
                // configured for this ".provider" authority, which differs from the
                // ".fileprovider" authority openFaqDocument uses. Nothing here catches it.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                extention = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            } else {
                DebugLog.logDebug("getExtention > case but else : ${file.name}")
                extention = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
            }
        }
    }
    return extention
}

/**
 * Reads OpenableColumns.DISPLAY_NAME from the first row. A null cursor yields null directly. An
 * empty cursor (getString after a failed moveToFirst) or a missing column throws, and runCatching
 * turns that into null; use closes the cursor in every case.
 */
fun Uri.getDisplayName(context: Context): String? =
    runCatching {
        context.contentResolver.query(this, null, null, null, null)?.use {
            it.moveToFirst()
            val idx = it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
            it.getString(idx)
        }
    }.getOrNull()

/**
 * Takes everything after the last "/", or the whole string when there is none: "docs/faq.pdf"
 * gives "faq.pdf", and any query string stays attached.
 */
fun String.getFileNameFromPath() : String {
    return this.substringAfterLast("/")
}

fun Context.shareText(shareContent: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareContent)
        type = "text/plain"
    }

    // A null chooser title leaves the system's default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

fun Context.shareImage(uri: Uri) {
    val shareIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_STREAM, uri)
        // Declares "image/jpeg" whatever the image's real format.
        type = "image/jpeg"
    }
    startActivity(Intent.createChooser(shareIntent, null))
}

/**
 * Looks work up by unique work name (passed as tag) and blocks the calling thread on the returned
 * future until WorkManager answers. If that wait throws ExecutionException or
 * InterruptedException, the trace is printed and the result is false.
 */
fun Context.isBackupWorkRunning(tag: String) : Boolean {
    var isRunning = false
    val workManager = WorkManager.getInstance(this)
    val statuses = workManager.getWorkInfosForUniqueWork(tag) // use tag
    try {
        // An empty list leaves isRunning false, as does a list holding only finished, failed,
        // blocked or cancelled items.
        var workInfos = statuses.get()
        for ( i in workInfos){
            val workerTag = i.tags
            DebugLog.logDebug("BackupWork : Scheduled Work Info : $workerTag")
            val workState = i.getState()
            // Any RUNNING or ENQUEUED item in the list makes the result true.
            isRunning = isRunning || workState == WorkInfo.State.RUNNING || workState == WorkInfo.State.ENQUEUED
        }
    } catch (e: ExecutionException) {
        e.printStackTrace()
    } catch (e: InterruptedException) {
        e.printStackTrace()
    }
    return isRunning
}

// The forms the screens call these helpers in: Java-style calls with the receiver first, and the
// calls that leave the optional arguments at their defaults.

@JvmName("showAlertDialogWithDefaultsOf")
fun showAlertDialogWithDefaults(
    context: Context,
    title: String?,
    msg: String,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeText: String? = context.getString(R.string.cancel),
    negativeListener: DialogInterface.OnClickListener? = null
) = context.showAlertDialog(title, msg, positiveText, positiveListener, negativeText, negativeListener)

/**
 * Forwards to showAlertDialog with the same defaults and no icon.
 */
fun Context.showAlertDialogWithDefaults(
    title: String? = getString(R.string.app_name_io),
    msg: String,
    positiveText: String? = getString(R.string.ok),
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeText: String? = getString(R.string.cancel),
    negativeListener: DialogInterface.OnClickListener? = null
) = showAlertDialog(title, msg, positiveText, positiveListener, negativeText, negativeListener)

// Called with the positive button's listener as a trailing lambda: that lambda is the last argument.
fun Context.showAlertDialogWithDefaults(
    title: String?,
    msg: String,
    positiveText: String?,
    positiveListener: DialogInterface.OnClickListener
) = showAlertDialog(title, msg, positiveText, positiveListener)

/**
 * Shortcut to the no-internet dialog with its fixed buttons.
 */
fun Context.showNetworkError() = showNoInternetNetworkDialog()

/**
 * Shows the success-styled Toasty message.
 */
fun Context.showSuccessToast(msg: String) = showStyledToast(msg)

@JvmName("showToastOf")
fun showToast(context: Context, msg: String) = context.showToast(msg)

@JvmName("showStyledToastOf")
fun showStyledToast(context: Context, msg: String) = context.showStyledToast(msg)

@JvmName("getAndroidIdOf")
fun getAndroidId(context: Context) = context.getAndroidId()

@JvmName("hideViewOf")
fun hideView(view: View) = view.hideView()

@JvmName("showViewOf")
fun showView(view: View) = view.showView()

@JvmName("isNetworkAvailableOf")
fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()

@JvmName("passwordsMatchOf")
fun passwordsMatch(context: Context, password: String, confirmPass: String) =
    context.passwordsMatch(password, confirmPass)

@JvmName("isValidEmailOf")
fun isValidEmail(context: Context, text: String) = context.isValidEmail(text)

@JvmName("isValidPasswordOf")
fun isValidPassword(context: Context, text: String) = context.isValidPassword(text)

@JvmName("isValidPhoneNumberOf")
fun isValidPhoneNumber(context: Context, text: String) = context.isValidPhoneNumber(text)

/**
 * Leaves requestCode at its default 0, so the launch goes through startActivityForResult and
 * results arrive with code 0.
 */
fun Fragment.startFragmentDefaultRequest(intent: Intent) = startFragmentOptionalResult(intent)

@JvmName("startFragmentDefaultRequestOf")
fun startFragmentDefaultRequest(fragment: Fragment, intent: Intent) = fragment.startFragmentOptionalResult(intent)

/**
 * Same default: launches for a result with request code 0.
 */
fun Activity.startActivityDefaultRequest(intent: Intent) = startActivityOptionalResult(intent)

@JvmName("startActivityDefaultRequestOf")
fun startActivityDefaultRequest(activity: Activity, intent: Intent) = activity.startActivityOptionalResult(intent)

/**
 * Uses the default appendSymbol true, so the currency symbol is prefixed.
 */
@JvmName("formatAmountOf")
fun formatAmount(amount: String) = amount.formatAmount()

/**
 * Same result as formatAmount() with its defaults.
 */
fun String.formatAmountWithDefault() = formatAmount()

@JvmName("formatAmountWithDefaultOf")
fun formatAmountWithDefault(amount: String) = amount.formatAmount()

/**
 * Keeps the icn_placeholder_square placeholder default.
 */
fun AppCompatImageView.loadCroppedImageWithPlaceholder(image: Any) = loadImageCropped(image)

fun AppCompatImageView.loadImageSimpleWithPlaceholder(image: Any) = loadImageSimple(image)

fun RoundedImageView.loadRoundedImageSimpleWithPlaceholder(image: Any) = loadRoundedImageSimple(image)

fun RoundedImageView.loadRoundedImageCroppedWithPlaceholder(image: Any) = loadRoundedImageCropped(image)

@JvmName("dialPhoneNumberOf")
fun dialPhoneNumber(context: Context, phoneNumber: String) = context.dialPhoneNumber(phoneNumber)

@JvmName("openUrlOf")
fun openUrl(context: Context, url: String) = context.openUrl(url)

@JvmName("openAppSettingsOf")
fun openAppSettings(activity: Activity) = activity.openAppSettings()

@JvmName("openMapCoordinatesOf")
fun openMapCoordinates(context: Context, latitude: String, longitude: String) =
    context.openMapCoordinates(latitude, longitude)

@JvmName("openMapAddressOf")
fun openMapAddress(context: Context, address: String) = context.openMapAddress(address)

@JvmName("setHtmlTextOf")
fun setHtmlText(view: AppCompatTextView, content: String) = view.setHtmlText(content)

/**
 * Alias with the same return rules: null, "" or the bare extension.
 */
fun Uri.getFileExtension(context: Context) = getExtention(context)

@JvmName("getFileExtensionOf")
fun getFileExtension(uri: Uri, context: Context) = uri.getExtention(context)

/**
 * Alias for getFileNameFromPath.
 */
fun String.fileNameFromPath() = getFileNameFromPath()
