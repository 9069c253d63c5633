// The server stand-in: MainApi's school endpoints (schools, children, fees, payments and statements).
package stubserver

import com.google.gson.JsonObject
import java.net.URLDecoder

internal fun StubServer.schoolRoutes() {
    fun child(c: Call) = state.children.firstOrNull { it.s("childid") == c.f("childid") && it.s("_parent") == c.f("loginid") }
    fun currentYear() = state.academicYears.firstOrNull { it.s("status") == "1" }?.s("ayear") ?: ""
    fun paymentsFor(child: JsonObject, year: String) = state.feePayments.filter { it.s("childid") == child.s("childid") && it.s("ayear") == year }
    fun paidOn(child: JsonObject, fee: JsonObject, term: Int) =
        state.feePayments.filter { it.s("childid") == child.s("childid") && it.s("_feeid") == fee.s("feeid") && it.s("term") == term.toString() }
            .sumOf { it.n("amount") }.toInt()
    fun icon(fee: Int, paid: Int) = baseUrl + "files/" + when {
        paid >= fee -> "paid.png"
        paid > 0 -> "partpaid.png"
        else -> "unpaid.png"
    }
    fun expected(child: JsonObject, year: String) = feesFor(child, year).sumOf { it.n("term1") + it.n("term2") + it.n("term3") }.toInt()
    fun paid(child: JsonObject, year: String) = paymentsFor(child, year).sumOf { it.n("amount") }.toInt()
    fun childOut(child: JsonObject): JsonObject {
        val year = currentYear()
        val school = state.schools.firstOrNull { it.s("schoolid") == child.s("schoolid") }
        return child.out().put("ayear", year).put("class", classIn(child, year))
            .put("schoolcode", school?.s("code") ?: "").put("schoolname", school?.s("name") ?: "")
            .put("expected", expected(child, year)).put("paid", paid(child, year).toString())
            .put("balance", expected(child, year) - paid(child, year))
    }

    route("viewschool") { c ->
        c.missing("loginid")?.let { return@route missingField(it) }
        val mine = state.children.filter { it.s("_parent") == c.f("loginid") }
        val list = state.schools.filter { s -> mine.any { it.s("schoolid") == s.s("schoolid") } }
            .map { s -> s.out().put("child", mine.count { it.s("schoolid") == s.s("schoolid") }.toString()) }
        ok("", "Records" to list)
    }
    route("viewschoolchild") { c ->
        c.missing("loginid", "schoolid")?.let { return@route missingField(it) }
        ok("", "Records" to state.children.filter { it.s("_parent") == c.f("loginid") && it.s("schoolid") == c.f("schoolid") }.map { childOut(it) })
    }
    route("payment") { c ->
        c.missing("loginid", "childid", "ayear")?.let { return@route missingField(it) }
        val ch = child(c) ?: return@route fail("Child not found")
        val year = c.f("ayear")
        val fees = feesFor(ch, year).map { fee ->
            val out = fee.out().put("childid", ch.s("childid")).put("ayear", year)
            for (t in 1..3) {
                val due = fee.n("term$t").toInt()
                val paid = paidOn(ch, fee, t)
                out.put("term${t}paid", paid).put("term${t}bal", due - paid).put("term${t}icon", icon(due, paid))
            }
            out
        }
        // the app keeps both kinds in one table and reads them back by this type
        val compulsory = fees.filter { it.s("type") == "1" }.map { it.put("type", "Compulsory") }
        val detail = JsonObject().put("currency", compulsory.firstOrNull()?.s("currency") ?: "").put("feetype", 1)
        for (t in 1..3) {
            val due = compulsory.sumOf { it.n("term$t") }.toInt()
            val paid = compulsory.sumOf { it.n("term${t}paid") }.toInt()
            detail.put("term$t", due).put("term${t}paid", paid).put("term${t}bal", due - paid)
                .put("term${t}icon", icon(due, paid))
        }
        val school = state.schools.firstOrNull { it.s("schoolid") == ch.s("schoolid") }
        ok("", "Records" to obj(
            "child" to childOut(ch), "cpayinfo" to compulsory, "cpaydetail" to detail,
            "optionalfee" to fees.filter { it.s("type") == "2" }.map { it.put("type", "Optional") }, "statements" to paymentsFor(ch, year).out(),
            "merchantinfo" to school?.getAsJsonObject("_merchantinfo")
        ))
    }
    route("gstatement") { c ->
        c.missing("loginid", "childid")?.let { return@route missingField(it) }
        val ch = child(c) ?: return@route fail("Child not found")
        val years = state.academicYears.map { it.s("ayear") }.filter { expected(ch, it) > 0 || paid(ch, it) > 0 }
        val list = years.mapIndexed { i, year ->
            obj("id" to i + 1, "classid" to classIn(ch, year), "class" to classIn(ch, year), "ayear" to year,
                "expected" to expected(ch, year).toString(), "paid" to paid(ch, year).toString(),
                "balance" to (expected(ch, year) - paid(ch, year)).toString(),
                "currency" to (feesFor(ch, year).firstOrNull()?.s("currency") ?: ""), "childid" to ch.s("childid"))
        }
        ok("", "Records" to obj("statement" to list))
    }
}

private fun classIn(child: JsonObject, year: String) = child.getAsJsonObject("_classes")?.let { it.get(year)?.asString } ?: child.s("class")

private fun StubServer.feesFor(child: JsonObject, year: String) = state.fees.filter {
    it.s("_schoolid") == child.s("schoolid") && it.s("ayear") == year && (it.s("class").isEmpty() || it.s("class") == classIn(child, year))
}

/**
 * A school-fee payment that the billing page took (it takes one only when a test set State.paid):
 * the amount goes to the fee sent (optional fees) or is spread over the child's compulsory fees of
 * the term (annual: of every term), each part up to that fee's balance, one payment record a part.
 */
internal fun StubServer.payFees(query: String) {
    val q = query.split("&").map { it.split("=", limit = 2) }.filter { it.size == 2 }
        .associate { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it[1], "UTF-8") }
    val child = state.children.firstOrNull { it.s("childid") == q["studnetid"] } ?: return
    val year = q["ayear"] ?: return
    val fees = feesFor(child, year).filter { if (q["feeid"].isNullOrEmpty()) it.s("type") == "1" else it.s("feeid") == q["feeid"] }
    val terms = if (q["annual"] == "1") listOf(1, 2, 3) else listOfNotNull(q["term"]?.toIntOrNull())
    val member = state.member(q["by"].orEmpty().removePrefix("CS"))
    var left = q["amount"]?.toDoubleOrNull() ?: return
    for (t in terms) for (fee in fees) {
        val paid = state.feePayments.filter { it.s("childid") == child.s("childid") && it.s("_feeid") == fee.s("feeid") && it.s("term") == "$t" }
            .sumOf { it.n("amount") }
        val part = minOf(left, fee.n("term$t") - paid)
        if (part <= 0) continue
        left -= part
        val code = "FP%04d".format((state.feePayments.maxOfOrNull { it.s("code").removePrefix("FP").toIntOrNull() ?: 0 } ?: 0) + 1)
        state.feePayments.add(obj(
            "code" to code, "_feeid" to fee.s("feeid"), "childid" to child.s("childid"), "ayear" to year, "term" to "$t",
            "class" to classIn(child, year), "type" to fee.s("type"), "description" to "${fee.s("name")} term $t",
            "date" to today(), "time" to nowTime(), "ip" to "127.0.0.1",
            "addby" to (member?.let { it.s("firstname") + " " + it.s("surname") } ?: ""), "addbyimg" to (member?.s("image") ?: ""),
            "amount" to part.toLong().toString(), "currency" to fee.s("currency"),
            "Invoice_web" to baseUrl + "files/invoice-$code.html", "Invoice_PDF" to baseUrl + "files/invoice-$code.pdf", "isFirst" to false
        ))
    }
}
