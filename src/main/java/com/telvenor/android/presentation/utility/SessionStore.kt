package com.telvenor.android.presentation.utility

import com.google.gson.Gson
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.User
import preferences.PreferenceStore

class SessionStore {
    companion object {
        fun saveUserProfile(user: User) {
            PreferenceStore.putString("userprofile", Gson().toJson(user))
        }

        fun saveOfflineUserProfile(user: User) {
            PreferenceStore.putString("userprofile_offline", Gson().toJson(user))
        }

        /**
         * A missing key yields "", never null, so the null branch does not decide the result; Gson
         * returns null for empty input.
         */
        fun getUserProfile():User? {
            val profile: String? = PreferenceStore.getString("userprofile", "")
            val user:User? = if (profile == null)  null else Gson().fromJson(profile, User::class.java)

            return user
        }

        fun getMaintenanceInfo():MaintenanceInfo? {
            val info: String? = PreferenceStore.getString("maintenance_info", "")
            val maintenanceInfo:MaintenanceInfo? = if (info == null) null else Gson().fromJson(info, MaintenanceInfo::class.java)

            return maintenanceInfo
        }

        /**
         * Login state depends only on a stored profile that parses, not on the auth key.
         */
        fun isLoggedIn():Boolean {
            return (getUserProfile() != null);
        }

        /**
         * Returns "" when no key is stored; callers must treat empty as absent.
         */
        fun getAuthKey():String {
            return PreferenceStore.getString("AuthKey", "")
        }

        fun getDeviceUniqueId():String {
            return PreferenceStore.getString("vDeviceUniqueId", "")
        }

        fun getLanguage():String {
            // Falls back to "en" when no language has been chosen.
            return PreferenceStore.getString("Locale.Helper.Selected.Language", "en")
        }
    }
}
