// The server stand-in: MainApi's school endpoints (schools, children, fees, payments and statements).
package stubserver

import com.google.gson.JsonObject

internal fun StubServer.schoolRoutes() {
    fun child(c: Call) = state.children.firstOrNull { it.s("childid") == c.f("childid") && it.s("_parent") == c.f("loginid") }
    fun currentYear() = state.academicYears.firstOrNull { it.s("status") == "1" }?.s("ayear") ?: ""
    fun classIn(child: JsonObject, year: String) = child.getAsJsonObject("_classes")?.let { it.get(year)?.asString } ?: child.s("class")
    fun feesFor(child: JsonObject, year: String) = state.fees.filter {
        it.s("_schoolid") == child.s("schoolid") && it.s("ayear") == year && (it.s("class").isEmpty() || it.s("class") == classIn(child, year))
    }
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
        val compulsory = fees.filter { it.s("type") == "1" }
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
            "optionalfee" to fees.filter { it.s("type") == "2" }, "statements" to paymentsFor(ch, year).out(),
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
