// The server stand-in: the app server's endpoints on the JDK's own HTTP server, answering from the in-memory State.
package stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * One call as it arrived: its path, its text fields (form or multipart) and its file parts.
 */
class Call(val path: String, val fields: Map<String, String>, val files: Map<String, Upload>) {
    /** The field's value, "" when it was not sent. */
    fun f(name: String): String = fields[name]?.trim() ?: ""

    /** The first of the names that was not sent or is empty, or null when all are there. */
    fun missing(vararg names: String): String? = names.firstOrNull { f(it).isEmpty() }
}

class StubServer(val port: Int = 8089) {
    val baseUrl = "http://127.0.0.1:$port/"
    val state: State = State.load(baseUrl)
    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val routes = HashMap<String, (Call) -> JsonObject>()
    private var http: HttpServer? = null

    /** The paths called so far, in order, for tests that count calls. */
    val calls: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Each path's last call as it arrived, for tests that check what the app sent. */
    val lastCalls: MutableMap<String, Call> = java.util.concurrent.ConcurrentHashMap()

    init {
        maintenanceRoutes()
        userRoutes()
        mainRoutes()
        bankingRoutes()
        cardRequestRoutes()
    }

    /** Registers the answer for a POST path; each API group's file calls this for its paths. */
    fun route(path: String, handler: (Call) -> JsonObject) {
        routes[path] = handler
    }

    fun start() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                send(exchange, 500, "text/plain", (e.toString()).toByteArray())
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        calls.add(path)
        if (exchange.requestMethod == "GET") {
            val page = billingPage(path, exchange.requestURI.rawQuery ?: "")
            if (page != null) return send(exchange, 200, "text/html; charset=utf-8", page.toByteArray())
            val file = fileBytes(path)
            if (file == null) send(exchange, 404, "text/plain", "no such file".toByteArray())
            else send(exchange, 200, contentType(path), file)
            return
        }
        val handler = routes[path] ?: return send(exchange, 404, "text/plain", "no such endpoint".toByteArray())
        val call = readCall(path, exchange)
        lastCalls[path] = call
        val answer = synchronized(state) { handler(call) }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }
}

/** Starts the stand-in on its default port and blocks. */
fun main() {
    val server = StubServer()
    server.start()
    println("Server stand-in listening on ${server.baseUrl}")
    Thread.currentThread().join()
}
