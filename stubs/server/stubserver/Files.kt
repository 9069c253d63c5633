// The server stand-in: the files it hands out (stubs/server/files/, uploads, small generated PNG/PDF) and the billing pages.
package stubserver

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.util.zip.CRC32
import java.util.zip.Deflater

/** Where the stand-in keeps the files it serves, relative to the project directory. */
internal val filesDir = File("stubs/server/files")

/**
 * Files are served under files/; a bare name (the membership card's qr_file, which the app puts
 * behind its own files address) is served the same way.
 */
internal fun StubServer.fileBytes(path: String): ByteArray? {
    val name = path.removePrefix("files/")
    state.uploads[name]?.let { return it.bytes }
    val onDisk = File(filesDir, name)
    if (onDisk.isFile && onDisk.canonicalPath.startsWith(filesDir.canonicalPath)) return onDisk.readBytes()
    return when (name.substringAfterLast('.', "").lowercase()) {
        "png", "jpg", "jpeg", "gif", "webp" -> png(name.hashCode())
        "pdf" -> pdf(name)
        "html" -> "<html><body><h1>${name.substringAfterLast('/')}</h1></body></html>".toByteArray()
        "" -> null
        else -> "File $name\n".toByteArray()
    }
}

internal fun StubServer.contentType(path: String): String {
    state.uploads[path.removePrefix("files/")]?.let { if (it.contentType.isNotEmpty()) return it.contentType }
    return when (path.substringAfterLast('.', "").lowercase()) {
        "png", "jpg", "jpeg", "gif", "webp" -> "image/png"
        "pdf" -> "application/pdf"
        "html" -> "text/html"
        else -> "text/plain"
    }
}

/** Keeps an uploaded file part and gives the URL it is served under. */
internal fun StubServer.keep(upload: Upload?): String {
    if (upload == null || upload.bytes.isEmpty()) return ""
    val name = "upload/${state.uploads.size + 1}-" + upload.fileName.replace(Regex("[^A-Za-z0-9._-]"), "_")
    state.uploads[name] = upload
    return baseUrl + "files/" + name
}

/**
 * The billing service's pages (card top-up at epay, school fees at portal/epay): a plain page that
 * leads on to a result address. That address carries "false" (unpaid) unless a test set State.paid.
 */
internal fun StubServer.billingPage(path: String, query: String): String? {
    if (path != "epay" && path != "portal/epay" && !path.startsWith("epay/") && !path.startsWith("portal/epay/")) return null
    if (path.endsWith("/result")) return "<html><body><p>${if (query.contains("success")) "paid" else "unpaid"}</p></body></html>"
    val result = baseUrl + path + "/result?status=" + if (state.paid) "success" else "false"
    if (state.paid && path == "portal/epay") synchronized(state) { payFees(query) }
    val word = if (state.paid) "Paid" else "Unpaid"
    return "<html><body><p>$word</p><a id=\"result\" href=\"$result\">$word</a>" +
        "<script>window.location.href='$result';</script></body></html>"
}

/** An 8 by 8 PNG of one solid colour, picked from the seed number. */
internal fun png(seed: Int): ByteArray {
    val rgb = byteArrayOf((0x40 + (seed and 0x7f)).toByte(), (0x40 + (seed shr 8 and 0x7f)).toByte(), (0x40 + (seed shr 16 and 0x7f)).toByte())
    val raw = ByteArrayOutputStream()
    repeat(8) { raw.write(0); repeat(8) { raw.write(rgb) } }
    val deflater = Deflater()
    deflater.setInput(raw.toByteArray())
    deflater.finish()
    val packed = ByteArray(512)
    val packedSize = deflater.deflate(packed)
    val out = ByteArrayOutputStream()
    val data = DataOutputStream(out)
    data.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, body: ByteArray) {
        data.writeInt(body.size)
        val typed = type.toByteArray() + body
        data.write(typed)
        data.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
    val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(8); writeInt(8); write(byteArrayOf(8, 2, 0, 0, 0)) } }
    chunk("IHDR", header.toByteArray())
    chunk("IDAT", packed.copyOf(packedSize))
    chunk("IEND", ByteArray(0))
    return out.toByteArray()
}

/** A one-page PDF that shows the file's name. */
internal fun pdf(title: String): ByteArray {
    val text = title.replace(Regex("[()\\\\]"), "_")
    val stream = "BT /F1 18 Tf 40 760 Td ($text) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        val at = out.length
        out.append("${i + 1} 0 obj\n$body\nendobj\n")
        at
    }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
