package com.telvenor.android.presentation.utility

import com.google.gson.Gson
import com.telvenor.android.model.MaintenanceInfo
import com.telvenor.android.model.User
import com.pixplicity.easyprefs.library.Prefs
import android.util.Base64
import java.util.UUID
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class SessionStore {
    companion object {
        fun saveUserProfile(user: User) {
            Prefs.putString("userprofile", Gson().toJson(user))
        }

        fun saveOfflineUserProfile(user: User) {
            Prefs.putString("userprofile_offline", Gson().toJson(user))
        }

        /**
         * A missing key yields "", never null, so the null branch does not decide the result; Gson
         * returns null for empty input.
         */
        fun getUserProfile():User? {
            val profile: String? = Prefs.getString("userprofile", "")
            val user:User? = if (profile == null)  null else Gson().fromJson(profile, User::class.java)

            return user
        }

        fun getMaintenanceInfo():MaintenanceInfo? {
            val info: String? = Prefs.getString("maintenance_info", "")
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
            return Prefs.getString("AuthKey", "")
        }

        fun getDeviceUniqueId():String {
            return Prefs.getString("vDeviceUniqueId", "")
        }

        // The names the screens and view models read these under.
        @get:JvmName("authKeyValue")
        val authKey: String get() = getAuthKey()

        @get:JvmName("imeiValue")
        val imei: String get() = getDeviceUniqueId()

        fun getImei(): String = getDeviceUniqueId()

        fun getDeviceId(): String = getDeviceUniqueId()

        @get:JvmName("maintenanceInfoValue")
        val maintenanceInfo: MaintenanceInfo? get() = getMaintenanceInfo()

        fun saveUser(user: User) = saveOfflineUserProfile(user)

        fun setUserProfile(user: User) = saveOfflineUserProfile(user)

        /** The profile and the session key that a member's answer (login, verified number) carries. */
        fun saveSession(user: User) {
            saveUserProfile(user)
            saveAuthKey(user.authKey)
        }

        /** The member's session key, read by getAuthKey (resend code, change password). */
        fun saveAuthKey(key: String?) = Prefs.putString("AuthKey", key ?: "")

        fun getLanguage():String {
            // Falls back to "en" when no language has been chosen.
            return Prefs.getString("Locale.Helper.Selected.Language", "en")
        }

        /**
         * The offline login's "phone/pin" pair as login_email_pin keeps it: a salted PBKDF2 hash
         * after the salt, so the PIN itself is never stored. A stored value is checked with its own salt.
         */
        fun pinHash(phonePin: String, salt: String = UUID.randomUUID().toString()): String {
            val spec = PBEKeySpec(phonePin.toCharArray(), salt.toByteArray(), 10000, 256)
            val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            return salt + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
        }

        fun pinMatches(stored: String, phonePin: String) = stored == pinHash(phonePin, stored.substringBefore(":"))
    }
}
