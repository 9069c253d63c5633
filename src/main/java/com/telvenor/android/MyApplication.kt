/*
 * Sets up the process when the app starts: onCreate hands off to initLibraries, which starts Koin
 * dependency injection with the HTTP, data, presentation and database modules, then initializes
 * Firebase, Joda-Time and the shared-preferences wrapper. The companion object keeps session
 * values in static fields that live as long as the process and go back to their defaults when it
 * restarts.
 */
package com.telvenor.android

import android.app.Application
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.pixplicity.easyprefs.library.Prefs
import com.telvenor.android.di.DataModule
import com.telvenor.android.di.DatabaseModule
import com.telvenor.android.di.HttpModule
import com.telvenor.android.di.PresentationModule
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application(), Configuration.Provider {

    companion object {
        /**
         * A plain static field with no synchronization, so it starts at 0 in each new process.
         */
        private var sessionState: Int = 0
        private var isFirstLaunch: Boolean = false
        private var isLoggedIn: Boolean = false

        fun getSessionState(): Int {
            return sessionState
        }

        fun setIsLoggedIn(isLoggedin: Boolean) {
            isLoggedIn = isLoggedin
        }

        fun setIsFirstLaunch(isFirstlaunch: Boolean) {
            isFirstLaunch = isFirstlaunch
        }

        fun setSessionState(state: Int) {
            sessionState = state
        }
    }


    override fun onCreate() {
        super.onCreate()
        initLibraries()
    }

    /** WorkManager starts on first use with its defaults (the daily reminder, HomeActivity). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    private fun initLibraries() {
        startKoin {
            androidContext(this@MyApplication)
            modules(
                HttpModule.getModule(),
                DataModule.getModule(),
                PresentationModule.getModule(),
                DatabaseModule.getModule()
            )
        }

        FirebaseApp.initializeApp(this)
        JodaTimeAndroid.init(this)
        // Prefs wraps the default shared preferences in private mode (0) and has to be built here,
        // before any code reads or writes Prefs.
        Prefs.Builder().setContext(this).setMode(0).setPrefsName(packageName).setUseDefaultSharedPreference(true).build()
    }
}
