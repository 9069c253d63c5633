// The server stand-in: the cooperatives' endpoints (memberships, joining, bank lodgement info, collections),
// the membership card's (checkstatus, update, cardrequest) and adding a valuable to an anti-theft sticker
// (legalnotice, the pickers' lists, step1-3, confirm).
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

internal fun StubServer.cooperativeRoutes() {
    fun now(pattern: String): String = SimpleDateFormat(pattern).format(Date())
    fun membership(qrCode: String, orgId: String): JsonObject? =
        state.memberships.firstOrNull { it.s("qr_code") == qrCode && it.s("OrganisationID") == orgId && qrCode.isNotEmpty() }
    fun card(qrCode: String, orgId: String): JsonObject? =
        state.membershipCards.firstOrNull { it.s("qr_code") == qrCode && it.s("user_org_id") == orgId }
    // The join answer's text travels in "act", the one field the app reads from it.
    fun joinAnswer(success: Boolean, text: String) = (if (success) ok(text) else fail(text)).put("act", text)

    route("kopratif") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        ok("", "Records" to state.memberships.filter { it.s("_loginid") == c.f("loginid") }.out())
    }

    route("joinkopratif") { c ->
        val m = state.member(c.f("loginid")) ?: return@route joinAnswer(false, "Please log in to join a cooperative")
        val code = c.f("invitationcode")
        val org = state.cooperatives.firstOrNull { it.s("_invitation_code").equals(code, ignoreCase = true) && code.isNotEmpty() }
            ?: return@route joinAnswer(false, "The invitation code $code is not valid")
        val orgId = org.s("OrganisationID")
        if (state.memberships.any { it.s("_loginid") == m.s("loginid") && it.s("OrganisationID") == orgId })
            return@route joinAnswer(false, "You are already a member of ${org.s("OrganisationName")}")
        state.memberships.add(obj(
            "GRefID" to nextId(state.memberships, "GRefID").toInt(),
            "Date" to now("dd.MM.yyyy"), "Time" to now("HH:mm"),
            "AccountID" to "$orgId-${m.s("accountid")}",
            "OrganisationID" to orgId, "OrganisationName" to org.s("OrganisationName"), "OrganisationLogo" to org.s("OrganisationLogo"),
            "JoinDate" to now("dd.MM.yyyy"),
            "qr_code" to "KOP$orgId${m.s("accountid")}", "qrdate" to now("yyyy-MM-dd HH:mm:ss"), "qrip" to "127.0.0.1",
            "LoansCondition" to org.s("LoansCondition"), "extra2" to "",
            "_loginid" to m.s("loginid")
        ))
        joinAnswer(true, "You have joined ${org.s("OrganisationName")}")
    }

    route("orgbankInfo") { c ->
        c.missing("OrganisationID")?.let { return@route missingField(it) }
        val org = state.cooperatives.firstOrNull { it.s("OrganisationID") == c.f("OrganisationID") }
            ?: return@route fail("No cooperative has this ID")
        ok("", "Admintext" to org.s("Admintext"), "Records" to state.orgBanks.filter { it.s("OrganisationID") == c.f("OrganisationID") }.out())
    }

    // A membership's card: "Pending" until requested, then "Inprocess" until the cooperative issues it
    // (a test or the seed sets its status and qr_file).
    route("checkstatus") { c ->
        c.missing("qr_code", "user_org_id")?.let { return@route missingField(it) }
        membership(c.f("qr_code"), c.f("user_org_id")) ?: return@route fail("No membership has this QR code")
        val card = card(c.f("qr_code"), c.f("user_org_id"))
        ok("", "qr_status" to (card?.s("qr_status") ?: "Pending"), "qr_file" to (card?.s("qr_file") ?: ""),
            "req_ref_code" to (card?.s("req_ref_code") ?: ""))
    }

    route("update") { c ->
        c.missing("user_org_id")?.let { return@route missingField(it) }
        val mine = state.memberships.filter { it.s("OrganisationID") == c.f("user_org_id") && it.s("AccountID").endsWith("-" + c.f("user_account_id")) }
        if (mine.isEmpty()) return@route fail("No member of this cooperative has this account")
        ok("Account updated", "qr_file" to (card(mine[0].s("qr_code"), c.f("user_org_id"))?.s("qr_file") ?: ""))
    }

    route("cardrequest") { c ->
        c.missing("qr_code", "user_org_id")?.let { return@route missingField(it) }
        membership(c.f("qr_code"), c.f("user_org_id")) ?: return@route fail("No membership has this QR code")
        card(c.f("qr_code"), c.f("user_org_id"))?.let {
            return@route ok("Your card request ${it.s("req_ref_code")} is ${it.s("qr_status")}", "req_ref_num" to it.s("req_ref_code"))
        }
        val ref = "MC" + nextId(state.membershipCards, "_number").padStart(5, '0')
        state.membershipCards.add(obj("qr_code" to c.f("qr_code"), "user_org_id" to c.f("user_org_id"), "qr_status" to "Inprocess",
            "qr_file" to "", "req_ref_code" to ref, "_number" to nextId(state.membershipCards, "_number")))
        ok("Your card request has been received", "req_ref_num" to ref)
    }

    route("collectiondetail") { c ->
        c.missing("loginid", "collectionid")?.let { return@route missingField(it) }
        val collection = state.collections.firstOrNull { it.s("collectionid") == c.f("collectionid") && it.s("_loginid") == c.f("loginid") }
            ?: return@route fail("No collection has this ID")
        val records = state.collectionStatements.filter { it.s("collectionid") == collection.s("collectionid") }
        val totalIn = records.sumOf { it.n("IN") }
        val totalOut = records.sumOf { it.n("OUT") }
        ok("", "TotalIN" to money(totalIn), "TotalOUT" to money(totalOut), "Balance" to money(totalIn - totalOut), "Records" to records.out())
    }

    route("collectiontpl") { c ->
        c.missing("loginid", "collectionid")?.let { return@route missingField(it) }
        state.collections.firstOrNull { it.s("collectionid") == c.f("collectionid") && it.s("_loginid") == c.f("loginid") }
            ?: return@route fail("No collection has this ID")
        ok("", "Records" to state.collectionPayments.filter { it.s("collectionid") == c.f("collectionid") }.out())
    }

    route("legalnotice") { ok("", "Records" to state.legalNotice.out()) }

    route("catList") { ok("", "records" to state.categories.out()) }
    route("subcatList") { c -> ok("", "records" to state.subcategories.filter { it.s("_cat_id") == c.f("cat_id") }.out()) }
    route("brandcat") { c -> ok("", "records" to state.brandCategories.filter { it.s("bcat_brand_id") == c.f("brand_id") }.out()) }
    route("brandmodel") { c -> ok("", "records" to state.brandModels.filter { it.s("bmodel_cat_id") == c.f("bcat_id") }.out()) }

    // Adding a valuable: step1 opens a property on a free sticker, step2 and step3 fill it, confirm
    // registers it, after which the sticker carries the owner's and the item's details.
    fun property(c: Call): JsonObject? = state.properties.firstOrNull { it.s("prop_id") == c.f("prop_id") && it.s("_status") == "open" }

    route("step1") { c ->
        val owner = state.members.firstOrNull { it.s("phone") == c.f("cust_phone") && c.f("cust_phone").isNotEmpty() }
            ?: return@route fail("Please log in to add a valuable")
        val sticker = state.stickers.firstOrNull { it.s("qr_code").equals(c.f("qr_code"), ignoreCase = true) }
            ?: return@route fail("This QR code is not an anti-theft sticker")
        if (sticker.s("user_code").isNotEmpty()) return@route fail("This sticker is already registered to a valuable")
        val id = nextId(state.properties, "prop_id")
        state.properties.add(obj("prop_id" to id, "qr_code" to sticker.s("qr_code"), "_owner" to owner.s("loginid"), "_status" to "open"))
        ok("QR code accepted", "prop_id" to id)
    }

    route("step2") { c ->
        c.missing("prop_id", "cat_id", "subcat_id")?.let { return@route missingField(it) }
        val p = property(c) ?: return@route fail("No open valuable has this ID")
        listOf("cat_id", "subcat_id", "brand_id", "bcat_id", "bcat_other", "bmodel_id", "bmodel_other", "cust_item_serial_number",
            "cust_item_serial_number_val", "cust_item_reg_number_value", "cust_item_invoice").forEach { p.put(it, c.f(it)) }
        p.put("invoice_file", keep(c.files["cust_item_invoice_file"]))
        ok("The valuable's details are saved")
    }

    route("step3") { c ->
        c.missing("prop_id")?.let { return@route missingField(it) }
        val p = property(c) ?: return@route fail("No open valuable has this ID")
        val url = keep(c.files["prop_file"]).ifEmpty { return@route fail("No image was sent") }
        val photos = p.getAsJsonArray("item_photo") ?: com.google.gson.JsonArray().also { p.add("item_photo", it) }
        photos.add(url)
        ok("Image uploaded")
    }

    route("confirm") { c ->
        c.missing("prop_id")?.let { return@route missingField(it) }
        val p = property(c) ?: return@route fail("No open valuable has this ID")
        if (p.s("cat_id").isEmpty()) return@route fail("The valuable's details are missing")
        val owner = state.member(p.s("_owner")) ?: return@route fail("User not found")
        val sticker = state.stickers.first { it.s("qr_code") == p.s("qr_code") }
        fun title(list: List<JsonObject>, idKey: String, id: String, titleKey: String) = list.firstOrNull { it.s(idKey) == id && id.isNotEmpty() }?.s(titleKey) ?: ""
        sticker.put("user_photo", owner.s("image")).put("firstname", owner.s("firstname")).put("surname", owner.s("surname"))
            .put("telephone", owner.s("phone")).put("user_code", owner.s("accountid"))
            .put("cat_title", title(state.categories, "cat_id", p.s("cat_id"), "cat_title"))
            .put("subcat_title", title(state.subcategories, "subcat_id", p.s("subcat_id"), "subcat_title"))
            .put("brand", title(state.subcategories, "subcat_id", p.s("subcat_id"), "brand_title"))
            .put("manufacturer", title(state.brandCategories, "bcat_id", p.s("bcat_id"), "bcat_title").ifEmpty { p.s("bcat_other") })
            .put("model", title(state.brandModels, "bmodel_id ", p.s("bmodel_id"), "bmodel_title").ifEmpty { p.s("bmodel_other") })
            .put("serial_number", p.s("cust_item_serial_number_val")).put("cust_item_reg_number_value", p.s("cust_item_reg_number_value"))
            .put("item_invoice", p.s("cust_item_invoice")).put("invoice_file", p.s("invoice_file"))
            .put("item_photo", p.getAsJsonArray("item_photo") ?: com.google.gson.JsonArray())
        p.put("_status", "confirmed")
        ok("Your valuable is now registered to this sticker")
    }
}
