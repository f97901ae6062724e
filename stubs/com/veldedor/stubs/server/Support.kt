/*
 * Stand-in for the merchant/customer API server and the directions service: the pieces ApiServer
 * is built from (seed model, HS256 JWTs, polyline encoding, multipart parsing, JSON replies).
 */
package com.veldedor.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.charset.StandardCharsets.ISO_8859_1
import java.nio.charset.StandardCharsets.UTF_8
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

// ---- state, as read from seed.json (every field has a default, so Gson uses the no-arg constructor)

class Employee(
    var login: String = "",
    var name: String = "",
    var password: String = "",
    var image: String? = null,
    var mustChangePassword: Boolean = false
)

class Merchant(
    var id: Int = 0,
    var name: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var website: String = "",
    var address: String? = null,
    var employees: MutableList<Employee> = mutableListOf()
)

class Client(
    var id: String = "",
    var phone: String = "",
    var password: String = "",
    var name: String = "",
    var image: String? = null,
    var deviceId: String? = null,
    var birthday: String? = null,
    var gender: String = "",
    var email: String? = null
)

class Offer(
    var id: Int = 0,
    var merchantId: Int = 0,
    var title: String = "",
    var text: String = "",
    var description: String = "",
    var image: String? = null,
    var category: String = "",
    var limit: Int = 0,
    var userLimit: Int = 0,
    var createdDaysAgo: Double = 0.0,
    var expiresInDays: Double = 0.0
) {
    @Transient var createdAt = 0L
    @Transient var expiresAt = 0L
}

class Redeem(
    var offerId: Int = 0,
    var userId: String = "",
    var employee: String? = null,
    var daysAgo: Double = 0.0
) {
    @Transient var id = ""
    @Transient var merchantId = 0
    @Transient var createdAt = 0L
    @Transient var latitude = 0.0
    @Transient var longitude = 0.0
}

class Seed(
    var images: Map<String, String> = emptyMap(),
    var merchants: MutableList<Merchant> = mutableListOf(),
    var clients: MutableList<Client> = mutableListOf(),
    var offers: MutableList<Offer> = mutableListOf(),
    var redeems: MutableList<Redeem> = mutableListOf()
)

class StoredFile(val bytes: ByteArray, val contentType: String)

// ---- HTTP plumbing

/** Thrown by handlers; becomes a reply with this status and {"message": message}. */
class Fail(val status: Int, message: String) : Exception(message)

class Reply(val status: Int, val body: ByteArray, val type: String)

internal val gson: Gson = Gson()

internal fun json(body: Any?, status: Int = 200) =
    Reply(status, gson.toJson(body).toByteArray(UTF_8), "application/json; charset=utf-8")

internal fun parseJson(bytes: ByteArray): JsonObject = try {
    JsonParser.parseString(String(bytes, UTF_8)).asJsonObject
} catch (e: Exception) {
    throw Fail(400, "A JSON object body is required")
}

private fun JsonObject.value(key: String): JsonElement? = get(key)?.takeUnless { it.isJsonNull }

internal fun JsonObject.str(key: String): String? = value(key)?.takeIf { it.isJsonPrimitive }?.asString

internal fun JsonObject.int(key: String): Int? = try { value(key)?.asInt } catch (e: Exception) { null }

internal fun JsonObject.double(key: String): Double? = try { value(key)?.asDouble } catch (e: Exception) { null }

/**
 * Dates go out as ISO 8601 in UTC with milliseconds; the app's default Gson reads them (after its
 * locale formats fail it falls back to ISO 8601), independent of the JVM's locale and time zone.
 */
internal fun isoDate(millis: Long): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(millis))

/** Digits only, so "+1 555-000-0001" and "15550000001" name the same phone. */
internal fun phoneKey(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

// ---- JWT (HS256)

class Jwt(private val secret: ByteArray) {
    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    fun sign(claims: Map<String, Any?>, ttlSeconds: Long): String {
        val now = System.currentTimeMillis() / 1000
        val header = encode(gson.toJson(mapOf("alg" to "HS256", "typ" to "JWT")))
        val payload = encode(gson.toJson(claims + mapOf("iat" to now, "exp" to now + ttlSeconds)))
        return "$header.$payload.${encoder.encodeToString(mac("$header.$payload"))}"
    }

    /** The payload of a token with a valid signature and an exp in the future, else null. */
    fun verify(token: String?): JsonObject? {
        val parts = token?.trim()?.split('.') ?: return null
        if (parts.size != 3) return null
        return try {
            if (!MessageDigest.isEqual(mac("${parts[0]}.${parts[1]}"), decoder.decode(parts[2]))) return null
            val payload = JsonParser.parseString(String(decoder.decode(parts[1]), UTF_8)).asJsonObject
            // A payload without an exp claim gives null here, though exp is optional in JWT; an
            // exp that cannot be read as a number throws, and the catch below turns that into null
            // too.
            val exp = payload.get("exp")?.asLong ?: return null
            if (exp <= System.currentTimeMillis() / 1000) null else payload
        } catch (e: Exception) {
            null
        }
    }

    private fun encode(text: String) = encoder.encodeToString(text.toByteArray(UTF_8))

    private fun mac(text: String): ByteArray =
        Mac.getInstance("HmacSHA256")
            .apply { init(SecretKeySpec(secret, "HmacSHA256")) }
            .doFinal(text.toByteArray(UTF_8))
}

// ---- Google's encoded polyline algorithm

internal fun encodePolyline(points: List<Pair<Double, Double>>): String {
    val out = StringBuilder()
    var lastLat = 0L
    var lastLng = 0L
    for ((lat, lng) in points) {
        val la = Math.round(lat * 1e5)
        val ln = Math.round(lng * 1e5)
        encodeSigned(la - lastLat, out)
        encodeSigned(ln - lastLng, out)
        lastLat = la
        lastLng = ln
    }
    return out.toString()
}

private fun encodeSigned(value: Long, out: StringBuilder) {
    var v = if (value < 0) (value shl 1).inv() else value shl 1
    while (v >= 0x20) {
        out.append(((0x20L or (v and 0x1f)) + 63).toInt().toChar())
        v = v shr 5
    }
    out.append((v + 63).toInt().toChar())
}

// ---- multipart/form-data

class Part(val headers: Map<String, String>, val data: ByteArray) {
    private val disposition get() = headers["content-disposition"].orEmpty()

    val name: String? get() = param(disposition, "name")

    val fileName: String? get() = param(disposition, "filename") ?: headers["filename"]

    private fun param(header: String, key: String): String? =
        header.split(';').map { it.trim() }
            .firstOrNull { it.startsWith("$key=", ignoreCase = true) }
            ?.substringAfter('=')?.trim('"')
}

internal fun multipartParts(contentType: String?, body: ByteArray): List<Part> {
    val boundary = contentType.orEmpty().split(';').map { it.trim() }
        .firstOrNull { it.startsWith("boundary=", ignoreCase = true) }
        ?.substringAfter('=')?.trim('"') ?: return emptyList()
    val delimiter = "--$boundary".toByteArray(ISO_8859_1)
    val crlf2 = "\r\n\r\n".toByteArray(ISO_8859_1)
    val parts = mutableListOf<Part>()
    var pos = indexOf(body, delimiter, 0)
    while (pos >= 0) {
        var start = pos + delimiter.size
        if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
        start += 2 // the CRLF ending the delimiter line
        val next = indexOf(body, delimiter, start)
        if (next < 0) break
        val end = if (next >= 2 && body[next - 2] == '\r'.code.toByte()) next - 2 else next
        val headerEnd = indexOf(body, crlf2, start - 2)
        if (headerEnd in (start - 2) until end) {
            val headers = if (headerEnd > start) String(body, start, headerEnd - start, UTF_8) else ""
            parts += Part(
                headers.split("\r\n").filter { ':' in it }
                    .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() },
                body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, end))
            )
        }
        pos = next
    }
    return parts
}

private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in maxOf(from, 0)..data.size - pattern.size) {
        for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
        return i
    }
    return -1
}
