// The server stand-in: BankingApi's endpoints (cooperatives, savings, loans and guarantors, collections, deposit alerts, banks).
package stubserver

import com.google.gson.JsonObject

private val loanWords = mapOf("1" to "Pending", "2" to "In progress", "3" to "Rejected")
private val depositWords = mapOf("1" to "Pending", "2" to "Completed", "3" to "Rejected")
private val schemes = mapOf("1" to "Savings", "2" to "Loan", "3" to "Collection")

internal fun StubServer.coop(id: String): JsonObject? = state.cooperatives.firstOrNull { it.s("OrganisationID") == id && id.isNotEmpty() }

internal fun StubServer.bankingRoutes() {
    cooperativeRoutes()
    savingRoutes()
    loanRoutes()
    depositRoutes()
}

/** Statement answers: the entries with their totals (IN and OUT) and the balance. */
private fun statement(list: List<JsonObject>): JsonObject {
    val totalIn = list.sumOf { it.n("IN") }
    val totalOut = list.sumOf { it.n("OUT") }
    return ok("", "TotalIN" to money(totalIn), "TotalOUT" to money(totalOut), "Balance" to money(totalIn - totalOut), "Records" to list.out())
}

private fun StubServer.cooperativeRoutes() {
    fun membershipOut(m: JsonObject): JsonObject {
        val org = coop(m.s("OrganisationID"))
        return m.out().put("OrganisationName", org?.s("OrganisationName") ?: "").put("OrganisationLogo", org?.s("OrganisationLogo") ?: "")
            .put("LoansCondition", org?.s("LoansCondition") ?: "")
    }
    route("checkcode") { c ->
        c.missing("code")?.let { return@route missingField(it) }
        val org = state.cooperatives.firstOrNull { it.s("_invitation").equals(c.f("code"), ignoreCase = true) }
            ?: return@route fail("This invitation code is not valid")
        ok("Invitation code is valid", "Records" to listOf(obj("OrganisationID" to org.s("OrganisationID"),
            "OrganisationName" to org.s("OrganisationName"), "OrganisationLogo" to org.s("OrganisationLogo"))))
    }
    // The app shows the answer's "act" as the outcome, so the message goes there too.
    route("joinkopratif") { c ->
        fun no(message: String) = fail(message, "act" to message)
        c.missing("loginid", "invitationcode")?.let { return@route no("Missing field: $it") }
        val member = state.member(c.f("loginid")) ?: return@route no("User not found")
        val org = state.cooperatives.firstOrNull { it.s("_invitation").equals(c.f("invitationcode"), ignoreCase = true) }
            ?: return@route no("This invitation code is not valid")
        if (state.memberships.any { it.s("_owner") == member.s("loginid") && it.s("OrganisationID") == org.s("OrganisationID") })
            return@route no("You are already a member of ${org.s("OrganisationName")}")
        val id = nextId(state.memberships, "GRefID")
        state.memberships.add(obj("GRefID" to id.toInt(), "_owner" to member.s("loginid"), "Date" to today(), "Time" to nowTime(),
            "AccountID" to org.s("OrganisationCode") + "-" + member.s("accountid"), "OrganisationID" to org.s("OrganisationID"),
            "JoinDate" to today(), "qr_code" to "", "qrdate" to "", "qrip" to "", "extra2" to ""))
        ok("You have joined ${org.s("OrganisationName")}", "act" to "You have joined ${org.s("OrganisationName")}")
    }
    route("kopratif") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        ok("", "Records" to state.memberships.filter { it.s("_owner") == c.f("loginid") }.map { membershipOut(it) })
    }
    route("orgbankInfo") { c ->
        c.missing("OrganisationID")?.let { return@route missingField(it) }
        val org = coop(c.f("OrganisationID")) ?: return@route fail("Cooperative not found")
        val list = state.orgBanks.filter { it.s("OrganisationID") == org.s("OrganisationID") }.map { it.out().put("Admintext", org.s("_admintext")) }
        ok("", "Admintext" to org.s("_admintext"), "Records" to list)
    }
    route("bank") { ok("", "Records" to state.banks.out()) }
    route("addBusiness") { c ->
        c.missing("code", "name", "phone")?.let { return@route missingField(it) }
        if (state.businesses.any { it.s("name").equals(c.f("name"), ignoreCase = true) }) return@route fail("A business with this name exists")
        val id = nextId(state.businesses, "id")
        state.businesses.add(obj("id" to id, "code" to c.f("code"), "name" to c.f("name"), "address" to c.f("address"),
            "phone" to c.f("phone"), "country" to c.f("country"), "logo" to keep(c.files["logo"])))
        ok("Business added", "Records" to "${c.f("name")} is added with reference $id.")
    }
}

private fun StubServer.savingRoutes() {
    fun own(c: Call) = state.savings.firstOrNull { it.s("savingid") == c.f("savingid") && it.s("_owner") == c.f("loginid") }
    route("getsaving") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        ok("", "Records" to state.savings.filter { it.s("_owner") == c.f("loginid") }.map { savingOut(it) })
    }
    route("savingsdetail") { c ->
        c.missing("loginid", "savingid")?.let { return@route missingField(it) }
        own(c) ?: return@route fail("Savings account not found")
        statement(state.savingsStatements.filter { it.s("savingid") == c.f("savingid") })
    }
    route("savingstpl") { c ->
        c.missing("loginid", "savingid")?.let { return@route missingField(it) }
        own(c) ?: return@route fail("Savings account not found")
        ok("", "Records" to state.savingsPayments.filter { it.s("savingid") == c.f("savingid") }.out())
    }
    route("collectiondetail") { c ->
        c.missing("loginid", "collectionid")?.let { return@route missingField(it) }
        state.collections.firstOrNull { it.s("collectionid") == c.f("collectionid") && it.s("_owner") == c.f("loginid") }
            ?: return@route fail("Collection not found")
        statement(state.collectionStatements.filter { it.s("collectionid") == c.f("collectionid") })
    }
    route("collectiontpl") { c ->
        c.missing("loginid", "collectionid")?.let { return@route missingField(it) }
        state.collections.firstOrNull { it.s("collectionid") == c.f("collectionid") && it.s("_owner") == c.f("loginid") }
            ?: return@route fail("Collection not found")
        ok("", "Records" to state.collectionPayments.filter { it.s("collectionid") == c.f("collectionid") }.out())
    }
}

/** A savings account as the lists show it, with its balance worked out from its statement. */
internal fun StubServer.savingOut(s: JsonObject): JsonObject {
    val list = state.savingsStatements.filter { it.s("savingid") == s.s("savingid") }
    val balance = list.sumOf { it.n("IN") - it.n("OUT") }
    val org = coop(s.s("OrganisationID"))
    return s.out().put("Balance", balance.toInt()).put("Organisation", org?.s("OrganisationName") ?: "")
        .put("OrganisationName", org?.s("OrganisationName") ?: "").put("OrganisationLogo", org?.s("OrganisationLogo") ?: "")
}

private fun StubServer.loanRoutes() {
    fun member(c: Call) = state.member(c.f("loginid"))
    fun application(c: Call) = state.loanApplications.firstOrNull { it.s("loanid") == c.f("loanid") && it.s("_owner") == c.f("loginid") }
    fun applicationOut(a: JsonObject): JsonObject {
        val org = coop(a.s("_orgid"))
        return a.out().put("Organisation", org?.s("OrganisationName") ?: "").put("OrganisationLogo", org?.s("OrganisationLogo") ?: "")
            .put("loanstatus", loanWords[a.s("_status")] ?: "")
    }
    fun byPhone(phone: String) = state.members.firstOrNull { it.s("phone") == phone && phone.isNotEmpty() }
    fun isMember(loginId: String, orgId: String) = state.memberships.any { it.s("_owner") == loginId && it.s("OrganisationID") == orgId }

    /** The offer for an amount: interest, number of payments and each payment, from the cooperative's loan terms. */
    fun offer(c: Call, org: JsonObject, savingId: String): JsonObject? {
        val amount = c.f("amount").replace(",", "").toDoubleOrNull() ?: return null
        val terms = org.getAsJsonObject("_loan")
        val count = terms.getAsJsonObject("payments").s(c.f("frequency")).toIntOrNull() ?: return null
        val rate = terms.n("interest")
        val interest = amount * rate / 100
        val days = mapOf("1" to 1, "2" to 7, "3" to 30)[c.f("frequency")] ?: 30
        val end = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, days * count) }.time
        return obj("savingid" to savingId, "loansetupid" to terms.s("id"), "PrincipalAmount" to money(amount),
            "KopratifInterest" to terms.s("interest"), "TotalInterest" to money(interest), "TotalPayble" to money(amount + interest),
            "NoofPayment" to count.toString(), "Payment" to money((amount + interest) / count),
            "PaymentMode" to (terms.getAsJsonObject("modes")?.s(c.f("frequency")) ?: ""),
            "EstimatedCompletedDate" to java.text.SimpleDateFormat("yyyy-MM-dd").format(end),
            "PenaltyType" to terms.s("penaltytype"), "Penalty" to terms.s("penalty"))
    }

    /** Checks step 1 (and the guarantors from step 2 on); gives the offer or the failure answer. */
    fun check(c: Call, manual: Boolean, withGuarantors: Boolean): Pair<JsonObject?, JsonObject> {
        val need = mutableListOf("loginid", "amount", "frequency", if (manual) "OrganisationID" else "savingid")
        if (withGuarantors) need += listOf("guarantor1", "guarantor2")
        c.missing(*need.toTypedArray())?.let { return null to missingField(it) }
        val me = member(c) ?: return null to fail("User not found")
        val orgId: String
        var limit = Double.MAX_VALUE
        if (manual) {
            orgId = c.f("OrganisationID")
            if (!isMember(me.s("loginid"), orgId)) return null to fail("You are not a member of this cooperative")
        } else {
            val saving = state.savings.firstOrNull { it.s("savingid") == c.f("savingid") && it.s("_owner") == me.s("loginid") }
                ?: return null to fail("Savings account not found")
            orgId = saving.s("OrganisationID")
            limit = savingOut(saving).n("Balance") * (coop(orgId)?.getAsJsonObject("_loan")?.n("savingstimes") ?: 0.0)
        }
        val org = coop(orgId) ?: return null to fail("Cooperative not found")
        val amount = c.f("amount").replace(",", "").toDoubleOrNull() ?: 0.0
        if (amount <= 0) return null to fail("Enter the amount you want to borrow")
        if (amount > limit) return null to fail("You can borrow at most ${money(limit)} against this savings account")
        val step = offer(c, org, if (manual) "" else c.f("savingid")) ?: return null to fail("Choose how often you will repay")
        if (withGuarantors) {
            val g = listOf(c.f("guarantor1"), c.f("guarantor2")).map { phone ->
                val m = byPhone(phone) ?: return null to fail("No member has the mobile number $phone")
                if (m.s("loginid") == me.s("loginid")) return null to fail("You cannot guarantee your own loan")
                if (!isMember(m.s("loginid"), orgId)) return null to fail("${m.s("firstname")} ${m.s("surname")} is not a member of ${org.s("OrganisationName")}")
                m
            }
            if (g[0].s("loginid") == g[1].s("loginid")) return null to fail("Choose two different guarantors")
            step.put("Guarantor1", g[0].s("firstname") + " " + g[0].s("surname")).put("Guarantor1Id", g[0].s("loginid"))
                .put("Guarantor2", g[1].s("firstname") + " " + g[1].s("surname")).put("Guarantor2Id", g[1].s("loginid"))
        }
        return step.put("_orgid", orgId) to ok("")
    }

    /** Files an application from the last step (loanstep3, loanMstep2). */
    fun apply(c: Call, manual: Boolean): JsonObject {
        c.missing("bankid", "accountno", "accountname")?.let { return missingField(it) }
        val (step, failure) = check(c, manual, !manual)
        if (step == null) return failure
        val me = member(c)!!
        val id = nextId(state.loanApplications, "loanid")
        val a = obj("loanid" to id.toInt(), "_owner" to me.s("loginid"), "_orgid" to step.s("_orgid"), "_status" to "1",
            "_savingid" to step.s("savingid"), "Date" to today(), "Time" to nowTime(), "IP" to "", "LoanCode" to "LN" + id.padStart(5, '0'),
            "AcountID" to me.s("accountid"), "PrincipalAmount" to step.s("PrincipalAmount"), "InterestAmount" to step.s("TotalInterest"),
            "TotalPayble" to step.s("TotalPayble"), "FreqPayment" to step.s("Payment"), "NoofPayment" to step.s("NoofPayment"),
            "Frequency" to step.s("PaymentMode"), "Interest" to step.s("KopratifInterest"),
            "_bank" to obj("bankid" to c.f("bankid"), "accountno" to c.f("accountno"), "accountname" to c.f("accountname")),
            "_docs" to listOf("file", "file2", "file3", "file4", "file5").mapNotNull { c.files[it] }.map { keep(it) })
        for (n in 1..2) {
            val g = state.member(step.s("Guarantor${n}Id"))
            a.put("Guarantor${n}ID", g?.s("loginid") ?: "").put("Guarantor${n}Phone", g?.s("phone") ?: "")
                .put("Guarantor${n}Firstname", g?.s("firstname") ?: "").put("Guarantor${n}surname", g?.s("surname") ?: "")
                .put("Guarantor${n}Status", if (g == null) "" else "0")
        }
        state.loanApplications.add(a)
        return ok("Your loan application has been sent", "savingid" to step.s("savingid"))
    }

    route("loanstep1") { c -> check(c, manual = false, withGuarantors = false).let { (s, f) -> s?.let { ok("", "Records" to listOf(it.out())) } ?: f } }
    route("loanstep2") { c -> check(c, manual = false, withGuarantors = true).let { (s, f) -> s?.let { ok("", "Records" to listOf(it.out())) } ?: f } }
    route("loanMstep1") { c -> check(c, manual = true, withGuarantors = false).let { (s, f) -> s?.let { ok("", "Records" to listOf(it.out())) } ?: f } }
    route("loanstep3") { c -> apply(c, manual = false) }
    route("loanMstep2") { c -> apply(c, manual = true) }

    route("loans") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val mine = state.loanApplications.filter { it.s("_owner") == c.f("loginid") }
        ok("", "active" to mine.count { it.s("_status") == "1" }.toString(), "completed" to mine.count { it.s("_status") == "2" }.toString(),
            "closed" to mine.count { it.s("_status") == "3" }.toString(),
            "Records" to mine.filter { c.f("status").isEmpty() || it.s("_status") == c.f("status") }.map { applicationOut(it) })
    }
    route("loandocupd") { c ->
        c.missing("loginid", "loanid")?.let { return@route missingField(it) }
        val a = application(c) ?: return@route fail("Loan not found")
        val docs = listOf("file", "file2", "file3", "file4", "file5").mapNotNull { c.files[it] }
        if (docs.isEmpty()) return@route missingField("file")
        docs.forEach { a.getAsJsonArray("_docs").add(keep(it)) }
        ok("Documents uploaded", "extra1" to a.getAsJsonArray("_docs").size().toString())
    }
    route("loanstatement") { c ->
        c.missing("loginid", "loanid")?.let { return@route missingField(it) }
        application(c) ?: return@route fail("Loan not found")
        statement(state.loanStatements.filter { it.s("loanid") == c.f("loanid") })
    }
    route("loantpl") { c ->
        c.missing("loginid", "loanid")?.let { return@route missingField(it) }
        application(c) ?: return@route fail("Loan not found")
        ok("", "Records" to state.loanPayments.filter { it.s("loanid") == c.f("loanid") }.out())
    }

    /** Which guarantor (1 or 2) the member is on the application, 0 when neither. */
    fun guarantorSlot(a: JsonObject, loginId: String) = (1..2).firstOrNull { a.s("Guarantor${it}ID") == loginId && loginId.isNotEmpty() } ?: 0
    fun listCode(status: String) = when (status) { "0" -> "1"; "1" -> "2"; "3" -> "3"; else -> "" }
    route("approvallisting") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val mine = state.loanApplications.mapNotNull { a -> guarantorSlot(a, c.f("loginid")).takeIf { it > 0 }?.let { a to listCode(a.s("Guarantor${it}Status")) } }
        val list = mine.filter { c.f("status").isEmpty() || it.second == c.f("status") }.map { (a, code) ->
            val org = coop(a.s("_orgid"))
            val applicant = state.member(a.s("_owner"))
            obj("loanid" to a.s("loanid"), "Date" to a.s("Date"), "Time" to a.s("Time"), "LoanCode" to a.s("LoanCode"),
                "Organisation" to obj("id" to org?.s("OrganisationID"), "name" to org?.s("OrganisationName"), "phone" to org?.s("phone"),
                    "status" to "1", "image" to org?.s("OrganisationLogo"), "address" to org?.s("address"), "code" to org?.s("OrganisationCode")),
                "Photo" to applicant?.s("image"), "Surname" to applicant?.s("surname"), "FirstName" to applicant?.s("firstname"),
                "Tel" to applicant?.s("phone"), "LoanGuaranty" to a.s("PrincipalAmount"),
                "loanstatus" to mapOf("1" to "Pending", "2" to "Approved", "3" to "Rejected")[code])
        }
        ok("", "pending" to mine.count { it.second == "1" }.toString(), "approved" to mine.count { it.second == "2" }.toString(),
            "rejected" to mine.count { it.second == "3" }.toString(), "Records" to list)
    }
    route("loanapprovereject") { c ->
        c.missing("loginid", "status", "loanid")?.let { return@route missingField(it) }
        val a = state.loanApplications.firstOrNull { it.s("loanid") == c.f("loanid") } ?: return@route fail("Loan not found")
        val slot = guarantorSlot(a, c.f("loginid"))
        if (slot == 0) return@route fail("You are not a guarantor of this loan")
        if (a.s("Guarantor${slot}Status") != "0") return@route fail("You have already answered this request")
        val approve = c.f("status") == "1"
        if (approve) {
            val saving = state.savings.firstOrNull { it.s("savingid") == c.f("savingid") && it.s("_owner") == c.f("loginid") }
                ?: return@route fail("Choose one of your savings accounts")
            a.put("Guarantor${slot}SavingId", saving.s("savingid"))
        }
        a.put("Guarantor${slot}Status", if (approve) "1" else "3")
        when {
            !approve -> a.put("_status", "3")
            (1..2).all { a.s("Guarantor${it}Status") == "1" } -> a.put("_status", "2")
        }
        ok(if (approve) "You have approved this loan" else "You have rejected this loan", "id" to a.s("loanid"))
    }
}

private fun StubServer.depositRoutes() {
    /** The member's accounts under a scheme: savings (1), loans that are running (2) or collections (3). */
    fun accounts(loginId: String, scheme: String): List<JsonObject> = when (scheme) {
        "1" -> state.savings.filter { it.s("_owner") == loginId }.map { it.s("savingid") to (it.s("SavingsREF") to it.s("OrganisationID")) }
        "2" -> state.loanApplications.filter { it.s("_owner") == loginId && it.s("_status") == "2" }.map { it.s("loanid") to (it.s("LoanCode") to it.s("_orgid")) }
        "3" -> state.collections.filter { it.s("_owner") == loginId }.map { it.s("collectionid") to (it.s("CollectionREF") to it.s("OrganisationID")) }
        else -> emptyList()
    }.map { (id, ref) ->
        val org = coop(ref.second)
        obj("accointid" to id, "accointcode" to ref.first, "orgname" to org?.s("OrganisationName"), "orgcode" to org?.s("OrganisationCode"), "_orgid" to ref.second)
    }
    fun account(c: Call) = accounts(c.f("loginid"), c.f("scheme")).firstOrNull { it.s("accointid") == c.f("accointid") }
    fun alertOut(d: JsonObject): JsonObject {
        val org = coop(d.s("OrganisationID"))
        return d.out().put("OrganisationCode", org?.s("OrganisationCode") ?: "").put("OrganisationName", org?.s("OrganisationName") ?: "")
            .put("OrganisationLogo", org?.s("OrganisationLogo") ?: "").put("status", depositWords[d.s("_status")] ?: "")
    }
    fun answer(mine: List<JsonObject>, shown: List<JsonObject>): JsonObject {
        val counts = listOf("pending" to "1", "completed" to "2", "rejected" to "3").map { (k, code) -> k to mine.count { it.s("_status") == code }.toString() }
        return ok("", *counts.toTypedArray(), "Records" to shown.map { d -> alertOut(d).also { o -> counts.forEach { o.put(it.first, it.second) } } })
    }

    route("dpalert1") { c ->
        c.missing("loginid", "scheme")?.let { return@route missingField(it) }
        if (schemes[c.f("scheme")] == null) return@route fail("Choose a scheme")
        ok("", "Records" to accounts(c.f("loginid"), c.f("scheme")).out())
    }
    route("dpalert2") { c ->
        c.missing("loginid", "scheme", "accointid")?.let { return@route missingField(it) }
        val acc = account(c) ?: return@route fail("Account not found")
        val banks = state.orgBanks.filter { it.s("OrganisationID") == acc.s("_orgid") }.map {
            obj("bankid" to it.s("AccountID"), "bankaccountname" to it.s("AccountName"), "bankaccountno" to it.s("AccountNumber"), "bankname" to it.s("Bank"))
        }
        ok("", "Records" to banks, *acc.out().entrySet().map { it.key to it.value }.toTypedArray())
    }
    route("dpalert3") { c ->
        c.missing("loginid", "scheme", "accointid", "bankid", "date", "amount")?.let { return@route missingField(it) }
        val acc = account(c) ?: return@route fail("Account not found")
        val bank = state.orgBanks.firstOrNull { it.s("AccountID") == c.f("bankid") && it.s("OrganisationID") == acc.s("_orgid") }
            ?: return@route fail("Choose one of the cooperative's bank accounts")
        val amount = c.f("amount").replace(",", "").toDoubleOrNull()
        if (amount == null || amount <= 0) return@route fail("Enter the amount you paid in")
        // sent as yyyy-MM-dd, kept in the stand-in's own dd.MM.yyyy form
        val date = runCatching { java.text.SimpleDateFormat("yyyy-MM-dd").apply { isLenient = false }.parse(c.f("date")) }.getOrNull()
            ?: return@route fail("Enter the date you paid in")
        if (date.after(java.util.Date())) return@route fail("The date you paid in cannot be in the future")
        val id = nextId(state.depositAlerts, "depositid")
        state.depositAlerts.add(obj("depositid" to id.toInt(), "_owner" to c.f("loginid"), "_status" to "1",
            "Date" to java.text.SimpleDateFormat("dd.MM.yyyy").format(date),
            "depositcode" to "DP" + id.padStart(5, '0'), "bank" to bank.s("Bank"), "scheme" to schemes[c.f("scheme")],
            "amount" to money(amount), "OrganisationID" to acc.s("_orgid"), "slip" to keep(c.files["slip"]), "notes" to c.f("note"),
            "extra1" to acc.s("accointcode"), "extra2" to "", "extra3" to ""))
        ok("Your deposit alert has been sent", *acc.out().entrySet().map { it.key to it.value }.toTypedArray())
    }
    route("dpalertList") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val mine = state.depositAlerts.filter { it.s("_owner") == c.f("loginid") }
        answer(mine, mine.filter { c.f("status").isEmpty() || it.s("_status") == c.f("status") })
    }
    route("dpalert") { c ->
        c.missing("loginid", "depositid")?.let { return@route missingField(it) }
        val mine = state.depositAlerts.filter { it.s("_owner") == c.f("loginid") }
        val d = mine.firstOrNull { it.s("depositid") == c.f("depositid") } ?: return@route fail("Deposit alert not found")
        answer(mine, listOf(d))
    }
}
