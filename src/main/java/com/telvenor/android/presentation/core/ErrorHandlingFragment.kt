/*
 * Turns exceptions published by a view model into UI reactions. onCreate subscribes to the view
 * model's errors LiveData, and each emitted exception goes through handleError. That method first
 * dismisses the host's progress indicator, then showError picks a reaction by exception type: an
 * alert dialog, a toast plus a host callback, or starting an error or maintenance screen.
 * BaseActivity.errorHandled is a static flag shared across screens. It is set whenever an error or
 * maintenance screen is launched, and the maintenance branch checks it so that repeated
 * maintenance errors launch that screen once.
 */
package com.telvenor.android.presentation.core

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvenor.android.domain.exceptions.MyException
import com.telvenor.android.presentation.utility.ActivityIntents
import com.telvenor.android.presentation.utility.DebugLog
import com.telvenor.android.presentation.utility.showAlertDialogWithDefaults
import com.telvenor.android.presentation.utility.showToast
import com.telvenor.android.presentation.utility.startFragmentDefaultRequest
import com.telvenor.gopaymepublic.R

abstract class ErrorHandlingFragment : Fragment() {

    abstract fun getViewModel(): BaseViewModel?

    private fun observeErrors() {
        // The fragment is the lifecycle owner, so errors are delivered only while it is active and
        // the observer is dropped on destroy. If getViewModel returns null at onCreate time, no
        // errors are ever observed.
        getViewModel()?.errors?.observe( this, Observer { exception ->
            handleError(this, exception)}
        )
    }

    fun hideLoading(){
        if (activity != null) {
            val _activity = activity
            // Progress is only touched when the host is a BaseActivity that is not finishing; any
            // other host makes this a no-op.
            if (_activity != null && !_activity.isFinishing && _activity is BaseActivity) {
                _activity.dismissProgress()
            }
        }
    }
    /**
     * A null exception and NetworkCallCancelException deliberately produce no UI at all.
     */
    fun showError(exception: MyException?) {
        when (exception) {
            null -> {
            }
            is MyException.SlowNetworkOrNoInternetConnection -> {
                context?.let {
                    showAlertDialogWithDefaults(
                        it,
                        getString(R.string.app_name_io),
                        getString(R.string.exception_error_network),
                        getString(R.string.ok),
                        DialogInterface.OnClickListener(::dismissNetworkDialog)
                    )
                }
            }
            is MyException.InternetConnectionException -> {
                // Setting the shared flag here also stops a later MaintenanceException from
                // opening its screen.
                BaseActivity.errorHandled = true
                context?.let { startFragmentDefaultRequest(this, ActivityIntents.createErrorIntent(it, exception.code)) }
            }
            is MyException.JsonException -> {
                var errorMsg = exception.message
                // Falls back to the localized message only for an empty message; a null message is
                // kept and is concatenated into the dialog text as "null".
                if (errorMsg != null && errorMsg.isEmpty())
                    errorMsg = exception.getLocalizedMessage()

                showErrorDialog(
                    getString(R.string.exception_error_unparceble) + "\n" + errorMsg
                )
            }
            is MyException.ServerNotAvailableException -> {
                BaseActivity.errorHandled = true
                context?.let { startFragmentDefaultRequest(this, ActivityIntents.createErrorIntent(it, exception.code)) }
            }
            is MyException.DatabaseException -> {
                context?.let {
                    showToast(
                        it, getString(R.string.exception_error_database)
                    )
                }
                (activity as BaseActivity).showDatabaseError()
            }
            is MyException.NetworkCallCancelException -> {
            }
            is MyException.MaintenanceException -> {
                // Only the first maintenance error launches the screen and finishes the host;
                // later ones are ignored while the flag stays set.
                if (!BaseActivity.errorHandled) {
                    BaseActivity.errorHandled = true
                    val intent: Intent = ActivityIntents.createMaintenanceIntent(requireContext())
                    val extras = Bundle()
                    extras.putInt("loginid", 100000)
                    intent.putExtras(extras)
                    startFragmentDefaultRequest(this, intent)
                    // The host is finished right after the maintenance screen is started, so the
                    // user cannot return to it.
                    requireActivity().finish()
                }
            }
            else -> {
                // The null case is handled by the first branch, so the non-null assertion cannot
                // fail here.
                showErrorDialog(describeError(exception!!))
            }

        }
    }

    private fun handleError(errorFragment: ErrorHandlingFragment, errorBundle: MyException?) {
        errorFragment.hideLoading();
        errorFragment.showError(errorBundle);
    }

    /**
     * Picks the text by precedence: the wrapped throwable's message, else the exception's own
     * message, then the localized message if still empty. A literal "null" is replaced by a string
     * resource. For example, a throwable message of "timeout" yields "Unknown error : " plus the
     * unparceble text, a newline, and "timeout".
     */
    private fun describeError(errorBundle: MyException): String {
        var errorMsg = ""

        if (errorBundle.originalThrowable != null && errorBundle.originalThrowable.message != null) {
            val message = errorBundle.originalThrowable.message

            errorMsg = message ?: ""
        } else errorBundle.message?.let { errorMsg = it }

        if (errorMsg.isEmpty() && errorBundle.localizedMessage != null)
            errorMsg = errorBundle.localizedMessage

        if (errorMsg == null)
            errorMsg = errorBundle.toString()

        if (errorMsg.contentEquals("null"))
            errorMsg = this@ErrorHandlingFragment.getString(R.string.slow_net_or_server_maintainance)

        val title = "Unknown error : "
        val friendlyMessage = title + this@ErrorHandlingFragment.getString(
            R.string.exception_error_unparceble
        )

        return ("$friendlyMessage\n$errorMsg")


    }

    /**
     * Passed by reference as the dialog's button listener; only dismisses, with no follow-up
     * action.
     */
    private fun dismissNetworkDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun showErrorDialog(text: String) {
        context?.let {
            showAlertDialogWithDefaults(
                it,
                getString(R.string.app_name_io),
                text,
                getString(R.string.ok),
                DialogInterface.OnClickListener(::dismissErrorDialog)
            )
        }
    }

    private fun dismissErrorDialog(di: DialogInterface, i: Int) {
        di.dismiss()

    }

    /**
     * Only requests finalization and collection; the runtime is free to ignore these requests.
     */
    fun releaseMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

        DebugLog.logDebug("FragmentDestroy : freeMemory called");

    }

    fun showLoading() {
        if (activity != null) {
            val _activity = activity
            if (_activity != null && !_activity.isFinishing && _activity is BaseActivity) {
                _activity.showProgress()
            }
        }
    }

    /**
     * Subscribing here, rather than in onViewCreated, ties the observer to the fragment's
     * lifecycle instead of its view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeErrors()
    }
}
