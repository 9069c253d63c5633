// The server stand-in: its in-memory state, seeded from stubs/server/seed.json, and the JSON helpers its answers use.
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Everything the stand-in knows. Records are kept in the wire form the app reads (its JSON keys);
 * keys starting with "_" are the stand-in's own (owner, PIN, …) and never leave it.
 * Tests may change any of it between calls.
 */
class State {
    var maintenance: Boolean = false
    var maintenanceTitle: String = ""
    var maintenanceMessage: String = ""

    /** The billing service's answer: false (unpaid) unless a test sets it; the stand-in never does. */
    var paid: Boolean = false

    var members: MutableList<JsonObject> = mutableListOf()
    var legalNotice: MutableList<JsonObject> = mutableListOf()
    var settings: MutableList<JsonObject> = mutableListOf()
    var countries: MutableList<JsonObject> = mutableListOf()
    var states: MutableList<JsonObject> = mutableListOf()
    var banks: MutableList<JsonObject> = mutableListOf()
    var faqs: MutableList<JsonObject> = mutableListOf()

    var merchants: MutableList<JsonObject> = mutableListOf()
    var cards: MutableList<JsonObject> = mutableListOf()
    var cardTransactions: MutableList<JsonObject> = mutableListOf()
    var shares: MutableList<JsonObject> = mutableListOf()
    var vendors: MutableList<JsonObject> = mutableListOf()
    var vendorCategories: MutableList<JsonObject> = mutableListOf()
    var products: MutableList<JsonObject> = mutableListOf()
    var bookmarks: MutableList<JsonObject> = mutableListOf()

    var categories: MutableList<JsonObject> = mutableListOf()
    var subcategories: MutableList<JsonObject> = mutableListOf()
    var brandCategories: MutableList<JsonObject> = mutableListOf()
    var brandModels: MutableList<JsonObject> = mutableListOf()
    var stickers: MutableList<JsonObject> = mutableListOf()
    var properties: MutableList<JsonObject> = mutableListOf()

    var schools: MutableList<JsonObject> = mutableListOf()
    var children: MutableList<JsonObject> = mutableListOf()
    var academicYears: MutableList<JsonObject> = mutableListOf()
    var fees: MutableList<JsonObject> = mutableListOf()
    var feePayments: MutableList<JsonObject> = mutableListOf()

    var cooperatives: MutableList<JsonObject> = mutableListOf()
    var memberships: MutableList<JsonObject> = mutableListOf()
    var orgBanks: MutableList<JsonObject> = mutableListOf()
    var savings: MutableList<JsonObject> = mutableListOf()
    var savingsStatements: MutableList<JsonObject> = mutableListOf()
    var savingsPayments: MutableList<JsonObject> = mutableListOf()
    var loanStatements: MutableList<JsonObject> = mutableListOf()
    var loanPayments: MutableList<JsonObject> = mutableListOf()
    var loanApplications: MutableList<JsonObject> = mutableListOf()
    var collections: MutableList<JsonObject> = mutableListOf()
    var collectionStatements: MutableList<JsonObject> = mutableListOf()
    var collectionPayments: MutableList<JsonObject> = mutableListOf()
    var depositAlerts: MutableList<JsonObject> = mutableListOf()
    var businesses: MutableList<JsonObject> = mutableListOf()

    var membershipCards: MutableList<JsonObject> = mutableListOf()

    /** Files sent to the stand-in, served again under files/<name>. */
    @Transient
    var uploads: HashMap<String, Upload> = HashMap()

    fun member(loginId: String): JsonObject? = members.firstOrNull { it.s("loginid") == loginId && loginId.isNotEmpty() }

    companion object {
        /** Reads the seed; a value starting with "files/" becomes an address under the stand-in's base URL. */
        fun load(baseUrl: String): State {
            val tree = JsonParser.parseString(File("stubs/server/seed.json").readText())
            return Gson().fromJson(absolute(tree, baseUrl), State::class.java)
        }

        private fun absolute(e: JsonElement, baseUrl: String): JsonElement = when {
            e.isJsonObject -> JsonObject().also { o -> e.asJsonObject.entrySet().forEach { (k, v) -> o.add(k, absolute(v, baseUrl)) } }
            e.isJsonArray -> JsonArray().also { a -> e.asJsonArray.forEach { a.add(absolute(it, baseUrl)) } }
            e.isJsonPrimitive && e.asJsonPrimitive.isString && e.asString.startsWith("files/") -> JsonPrimitive(baseUrl + e.asString)
            else -> e
        }
    }
}

/** The key's value as text, "" when absent or null. */
fun JsonObject.s(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() } ?: ""

/** The key's value as a number, 0 when absent or not a number. */
fun JsonObject.n(key: String): Double = s(key).replace(",", "").toDoubleOrNull() ?: 0.0

fun JsonObject.put(key: String, value: Any?): JsonObject {
    add(key, json(value))
    return this
}

private val plainGson = Gson()

internal fun json(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().also { a -> value.forEach { a.add(json(it)) } }
    else -> plainGson.toJsonTree(value)
}

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { o.put(it.first, it.second) } }

/** A record as the app sees it: a copy without the stand-in's own "_" keys. */
internal fun JsonObject.out(): JsonObject = JsonObject().also { o -> entrySet().forEach { (k, v) -> if (!k.startsWith("_")) o.add(k, v.deepCopy()) } }

internal fun List<JsonObject>.out(): List<JsonObject> = map { it.out() }

/** A success answer: Status true, the message and the given keys. */
internal fun ok(message: String, vararg pairs: Pair<String, Any?>): JsonObject = obj("Status" to true, "Message" to message, *pairs)

/** A failure answer: Status false and the message. */
internal fun fail(message: String, vararg pairs: Pair<String, Any?>): JsonObject = obj("Status" to false, "Message" to message, *pairs)

internal fun missingField(name: String): JsonObject = fail("Missing field: $name")

/** The next free number for the key in the list, as text. */
internal fun nextId(list: List<JsonObject>, key: String): String = ((list.maxOfOrNull { it.s(key).toLongOrNull() ?: 0 } ?: 0) + 1).toString()

internal fun today(): String = SimpleDateFormat("dd.MM.yyyy").format(Date())
internal fun nowTime(): String = SimpleDateFormat("HH:mm").format(Date())

/** An amount as the app shows it: plain digits with two decimals. */
internal fun money(v: Double): String = String.format(java.util.Locale.US, "%.2f", v)
