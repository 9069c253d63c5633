// The server stand-in: MainApi's endpoints (lists, merchants and vendors, cards and shares, bookmarks, valuables, schools and fees).
package stubserver

import com.google.gson.JsonObject

internal fun StubServer.mainRoutes() {
    listRoutes()
    merchantRoutes()
    cardRoutes()
    bookmarkRoutes()
    valuableRoutes()
    schoolRoutes()
}

internal fun StubServer.merchantById(id: String): JsonObject? = state.merchants.firstOrNull { it.s("merchantid") == id && id.isNotEmpty() }
internal fun StubServer.merchantByCode(code: String): JsonObject? =
    state.merchants.firstOrNull { it.s("merchantcode").equals(code, ignoreCase = true) && code.isNotEmpty() }

private fun StubServer.listRoutes() {
    route("catList") { ok("", "records" to state.categories.out()) }
    route("legalnotice") { ok("", "Records" to state.legalNotice.out()) }
    route("country") { ok("", "Records" to state.countries.out()) }
    route("ayear") { ok("", "Records" to state.academicYears.out()) }
    route("state") { ok("", "total_rows_in_list" to state.states.size, "Records" to state.states.out()) }
    route("subcatList") { c ->
        val list = state.subcategories.filter { c.f("cat_id").isEmpty() || it.s("_cat_id") == c.f("cat_id") }
        ok("", "records" to list.out())
    }
    route("brandcat") { c ->
        val list = state.brandCategories.filter { c.f("brand_id").isEmpty() || it.s("bcat_brand_id") == c.f("brand_id") }
        ok("", "records" to list.out())
    }
    route("brandmodel") { c ->
        val list = state.brandModels.filter { c.f("bcat_id").isEmpty() || it.s("bmodel_cat_id") == c.f("bcat_id") }
        ok("", "records" to list.out())
    }
}

private fun StubServer.merchantRoutes() {
    route("merchant") { c ->
        c.missing("searchtext")?.let { return@route missingField(it) }
        val text = c.f("searchtext")
        val m = merchantByCode(text) ?: merchantById(text)
            ?: state.merchants.firstOrNull { it.s("merchantname").contains(text, ignoreCase = true) }
            ?: return@route fail("No merchant matches \"$text\"")
        m.put("visitorcount", m.n("visitorcount").toInt() + 1)
        val info = m.out()
        info.put("vendor", if (state.vendors.any { it.s("merchantid") == m.s("merchantid") }) "YES" else "NO")
        ok("", "Records" to obj("Header" to m.getAsJsonArray("_header"), "info" to info, "Photo" to m.getAsJsonArray("_photos")))
    }
    route("merchantvendor") { c ->
        c.missing("merchantid")?.let { return@route missingField(it) }
        ok("", "Records" to state.vendors.filter { it.s("merchantid") == c.f("merchantid") }.out())
    }
    route("vendorcat") { c ->
        c.missing("vendorid")?.let { return@route missingField(it) }
        val list = state.vendorCategories.filter { it.s("_vendorid") == c.f("vendorid") }.map { cat ->
            cat.out().put("product", state.products.count { it.s("catid") == cat.s("catid") }.toString())
        }
        ok("", "Records" to list)
    }
    route("vendorprd") { c ->
        c.missing("catid")?.let { return@route missingField(it) }
        ok("", "Records" to state.products.filter { it.s("catid") == c.f("catid") }.out())
    }
    route("usermerchants") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val cards = state.cards.filter { it.s("_owner") == c.f("loginid") }
        val list = cards.map { it.s("_merchantid") }.distinct().mapNotNull { merchantById(it) }.map { m ->
            val balance = cards.filter { it.s("_merchantid") == m.s("merchantid") }.sumOf { cardBalance(it.s("cardid")) }
            obj(
                "merchantid" to m.s("merchantid"), "balance" to money(balance), "code" to m.s("merchantcode"),
                "date" to m.s("date"), "loginid" to c.f("loginid"), "name" to m.s("merchantname"), "phone" to m.s("phone"),
                "photo" to m.s("image"), "status" to m.s("status"), "time" to m.s("time")
            )
        }
        ok("", "balance" to money(cards.sumOf { cardBalance(it.s("cardid")) }), "Records" to list)
    }
}

/** A card's balance: what came in less what went out. */
internal fun StubServer.cardBalance(cardId: String): Double =
    state.cardTransactions.filter { it.s("cardid") == cardId }.sumOf { it.n("in") - it.n("out") }

private fun StubServer.cardRoutes() {
    fun ownCard(c: Call): JsonObject? = state.cards.firstOrNull { it.s("cardid") == c.f("cardid") && it.s("_owner") == c.f("loginid") }
    fun cardOut(card: JsonObject): JsonObject {
        val m = merchantById(card.s("_merchantid"))
        return card.out().put("currentbalance", money(cardBalance(card.s("cardid"))))
            .put("merchantcode", m?.s("merchantcode") ?: "").put("merchantname", m?.s("merchantname") ?: "")
    }
    fun statement(cardId: String): JsonObject {
        val list = state.cardTransactions.filter { it.s("cardid") == cardId }
        val totalIn = list.sumOf { it.n("in") }
        val totalOut = list.sumOf { it.n("out") }
        return ok("", "Records" to list.out(), "balance" to money(totalIn - totalOut), "totalin" to money(totalIn), "totalout" to money(totalOut))
    }
    fun customer(m: JsonObject) = obj(
        "code" to m.s("accountid"), "firstname" to m.s("firstname"), "id" to m.s("loginid"), "loginid" to m.s("loginid"),
        "phone" to m.s("phone"), "photo" to m.s("image"), "surname" to m.s("surname")
    )
    fun shareOut(share: JsonObject): JsonObject {
        val card = state.cards.firstOrNull { it.s("cardid") == share.s("_cardid") }
        val owner = state.member(share.s("_owner"))
        val with = state.member(share.s("sharewith"))
        val m = card?.let { merchantById(it.s("_merchantid")) }
        return share.out().put("card", card?.s("qrcode") ?: "").put("loginid", with?.s("loginid") ?: "")
            .put("photo", with?.s("image") ?: "").put("merchantcode", m?.s("merchantcode") ?: "").put("merchantname", m?.s("merchantname") ?: "")
            .put("sharebyname", owner?.let { it.s("firstname") + " " + it.s("surname") } ?: "").put("sharebyphoto", owner?.s("image") ?: "")
            .put("sharewithname", with?.let { it.s("firstname") + " " + it.s("surname") } ?: "")
    }

    route("userchards") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val mine = state.cards.filter { it.s("_owner") == c.f("loginid") && (c.f("merchantid").isEmpty() || it.s("_merchantid") == c.f("merchantid")) }
        val wanted = if (c.f("status") == "1") "Active" else "Blocked"
        val active = mine.count { it.s("status") == "Active" }.toString()
        val block = mine.count { it.s("status") != "Active" }.toString()
        val balance = money(mine.sumOf { cardBalance(it.s("cardid")) })
        val list = mine.filter { c.f("status").isEmpty() || it.s("status") == wanted }.map {
            cardOut(it).put("activeMain", active).put("blockMain", block).put("balanceMain", balance)
        }
        ok("", "active" to active, "block" to block, "balance" to balance, "Records" to list)
    }
    route("usercardsts") { c ->
        c.missing("loginid", "cardid")?.let { return@route missingField(it) }
        ownCard(c) ?: return@route fail("Card not found")
        statement(c.f("cardid"))
    }
    route("userchardsstatus") { c ->
        c.missing("loginid", "cardid", "status")?.let { return@route missingField(it) }
        val card = ownCard(c) ?: return@route fail("Card not found")
        val block = c.f("status") == "0"
        card.put("status", if (block) "Blocked" else "Active")
        ok(if (block) "Card blocked" else "Card unblocked", "Records" to listOf<Any>())
    }
    route("usercardpin") { c ->
        c.missing("loginid", "cardid", "currentpin", "newpin", "confirmnewpin")?.let { return@route missingField(it) }
        val card = ownCard(c) ?: return@route fail("Card not found")
        when {
            card.s("_pin") != c.f("currentpin") -> fail("Current card PIN is wrong")
            c.f("newpin") != c.f("confirmnewpin") -> fail("New PIN and confirm PIN differ")
            !Regex("\\d{4,6}").matches(c.f("newpin")) -> fail("The card PIN must have 4 to 6 digits")
            else -> {
                card.put("_pin", c.f("newpin"))
                ok("Card PIN changed successfully", "Records" to listOf<Any>())
            }
        }
    }
    route("usercardsetting") { c ->
        c.missing("loginid", "cardid", "limittype")?.let { return@route missingField(it) }
        val card = ownCard(c) ?: return@route fail("Card not found")
        card.put("limittype", c.f("limittype")).put("limit", c.f("limit")).put("afcp", c.f("afcp"))
        ok("Card settings saved", "Records" to listOf<Any>())
    }
    route("cardativate") { c ->
        c.missing("loginid", "merchantid", "CardQR", "cardpin")?.let { return@route missingField(it) }
        state.member(c.f("loginid")) ?: return@route fail("User not found")
        val card = state.cards.firstOrNull { it.s("qrcode") == c.f("CardQR") && it.s("_merchantid") == c.f("merchantid") }
            ?: return@route fail("This card is not known at this merchant")
        if (card.s("_owner").isNotEmpty()) return@route fail("This card is already activated")
        val photo = keep(c.files["photo"])
        card.put("_owner", c.f("loginid")).put("_pin", c.f("cardpin")).put("status", "Active")
            .put("date", today()).put("time", nowTime()).put("description", c.f("description"))
        if (photo.isNotEmpty()) card.put("image", photo)
        ok("Card activated", "date" to card.s("date"))
    }
    // Checks a scanned card before activation: it must be a card of this merchant that nobody holds yet.
    route("cardvarify") { c ->
        c.missing("loginid", "merchantid", "CardQR")?.let { return@route missingField(it) }
        // The sticker of a registered valuable answers with what is known of it: owner, item and provider.
        state.stickers.firstOrNull { it.s("qr_code") == c.f("CardQR") && it.s("_owner").isNotEmpty() }
            ?.let { return@route it.out().put("Status", true).put("Message", "This item is registered") }
        val card = state.cards.firstOrNull { it.s("qrcode") == c.f("CardQR") && it.s("_merchantid") == c.f("merchantid") }
            ?: return@route fail("This card is not known at this merchant")
        if (card.s("_owner").isNotEmpty()) return@route fail("This card is already activated")
        ok("Card verified, you can activate it")
    }
    route("usercardsharecust") { c ->
        c.missing("shareid")?.let { return@route missingField(it) }
        val m = state.members.firstOrNull { it.s("phone") == c.f("shareid") || it.s("accountid") == c.f("shareid") }
            ?: return@route fail("No member has this mobile number")
        ok("", "Records" to customer(m))
    }
    route("usercardshare") { c ->
        c.missing("loginid", "cardid", "shareid")?.let { return@route missingField(it) }
        val card = ownCard(c) ?: return@route fail("Card not found")
        val with = state.members.firstOrNull { it.s("phone") == c.f("shareid") || it.s("accountid") == c.f("shareid") }
            ?: return@route fail("No member has this mobile number")
        if (with.s("loginid") == c.f("loginid")) return@route fail("You cannot share a card with yourself")
        if (state.shares.any { it.s("_cardid") == card.s("cardid") && it.s("sharewith") == with.s("loginid") })
            return@route fail("This card is already shared with this member")
        state.shares.add(obj("sharecardid" to nextId(state.shares, "sharecardid"), "_cardid" to card.s("cardid"),
            "_owner" to c.f("loginid"), "sharewith" to with.s("loginid"), "date" to today()))
        ok("Card shared", "Records" to customer(with))
    }
    route("usercardsharebyme") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        ok("", "Records" to state.shares.filter { it.s("_owner") == c.f("loginid") }.map { shareOut(it) })
    }
    route("usercardsharewithme") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        ok("", "Records" to state.shares.filter { it.s("sharewith") == c.f("loginid") }.map { shareOut(it) })
    }
    route("usercardshareremove") { c ->
        c.missing("loginid", "sharecardid")?.let { return@route missingField(it) }
        // Either side of a share may end it.
        val share = state.shares.firstOrNull {
            it.s("sharecardid") == c.f("sharecardid") && (it.s("_owner") == c.f("loginid") || it.s("sharewith") == c.f("loginid"))
        } ?: return@route fail("Share not found")
        state.shares.remove(share)
        ok("Sharing removed", "Records" to state.shares.filter { it.s("_owner") == c.f("loginid") }.map { shareOut(it) })
    }
    route("usercardswmsts") { c ->
        c.missing("loginid", "sharecardid")?.let { return@route missingField(it) }
        val share = state.shares.firstOrNull { it.s("sharecardid") == c.f("sharecardid") && it.s("sharewith") == c.f("loginid") }
            ?: return@route fail("Share not found")
        statement(share.s("_cardid"))
    }
}

private fun StubServer.bookmarkRoutes() {
    fun mine(c: Call) = state.bookmarks.filter { it.s("_owner") == c.f("loginid") }
    route("bookmarks") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        ok("", "Records" to mine(c).map { b ->
            val m = merchantByCode(b.s("merchantcode"))
            b.out().put("merchantimage", m?.s("image") ?: "").put("merchantname", m?.s("merchantname") ?: "").put("merchantphone", m?.s("phone") ?: "")
        })
    }
    route("checkbookmark") { c ->
        c.missing("loginid", "merchantcode")?.let { return@route missingField(it) }
        ok("", "Bookmark" to mine(c).any { it.s("merchantcode").equals(c.f("merchantcode"), ignoreCase = true) })
    }
    route("bookmarkadd") { c ->
        c.missing("loginid", "merchantcode")?.let { return@route missingField(it) }
        val m = merchantByCode(c.f("merchantcode")) ?: return@route fail("Merchant not found")
        if (mine(c).none { it.s("merchantcode") == m.s("merchantcode") })
            state.bookmarks.add(obj("bookmarkid" to nextId(state.bookmarks, "bookmarkid"), "_owner" to c.f("loginid"),
                "merchantcode" to m.s("merchantcode"), "date" to today(), "time" to nowTime()))
        ok("Bookmark added", "Bookmark" to true)
    }
    route("bookmarkremove") { c ->
        c.missing("loginid", "deleteid")?.let { return@route missingField(it) }
        val b = mine(c).firstOrNull { it.s("bookmarkid") == c.f("deleteid") || it.s("merchantcode").equals(c.f("deleteid"), ignoreCase = true) }
            ?: return@route fail("Bookmark not found")
        state.bookmarks.remove(b)
        ok("Bookmark removed", "Bookmark" to false)
    }
}

private fun StubServer.valuableRoutes() {
    fun property(c: Call) = state.properties.firstOrNull { it.s("prop_id") == c.f("prop_id") && c.f("prop_id").isNotEmpty() }
    fun title(list: List<JsonObject>, idKey: String, id: String, titleKey: String) = list.firstOrNull { it.s(idKey) == id }?.s(titleKey) ?: ""

    route("step1") { c ->
        c.missing("cust_phone", "qr_code")?.let { return@route missingField(it) }
        val owner = state.members.firstOrNull { it.s("phone") == c.f("cust_phone") } ?: return@route fail("No member has this mobile number")
        val sticker = state.stickers.firstOrNull { it.s("qr_code") == c.f("qr_code") } ?: return@route fail("Unknown sticker code")
        if (sticker.s("_owner").isNotEmpty()) return@route fail("This sticker is already in use")
        val id = nextId(state.properties, "prop_id")
        state.properties.add(obj("prop_id" to id, "_qr_code" to sticker.s("qr_code"), "_owner" to owner.s("loginid"), "_images" to listOf<String>(), "_confirmed" to false))
        ok("Sticker accepted", "prop_id" to id)
    }
    route("step2") { c ->
        c.missing("prop_id", "cat_id", "subcat_id")?.let { return@route missingField(it) }
        val p = property(c) ?: return@route fail("Unknown item")
        listOf("cat_id", "subcat_id", "brand_id", "bcat_id", "bcat_other", "bmodel_id", "bmodel_other", "cust_item_serial_number",
            "cust_item_serial_number_val", "cust_item_reg_number_value", "cust_item_invoice").forEach { p.put(it, c.f(it)) }
        p.put("invoice_file", keep(c.files["cust_item_invoice_file"]))
        val owner = state.member(p.s("_owner"))
        ok("Item details saved", "telephone" to (owner?.s("phone") ?: ""))
    }
    route("step3") { c ->
        c.missing("prop_id")?.let { return@route missingField(it) }
        val p = property(c) ?: return@route fail("Unknown item")
        val image = c.files["prop_file"] ?: return@route missingField("prop_file")
        p.getAsJsonArray("_images").add(keep(image))
        ok("Image uploaded", "telephone" to (state.member(p.s("_owner"))?.s("phone") ?: ""))
    }
    route("confirm") { c ->
        c.missing("prop_id")?.let { return@route missingField(it) }
        val p = property(c) ?: return@route fail("Unknown item")
        if (p.s("cat_id").isEmpty()) return@route fail("The item's details are missing")
        val sticker = state.stickers.first { it.s("qr_code") == p.s("_qr_code") }
        val owner = state.member(p.s("_owner"))
        val sub = state.subcategories.firstOrNull { it.s("subcat_id") == p.s("subcat_id") }
        p.put("_confirmed", true)
        sticker.put("_owner", p.s("_owner")).put("user_photo", owner?.s("image") ?: "").put("firstname", owner?.s("firstname") ?: "")
            .put("surname", owner?.s("surname") ?: "").put("telephone", owner?.s("phone") ?: "").put("user_code", owner?.s("accountid") ?: "")
            .put("cat_title", title(state.categories, "cat_id", p.s("cat_id"), "cat_title"))
            .put("subcat_title", sub?.s("subcat_title") ?: "").put("brand", sub?.s("brand_title") ?: "")
            .put("manufacturer", title(state.brandCategories, "bcat_id", p.s("bcat_id"), "bcat_title").ifEmpty { p.s("bcat_other") })
            .put("model", title(state.brandModels, "bmodel_id ", p.s("bmodel_id"), "bmodel_title").ifEmpty { p.s("bmodel_other") })
            .put("serial_number", p.s("cust_item_serial_number_val")).put("item_invoice", p.s("cust_item_invoice"))
            .put("invoice_file", p.s("invoice_file")).put("item_photo", p.getAsJsonArray("_images"))
            .put("cust_item_reg_number_value", p.s("cust_item_reg_number_value"))
        ok("Item registered", "telephone" to (owner?.s("phone") ?: ""))
    }
}
