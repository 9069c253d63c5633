// The server stand-in: UserApi's endpoints (login, PINs, registration, profile, signature, OTP, password).
package stubserver

import com.google.gson.JsonObject
import kotlin.random.Random

internal fun StubServer.userRoutes() {
    fun byPhone(phone: String): JsonObject? = state.members.firstOrNull { it.s("phone") == phone && phone.isNotEmpty() }
    fun byAuthKey(key: String): JsonObject? = state.members.firstOrNull { it.s("_auth_key") == key && key.isNotEmpty() }
    fun newPin(): String = (0 until 6).joinToString("") { Random.nextInt(10).toString() }

    route("userlogin") { c ->
        c.missing("username", "pin")?.let { return@route missingField(it) }
        val m = byPhone(c.f("username"))
        if (m == null || m.s("_pin") != c.f("pin")) return@route fail("Invalid mobile number or PIN")
        // A member the cooperative created is activated by the member first (self_activation).
        if (m.get("_active")?.asBoolean == false) return@route fail("Your account is not activated yet", "Records" to m.out())
        // A member's account works on the device it was last used on; another device gets a code for self_device_check.
        if (m.s("_imei").isNotEmpty() && m.s("_imei") != c.f("imei")) {
            m.put("_device_code", newPin())
            return@route fail("Your account is in use on another device", "agdevice_code" to m.s("_device_code"))
        }
        m.put("_imei", c.f("imei"))
        if (c.f("lat").isNotEmpty()) m.put("lat", c.f("lat"))
        if (c.f("lon").isNotEmpty()) m.put("lon", c.f("lon"))
        ok("Login successful", "Records" to m.out().apply { addProperty("auth_key", m.s("_auth_key")) })
    }

    route("userinfo") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val m = state.member(c.f("loginid")) ?: return@route fail("User not found")
        ok("", "Records" to m.out())
    }

    route("userchangepin") { c ->
        c.missing("loginid", "currentpin", "newpin", "confirmnewpin")?.let { return@route missingField(it) }
        val m = state.member(c.f("loginid")) ?: return@route fail("User not found")
        when {
            m.s("_pin") != c.f("currentpin") -> fail("Current PIN is wrong")
            c.f("newpin") != c.f("confirmnewpin") -> fail("New PIN and confirm PIN differ")
            !Regex("\\d{6}").matches(c.f("newpin")) -> fail("The PIN must have 6 digits")
            else -> {
                m.put("_pin", c.f("newpin"))
                ok("PIN changed successfully", "Records" to m.out())
            }
        }
    }

    route("setting") { c ->
        // The app asks for its legal notice here (act "legalnotice"); any other act gets the settings text.
        val records = if (c.f("act") == "legalnotice") state.legalNotice else state.settings
        ok("", "Records" to records.out())
    }

    route("self_device_check") { c ->
        c.missing("phone", "pin")?.let { return@route missingField(it) }
        val m = byPhone(c.f("phone"))
        if (m == null || m.s("_pin") != c.f("pin")) return@route fail("Invalid mobile number or PIN")
        if (m.s("_device_code") != c.f("code")) return@route fail("The device code is wrong")
        m.put("_imei", c.f("imei"))
        m.put("_device_code", "")
        ok("This device is now registered to your account", "act" to c.f("act"))
    }

    route("self_activation") { c ->
        c.missing("phone", "pin1", "pin2", "pin3", "pin4", "pin5", "pin6")?.let { return@route missingField(it) }
        val pin = (1..6).joinToString("") { c.f("pin$it") }
        val m = byPhone(c.f("phone"))
        if (m == null || m.s("_pin") != pin) return@route fail("Invalid mobile number or PIN")
        m.put("_active", true)
        ok("Account activated", "Records" to m.s("loginid"), "return" to m.out())
    }

    route("sms_to_repin") { c ->
        c.missing("phone")?.let { return@route missingField(it) }
        val m = byPhone(c.f("phone")) ?: return@route fail("No account has this mobile number")
        // The new PIN goes out by SMS; the stand-in keeps the text it would send.
        val pin = newPin()
        m.put("_pin", pin)
        m.put("_sms", "Your new PIN is $pin")
        ok("A new PIN has been sent to your mobile number", "act" to c.f("act"))
    }

    route("userreg") { c ->
        c.missing("firstname", "surname", "phone", "pin")?.let { return@route missingField(it) }
        if (byPhone(c.f("phone")) != null) return@route fail("This mobile number is already registered")
        if (!Regex("\\d{6}").matches(c.f("pin"))) return@route fail("The PIN must have 6 digits")
        val id = nextId(state.members, "loginid")
        val m = obj(
            "loginid" to id, "accountid" to "AC" + id.padStart(6, '0'),
            "firstname" to c.f("firstname"), "surname" to c.f("surname"), "phone" to c.f("phone"), "email" to c.f("email"),
            "image" to keep(c.files["photo"]), "is_agent" to "0", "lat" to "", "lon" to "", "login_expdate" to "",
            "currency" to (state.members.firstOrNull()?.s("currency") ?: ""),
            "countryID" to (state.members.firstOrNull()?.s("countryID") ?: ""),
            "country" to (state.members.firstOrNull()?.s("country") ?: ""),
            "signature" to "", "signature_fullname" to "",
            "_pin" to c.f("pin"), "_auth_key" to "auth$id", "_otp" to newPin()
        )
        state.members.add(m)
        val answer = ok("Registration successful")
        m.out().entrySet().forEach { (k, v) -> answer.add(k, v) }
        answer.addProperty("auth_key", m.s("_auth_key"))
        answer
    }

    route("userupdpic") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val m = state.member(c.f("loginid")) ?: return@route fail("User not found")
        val photo = c.files["photo"] ?: return@route missingField("photo")
        m.put("image", keep(photo))
        ok("Profile picture updated", "Records" to m.out())
    }

    route("signature") { c ->
        c.missing("loginid", "name")?.let { return@route missingField(it) }
        val m = state.member(c.f("loginid")) ?: return@route fail("User not found")
        val file = c.files["file"] ?: return@route missingField("file")
        m.put("signature", keep(file))
        m.put("signature_fullname", c.f("name"))
        ok("Signature saved", "id" to m.s("loginid"))
    }

    route("api/verify_otp") { c ->
        c.missing("otp")?.let { return@route missingField(it) }
        // The app sends the code alone (an empty auth_key): the code then names the member.
        val m = (if (c.f("auth_key").isEmpty()) state.members.firstOrNull { it.s("_otp") == c.f("otp") && c.f("otp").isNotEmpty() }
            else byAuthKey(c.f("auth_key"))) ?: return@route fail("The code is wrong")
        if (m.s("_otp") != c.f("otp")) return@route fail("The code is wrong")
        m.put("_otp", "")
        val answer = ok("Mobile number verified")
        m.out().entrySet().forEach { (k, v) -> answer.add(k, v) }
        // The verified number's session key, for the other api/ calls (resend, change password).
        answer.addProperty("auth_key", m.s("_auth_key"))
        answer
    }

    route("api/resend_otp") { c ->
        c.missing("auth_key")?.let { return@route missingField(it) }
        val m = byAuthKey(c.f("auth_key")) ?: return@route fail("Unknown session")
        val otp = newPin()
        m.put("_otp", otp)
        m.put("_sms", "Your verification code is $otp")
        ok("A new code has been sent to your mobile number")
    }

    route("api/change_password") { c ->
        c.missing("auth_key", "old_password", "new_password")?.let { return@route missingField(it) }
        val m = byAuthKey(c.f("auth_key")) ?: return@route fail("Unknown session")
        if (m.s("_password") != c.f("old_password")) return@route fail("The old password is wrong")
        m.put("_password", c.f("new_password"))
        ok("Password changed successfully")
    }
}
