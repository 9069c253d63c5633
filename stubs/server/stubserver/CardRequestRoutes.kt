// The server stand-in: CardRequestApi's endpoints (FAQ, membership card request and status, customer account update).
package stubserver

internal fun StubServer.cardRequestRoutes() {
    fun membership(qrCode: String, orgId: String) =
        state.memberships.firstOrNull { it.s("qr_code") == qrCode && it.s("OrganisationID") == orgId && qrCode.isNotEmpty() }
    fun cardOf(qrCode: String, orgId: String) = state.membershipCards.firstOrNull { it.s("qr_code") == qrCode && it.s("user_org_id") == orgId }

    route("faq") { c ->
        ok("", "Records" to state.faqs.filter { c.f("faq_type").isEmpty() || it.s("_type") == c.f("faq_type") }.out())
    }
    route("cardrequest") { c ->
        c.missing("qr_code", "user_org_id")?.let { return@route missingField(it) }
        membership(c.f("qr_code"), c.f("user_org_id")) ?: return@route fail("Unknown membership")
        val card = cardOf(c.f("qr_code"), c.f("user_org_id"))
        if (card != null && card.s("qr_status") != "Rejected") return@route ok("Your card request is ${card.s("qr_status")}", "req_ref_num" to card.s("req_ref_code"))
        val ref = "MC" + (state.membershipCards.size + 1).toString().padStart(5, '0')
        state.membershipCards.remove(card)
        state.membershipCards.add(obj("qr_code" to c.f("qr_code"), "user_org_id" to c.f("user_org_id"), "qr_status" to "Pending",
            "qr_file" to "", "req_ref_code" to ref))
        ok("Your card request has been sent", "req_ref_num" to ref)
    }
    route("checkstatus") { c ->
        c.missing("qr_code", "user_org_id")?.let { return@route missingField(it) }
        membership(c.f("qr_code"), c.f("user_org_id")) ?: return@route fail("Unknown membership")
        val card = cardOf(c.f("qr_code"), c.f("user_org_id"))
        ok("", "qr_status" to (card?.s("qr_status") ?: ""), "qr_file" to (card?.s("qr_file") ?: ""), "req_ref_code" to (card?.s("req_ref_code") ?: ""))
    }
    route("update") { c ->
        c.missing("user_account_id", "user_org_id")?.let { return@route missingField(it) }
        val m = state.members.firstOrNull { it.s("accountid") == c.f("user_account_id") } ?: return@route fail("Unknown account")
        val ms = state.memberships.firstOrNull { it.s("_owner") == m.s("loginid") && it.s("OrganisationID") == c.f("user_org_id") }
            ?: return@route fail("Not a member of this cooperative")
        ms.put("qrdate", today())
        ok("Account updated", "qr_file" to (cardOf(ms.s("qr_code"), ms.s("OrganisationID"))?.s("qr_file") ?: ""))
    }
}
