// The server stand-in: BankingApi's loan endpoints (applications, applying in three or two steps, loan documents,
// guarantor approvals, statements and payment log) and the saving accounts and banks that applying uses.
package stubserver

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Payments a year for each index of the app's payment_frequency list (0 is its "select" entry). */
private val paymentsPerYear = mapOf("1" to 52, "2" to 12, "3" to 4)
private val frequencyNames = mapOf("1" to "Weekly", "2" to "Monthly", "3" to "Quarterly")

/** Application status (the applications tabs): 1 pending, 2 in progress, 3 rejected; a guarantor's answer: 0 open, 1 approved, 3 rejected. */
private val statusNames = mapOf("1" to "Pending", "2" to "In-Progress", "3" to "Rejected")
private val answerTabs = mapOf("0" to "1", "1" to "2", "3" to "3")

internal fun StubServer.loanRoutes() {
    fun member(c: Call): JsonObject? = state.member(c.f("loginid"))
    fun cooperative(orgId: String): JsonObject? = state.cooperatives.firstOrNull { it.s("OrganisationID") == orgId && orgId.isNotEmpty() }
    /** The cooperative, when the member belongs to it. */
    fun membership(loginId: String, orgId: String): JsonObject? =
        state.memberships.firstOrNull { it.s("_owner") == loginId && it.s("OrganisationID") == orgId }?.let { cooperative(orgId) }
    fun savingOf(loginId: String, savingId: String): JsonObject? =
        state.savings.firstOrNull { it.s("_owner") == loginId && it.s("savingid") == savingId && savingId.isNotEmpty() }
    fun application(loanId: String): JsonObject? = state.loanApplications.firstOrNull { it.s("loanid") == loanId && loanId.isNotEmpty() }

    /** The loan's terms for an amount, a frequency index and a membership (its cooperative's rate and duration). */
    fun terms(c: Call, org: JsonObject): Pair<JsonObject?, String?> {
        val amount = c.f("amount").replace(",", "").toDoubleOrNull()
        if (amount == null || amount <= 0) return null to "Enter a valid loan amount"
        val perYear = paymentsPerYear[c.f("frequency")] ?: return null to "Choose a payment frequency"
        val rate = org.n("_loan_interest")
        val months = org.n("_loan_months").toInt()
        val limit = org.n("_loan_limit")
        if (limit > 0 && amount > limit) return null to "The most you can borrow from ${org.s("OrganisationName")} is ${money(limit)}"
        val interest = amount * rate / 100
        val count = maxOf(1, perYear * months / 12)
        val end = Calendar.getInstance().apply { add(Calendar.MONTH, months) }.time
        return obj(
            "savingid" to c.f("savingid"), "loansetupid" to org.s("OrganisationID"),
            "PrincipalAmount" to money(amount), "KopratifInterest" to money(rate), "TotalInterest" to money(interest),
            "TotalPayble" to money(amount + interest), "NoofPayment" to count.toString(),
            "Payment" to money((amount + interest) / count), "PaymentMode" to frequencyNames[c.f("frequency")],
            "EstimatedCompletedDate" to SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end),
            "PenaltyType" to "", "Penalty" to "", "Guarantor1" to "", "Guarantor1Id" to "", "Guarantor2" to "", "Guarantor2Id" to ""
        ) to null
    }

    /** The cooperative an automatic application borrows from: the one holding the chosen saving account. */
    fun automaticOrg(c: Call, m: JsonObject): Pair<JsonObject?, String?> {
        val saving = savingOf(m.s("loginid"), c.f("savingid")) ?: return null to "Choose one of your saving accounts"
        val org = membership(m.s("loginid"), saving.s("OrganisationID")) ?: return null to "You are not a member of this cooperative"
        if (org.s("LoansCondition") != "1") return null to "${org.s("OrganisationName")} takes loan applications by hand only"
        return org to null
    }

    /** Guarantors by phone: two different members other than the applicant. */
    fun guarantors(c: Call, m: JsonObject): Pair<List<JsonObject>?, String?> {
        val phones = listOf(c.f("guarantor1"), c.f("guarantor2"))
        if (phones[0] == phones[1]) return null to "The two guarantors must be different people"
        val found = phones.mapIndexed { i, p ->
            val g = state.members.firstOrNull { it.s("phone") == p && p.isNotEmpty() } ?: return null to "Guarantor ${i + 1} ($p) is not a member"
            if (g.s("loginid") == m.s("loginid")) return null to "You cannot guarantee your own loan"
            g
        }
        return found to null
    }

    /** Stores a new application from the terms and the bank details; the uploaded files are kept and served. */
    fun newApplication(c: Call, m: JsonObject, org: JsonObject, step: JsonObject, gs: List<JsonObject>): JsonObject {
        val id = nextId(state.loanApplications, "loanid")
        val docs = c.files.values.filter { it.bytes.isNotEmpty() }.map { up ->
            val name = "loan${id}_${up.fileName.substringAfterLast('/')}"
            state.uploads[name] = up
            name
        }
        val g = { i: Int, key: String -> gs.getOrNull(i)?.s(key) ?: "" }
        val record = obj(
            "loanid" to id.toInt(), "Date" to SimpleDateFormat("dd.MM.yyyy", Locale.US).format(Calendar.getInstance().time),
            "Organisation" to org.s("OrganisationName"), "OrganisationLogo" to org.s("OrganisationLogo"), "IP" to "",
            "LoanCode" to "LN" + id.padStart(5, '0'), "AcountID" to m.s("accountid"),
            "Guarantor1ID" to g(0, "loginid"), "Guarantor1Phone" to g(0, "phone"), "Guarantor1Firstname" to g(0, "firstname"),
            "Guarantor1surname" to g(0, "surname"), "Guarantor1Status" to if (gs.isEmpty()) "" else "0",
            "Guarantor2ID" to g(1, "loginid"), "Guarantor2Phone" to g(1, "phone"), "Guarantor2Firstname" to g(1, "firstname"),
            "Guarantor2surname" to g(1, "surname"), "Guarantor2Status" to if (gs.isEmpty()) "" else "0",
            "PrincipalAmount" to step.s("PrincipalAmount"), "InterestAmount" to step.s("TotalInterest"),
            "TotalPayble" to step.s("TotalPayble"), "FreqPayment" to step.s("Payment"), "NoofPayment" to step.s("NoofPayment"),
            "Frequency" to step.s("PaymentMode"), "Interest" to step.s("KopratifInterest"), "loanstatus" to statusNames["1"],
            "_owner" to m.s("loginid"), "_status" to "1", "_org" to org.s("OrganisationID"), "_savingid" to c.f("savingid"),
            "_bankid" to c.f("bankid"), "_accountno" to c.f("accountno"), "_accountname" to c.f("accountname"), "_documents" to docs
        )
        state.loanApplications.add(record)
        return record
    }

    fun bankDetails(c: Call): String? {
        if (state.banks.none { it.s("bankid") == c.f("bankid") && c.f("bankid").isNotEmpty() }) return "Choose a bank"
        return c.missing("accountno", "accountname")?.let { "Missing field: $it" }
    }

    route("kopratif") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val records = state.memberships.filter { it.s("_owner") == m.s("loginid") }.map { ms ->
            val org = cooperative(ms.s("OrganisationID")) ?: JsonObject()
            ms.out().apply { listOf("OrganisationName", "OrganisationLogo", "LoansCondition").forEach { put(it, org.s(it)) } }
        }
        ok("", "Records" to records)
    }

    route("getsaving") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val records = state.savings.filter { it.s("_owner") == m.s("loginid") }.map {
            obj("savingid" to it.s("savingid").toInt(), "SavingsREF" to it.s("SavingsREF"), "Organisation" to it.s("OrganisationName"),
                "OrganisationID" to it.s("OrganisationID"), "Balance" to it.n("Balance").toInt())
        }
        ok("", "Records" to records)
    }

    route("bank") { _ -> ok("", "Records" to state.banks.map { obj("bankid" to it.s("bankid"), "bankname" to it.s("bankname")) }) }

    route("loanstep1") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val (org, orgError) = automaticOrg(c, m)
        val (step, error) = terms(c, org ?: return@route fail(orgError!!))
        if (step == null) fail(error!!) else ok("Loan terms calculated", "Records" to listOf(step))
    }

    route("loanstep2") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val (org, orgError) = automaticOrg(c, m)
        val (step, error) = terms(c, org ?: return@route fail(orgError!!))
        if (step == null) return@route fail(error!!)
        val (gs, gError) = guarantors(c, m)
        if (gs == null) return@route fail(gError!!)
        gs.forEachIndexed { i, g ->
            step.put("Guarantor${i + 1}", g.s("firstname") + " " + g.s("surname")).put("Guarantor${i + 1}Id", g.s("loginid"))
        }
        ok("Guarantors accepted", "Records" to listOf(step))
    }

    route("loanstep3") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val (org, orgError) = automaticOrg(c, m)
        val (step, error) = terms(c, org ?: return@route fail(orgError!!))
        if (step == null) return@route fail(error!!)
        val (gs, gError) = guarantors(c, m)
        if (gs == null) return@route fail(gError!!)
        bankDetails(c)?.let { return@route fail(it) }
        newApplication(c, m, org, step, gs)
        ok("Your loan application was sent to your guarantors", "savingid" to c.f("savingid"))
    }

    route("loanMstep1") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val org = membership(m.s("loginid"), c.f("OrganisationID")) ?: return@route fail("You are not a member of this cooperative")
        val (step, error) = terms(c, org)
        if (step == null) fail(error!!) else ok("Loan terms calculated", "Records" to listOf(step))
    }

    route("loanMstep2") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val org = membership(m.s("loginid"), c.f("OrganisationID")) ?: return@route fail("You are not a member of this cooperative")
        val (step, error) = terms(c, org)
        if (step == null) return@route fail(error!!)
        bankDetails(c)?.let { return@route fail(it) }
        newApplication(c, m, org, step, emptyList())
        ok("Your loan application was sent to ${org.s("OrganisationName")}", "savingid" to "")
    }

    route("loans") { c ->
        val m = member(c) ?: return@route fail("User not found")
        ok("", "Records" to state.loanApplications.filter { it.s("_owner") == m.s("loginid") && it.s("_status") == c.f("status") }.out())
    }

    route("loandocupd") { c ->
        val m = member(c) ?: return@route fail("User not found")
        if (c.f("code") != m.s("accountid")) return@route fail("The mobile account ID is not yours")
        val loan = application(c.f("loanid"))?.takeIf { it.s("_owner") == m.s("loginid") }
            ?: return@route fail("You have no loan with the ID ${c.f("loanid")}")
        val files = c.files.values.filter { it.bytes.isNotEmpty() }
        if (files.isEmpty()) return@route fail("Add at least one document")
        val docs = loan.getAsJsonArray("_documents") ?: com.google.gson.JsonArray().also { loan.add("_documents", it) }
        files.forEach { up ->
            val name = "loan${loan.s("loanid")}_${up.fileName.substringAfterLast('/')}"
            state.uploads[name] = up
            if (docs.none { it.asString == name }) docs.add(name)
        }
        ok("${files.size} document(s) added to loan ${loan.s("LoanCode")}", "extra1" to docs.size().toString())
    }

    /** Each loan the member guarantees, as that guarantor sees it. */
    fun guaranteed(m: JsonObject): List<Pair<JsonObject, Int>> = state.loanApplications.flatMap { loan ->
        (1..2).filter { loan.s("Guarantor${it}ID") == m.s("loginid") }.map { loan to it }
    }

    route("approvallisting") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val records = guaranteed(m).filter { (loan, i) -> answerTabs[loan.s("Guarantor${i}Status")] == c.f("status") }.map { (loan, i) ->
            val applicant = state.member(loan.s("_owner")) ?: JsonObject()
            val org = cooperative(loan.s("_org")) ?: JsonObject()
            obj("loanid" to loan.s("loanid"), "Date" to loan.s("Date"), "Time" to "", "LoanCode" to loan.s("LoanCode"),
                "Organisation" to obj("id" to loan.s("_org"), "name" to org.s("OrganisationName"), "phone" to org.s("phone")),
                "Photo" to applicant.s("image"), "Surname" to applicant.s("surname"), "FirstName" to applicant.s("firstname"),
                "Tel" to applicant.s("phone"), "LoanGuaranty" to money(loan.n("PrincipalAmount") / 2),
                "loanstatus" to mapOf("0" to "Pending", "1" to "Approved", "3" to "Rejected")[loan.s("Guarantor${i}Status")])
        }
        ok("", "Records" to records)
    }

    route("loanapprovereject") { c ->
        val m = member(c) ?: return@route fail("User not found")
        val (loan, i) = guaranteed(m).firstOrNull { it.first.s("loanid") == c.f("loanid") }
            ?: return@route fail("You are not a guarantor of this loan")
        if (loan.s("Guarantor${i}Status") != "0") return@route fail("You have already answered for this loan")
        when (c.f("status")) {
            "1" -> {
                val saving = savingOf(m.s("loginid"), c.f("savingid")) ?: return@route fail("Choose one of your saving accounts")
                if (saving.s("OrganisationID") != loan.s("_org") || saving.n("Balance") <= loan.n("PrincipalAmount") / 2)
                    return@route fail("This saving account cannot guarantee the loan")
                loan.put("Guarantor${i}Status", "1").put("_guarantor${i}saving", saving.s("savingid"))
                if ((1..2).all { loan.s("Guarantor${it}Status") == "1" }) {
                    loan.put("_status", "2").put("loanstatus", statusNames["2"])
                    disburse(loan)
                }
                ok("You approved loan ${loan.s("LoanCode")}", "id" to loan.s("loanid"))
            }
            "3" -> {
                loan.put("Guarantor${i}Status", "3").put("_status", "3").put("loanstatus", statusNames["3"])
                ok("You rejected loan ${loan.s("LoanCode")}", "id" to loan.s("loanid"))
            }
            else -> fail("Unknown answer")
        }
    }

    route("loanstatement") { c ->
        member(c) ?: return@route fail("User not found")
        val lines = state.loanStatements.filter { it.s("loanid") == c.f("loanid") }
        val totalIn = lines.sumOf { it.n("IN") }
        val totalOut = lines.sumOf { it.n("OUT") }
        ok("", "TotalIN" to money(totalIn), "TotalOUT" to money(totalOut), "Balance" to money(totalIn - totalOut), "Records" to lines.out())
    }

    route("loantpl") { c ->
        member(c) ?: return@route fail("User not found")
        ok("", "Records" to state.loanPayments.filter { it.s("loanid") == c.f("loanid") }.out())
    }
}

/** A loan whose guarantors have both approved: the principal is paid out and its repayments are scheduled. */
private fun StubServer.disburse(loan: JsonObject) {
    val id = loan.s("loanid").toInt()
    val day = SimpleDateFormat("dd.MM.yyyy", Locale.US)
    val now = Calendar.getInstance()
    val n = nextId(state.loanStatements, "_n")
    state.loanStatements.add(obj("TransectionCode" to "TR" + n.padStart(6, '0'), "_n" to n, "loanid" to id, "Date" to day.format(now.time), "Time" to nowTime().take(5),
        "TransectionDate" to day.format(now.time), "IP" to "", "AccountingYear" to now.get(Calendar.YEAR).toString(),
        "By" to loan.s("Organisation"), "Description" to "Loan disbursed", "Member" to loan.s("AcountID"),
        "IN" to loan.s("PrincipalAmount"), "OUT" to "0"))
    val (field, amount) = when (loan.s("Frequency")) {
        "Weekly" -> Calendar.WEEK_OF_YEAR to 1
        "Quarterly" -> Calendar.MONTH to 3
        else -> Calendar.MONTH to 1
    }
    repeat(loan.n("NoofPayment").toInt()) {
        now.add(field, amount)
        state.loanPayments.add(obj("Date" to day.format(now.time), "loanid" to id, "Payment" to loan.s("FreqPayment"), "Status" to 0))
    }
}
