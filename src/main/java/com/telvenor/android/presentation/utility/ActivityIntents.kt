/*
 * Builds the Intents that start the app's screens, one factory per target activity, called on the
 * companion without an instance. The splash and home intents can also clear the back stack. The
 * error and selection intents carry their inputs as Bundle extras.
 */
package com.telvenor.android.presentation.utility

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telvenor.android.presentation.core.errors.AnyErrorActivity
import com.telvenor.android.presentation.core.errors.MaintenanceRunningActivity
import com.telvenor.android.presentation.home.HomeActivity
import com.telvenor.android.presentation.home.common.CommonSelectionActivity
import com.telvenor.android.presentation.loginsignup.SignupActivity
import com.telvenor.android.presentation.printoption.PrintOptionActivity
import com.telvenor.android.presentation.splash.Activity_Permission_Privacy
import com.telvenor.android.presentation.splash.SplashActivity

class ActivityIntents {
    companion object {
        /**
         * Any non-null flaggedFresh, true and false alike, sets CLEAR_TASK plus NEW_TASK so the
         * splash screen becomes the root of a new task; only null leaves the flags untouched.
         */
        fun createSplashIntent(context: Context, flaggedFresh: Boolean?) = Intent(context, SplashActivity::class.java).apply {
            if (flaggedFresh != null)
            {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        fun createSignupIntent(context: Context) = Intent(context, SignupActivity::class.java)

        fun createPrintOptionIntent(context: Context) = Intent(context, PrintOptionActivity::class.java)

        fun createErrorIntent(context: Context, responseCode: Int) = Intent(context, AnyErrorActivity::class.java).apply {
            val data = Bundle()

            // The literal key "code" is all that links this value to its reader, which must use
            // the same key.
            data.putInt("code", responseCode)

            this.putExtras(data)
        }

        fun createSelectionIntent(context: Context, type: Int, targetObjId: String = "") = Intent(context, CommonSelectionActivity::class.java).apply {
            val data = Bundle()

            data.putInt(CommonSelectionActivity.SCREEN_TYPE_KEY, type)

            // With the default empty targetObjId no SCREEN_ID_KEY extra is added, so the receiver
            // finds it absent rather than empty.
            if (targetObjId.isNotEmpty()){
                data.putString(CommonSelectionActivity.SCREEN_ID_KEY, targetObjId)
            }

            this.putExtras(data)
        }

        /**
         * The default false is non-null, so a plain createHomeIntent(context) already clears the
         * task; pass null to stack normally.
         */
        fun createHomeIntent(context: Context, flaggedFresh: Boolean? = false) = Intent(context, HomeActivity::class.java).apply {
            if (flaggedFresh != null)
            {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        fun createPermissionPrivacyIntent(context: Context) = Intent(context, Activity_Permission_Privacy::class.java)

        fun createMaintenanceIntent(context: Context) = Intent(context, MaintenanceRunningActivity::class.java)
    }
}
