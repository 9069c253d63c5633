// The server stand-in: reads form-url-encoded and multipart request bodies into a Call.
package stubserver

import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** A file part of a multipart request. */
class Upload(val fileName: String, val contentType: String, val bytes: ByteArray)

internal fun readCall(path: String, exchange: HttpExchange): Call {
    val body = exchange.requestBody.readBytes()
    val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    val fields = HashMap<String, String>()
    val files = HashMap<String, Upload>()
    exchange.requestURI.rawQuery?.let { fields.putAll(parseForm(it)) }
    if (type.startsWith("multipart/", ignoreCase = true)) {
        val boundary = type.substringAfter("boundary=", "").trim('"', ' ')
        if (boundary.isNotEmpty()) parseMultipart(body, boundary, fields, files)
    } else {
        fields.putAll(parseForm(String(body, Charsets.UTF_8)))
    }
    return Call(path, fields, files)
}

private fun parseForm(text: String): Map<String, String> =
    text.split('&').filter { it.isNotEmpty() }.associate {
        val name = it.substringBefore('=')
        val value = it.substringAfter('=', "")
        URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

private fun parseMultipart(body: ByteArray, boundary: String, fields: MutableMap<String, String>, files: MutableMap<String, Upload>) {
    val delimiter = "--$boundary".toByteArray()
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
        var partStart = start + delimiter.size
        if (partStart + 1 < body.size && body[partStart] == '-'.code.toByte() && body[partStart + 1] == '-'.code.toByte()) break
        partStart += 2 // CRLF after the delimiter
        val next = indexOf(body, delimiter, partStart)
        if (next < 0) break
        val part = body.copyOfRange(partStart, maxOf(partStart, next - 2)) // less the CRLF before the delimiter
        val headerEnd = indexOf(part, "\r\n\r\n".toByteArray(), 0)
        if (headerEnd >= 0) {
            val headers = String(part, 0, headerEnd, Charsets.UTF_8).split("\r\n")
            val content = part.copyOfRange(headerEnd + 4, part.size)
            val disposition = headers.firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: ""
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val partType = headers.firstOrNull { it.startsWith("Content-Type", ignoreCase = true) }
                ?.substringAfter(':')?.trim() ?: ""
            if (fileName != null) files[name] = Upload(fileName, partType, content)
            else fields[name] = String(content, Charsets.UTF_8)
        }
        start = next
    }
}

private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
        for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
        return i
    }
    return -1
}
