/*
 * Stand-in for the merchant/customer API server and the directions service: a small in-memory
 * HTTP server (JDK HttpServer on 127.0.0.1) serving exactly the endpoints the app's ActionApi*
 * actions call, with the JSON keys of the app's Api* entities, plus Google's directions endpoint
 * (/maps/api/directions/json, a straight path encoded as a polyline). State is seeded from
 * seed.json beside this file (a class path resource) and every reply is computed from the request
 * and that state: credentials are checked, HS256 JWTs issued and checked, redeems counted per offer
 * and per user, limits and expiry enforced. Verification codes that would go out by SMS are
 * printed ("[api-stub] SMS to <phone>: <code>") and kept for tests (lastCode).
 *
 * Run: ApiServer(port).start() in-process, or `main` (port argument, default 8089). The app finds
 * it through the system properties veldedor.api.url (baseUrl) and veldedor.directions.url
 * (directionsUrl).
 */
package com.veldedor.stubs.server

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ApiServer @JvmOverloads constructor(private val port: Int = 0) {

    /** Lifetime of session tokens; tests may shorten it to see the app's expiry handling. */
    @Volatile var tokenTtlSeconds: Long = 24 * 3600

    private val random = SecureRandom()
    private val jwt = Jwt(ByteArray(32).also { random.nextBytes(it) })
    private val lock = Any()
    private lateinit var server: HttpServer
    private lateinit var executor: ExecutorService

    private val merchants: List<Merchant>
    private val clients: MutableList<Client>
    private val offers: List<Offer>
    private val redeems = mutableListOf<Redeem>()
    private val files = HashMap<String, StoredFile>()
    private val sentCodes = HashMap<String, String>()      // phone key -> last code sent
    private val activeCodes = HashMap<String, String>()    // phone key -> code not used yet
    private val verifiedPhones = HashSet<String>()         // sign-up: code confirmed
    private val resetCodes = HashMap<String, String>()     // forgot password: confirmed code
    private var nextId = 1

    init {
        val text = ApiServer::class.java.getResourceAsStream("seed.json")?.use { String(it.readBytes(), Charsets.UTF_8) }
            ?: throw IllegalStateException("com/veldedor/stubs/server/seed.json is not on the class path")
        val seed = gson.fromJson(text, Seed::class.java)
        val now = System.currentTimeMillis()
        merchants = seed.merchants
        clients = seed.clients
        offers = seed.offers
        offers.forEach {
            it.createdAt = now - days(it.createdDaysAgo)
            it.expiresAt = now + days(it.expiresInDays)
        }
        seed.redeems.sortedByDescending { it.daysAgo }.forEach {
            record(it, offer(it.offerId), now - days(it.daysAgo), 0.0, 0.0)
        }
        seed.images.forEach { (name, base64) ->
            files[name] = StoredFile(java.util.Base64.getDecoder().decode(base64), contentType(name))
        }
    }

    // ---- Kotlin API for tests and main

    fun start(): ApiServer {
        executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "api-stub").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { handle(it) }
        server.executor = executor
        server.start()
        return this
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    val directionsUrl: String get() = "$baseUrl/maps/api/directions/json"

    /** The last verification code "sent by SMS" to this phone, or null. */
    fun lastCode(phone: String): String? = synchronized(lock) { sentCodes[phoneKey(phone)] }

    /** Redeems recorded for an offer, or for an offer by one user. */
    fun redeemCount(offerId: Int, userId: String? = null): Int = synchronized(lock) {
        redeems.count { it.offerId == offerId && (userId == null || it.userId == userId) }
    }

    /**
     * Records [count] redeems of a merchant's offer (default its first) by the seeded clients in
     * turn (or [userId]), a minute apart and all before now; limits are not checked.
     */
    fun addRedeems(merchantId: Int, count: Int, offerId: Int? = null, userId: String? = null) = synchronized(lock) {
        val offer = offers.first { if (offerId != null) it.id == offerId else it.merchantId == merchantId }
        val employee = merchants.first { it.id == merchantId }.employees.first().login
        val now = System.currentTimeMillis()
        repeat(count) { i ->
            record(Redeem(offer.id, userId ?: clients[i % clients.size].id, employee), offer, now - (count - i) * 60_000L, 0.0, 0.0)
        }
    }

    // ---- dispatch

    private val routes: Map<String, (Req) -> Reply> = mapOf(
        "POST /api/mobileauthorization/signin" to ::signIn,
        "POST /api/mobileauthorization/resetpasswordmerchant" to ::resetPassword,
        "POST /api/mobileauthorization/signup" to ::signUp,
        "POST /api/mobileauthorization/updatedeviceid" to ::updateDeviceId,
        "POST /api/mobileauthorization/forgotpassword" to ::forgotPassword,
        "POST /api/mobileauthorization/confirmverificationcode" to ::confirmVerificationCode,
        "POST /api/mobileauthorization/confirmforgotpasswordcode" to ::confirmForgotPasswordCode,
        "POST /api/mobileauthorization/verifyclientdetails" to ::verifyClientDetails,
        "GET /api/mobileauthorization/checkphoneexist" to ::checkPhoneExist,
        "GET /api/mobileauthorization/validatephonenumber" to ::validatePhoneNumber,
        "GET /api/merchants/getmerchantappheader" to ::merchantAppHeader,
        "GET /api/offers/getofferdetailsbyidanduserid" to ::offerForUser,
        "POST /api/merchants/approveredeem" to ::approveRedeem,
        "GET /api/merchants/getredeemehistory" to ::merchantHistory,
        "GET /api/users/getprofile" to ::profile,
        "GET /api/users/getbonus" to ::bonus,
        "GET /api/users/getcurrentuserredeemshistory" to ::clientHistory,
        "PUT /api/users/updatepassword" to ::updatePassword,
        "PUT /api/users/updateprofiledata" to ::updateProfile,
        "GET /api/offers/getalloffers" to ::allOffers,
        "GET /api/offers/getofferdetailsbyid" to ::offerDetails,
        "GET /api/offers/getpreviewoffers" to ::previewOffers,
        "POST /api/shared/uploaddata" to ::upload,
        "GET /maps/api/directions/json" to ::directions
    )

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val req = Req(exchange)
            val path = exchange.requestURI.path.trimEnd('/').lowercase()
            val route = routes["${exchange.requestMethod} $path"]
            synchronized(lock) {
                when {
                    route != null -> route(req)
                    exchange.requestMethod == "GET" && path.startsWith("/files/") -> file(exchange.requestURI.path.substringAfterLast('/'))
                    routes.keys.any { it.endsWith(" $path") } -> throw Fail(405, "Method ${exchange.requestMethod} is not allowed here")
                    else -> throw Fail(404, "No endpoint ${exchange.requestURI.path}")
                }
            }
        } catch (f: Fail) {
            json(mapOf("message" to f.message), f.status)
        } catch (e: Exception) {
            json(mapOf("message" to "Server error: $e"), 500)
        }
        println("[api-stub] ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        exchange.responseHeaders.set("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private class Req(val exchange: HttpExchange) {
        val body: ByteArray = exchange.requestBody.use { it.readBytes() }
        private val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&')
            .filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore('=')).lowercase() to decode(it.substringAfter('=', "")) }

        fun q(name: String): String? = query[name.lowercase()]
        fun intQ(name: String): Int? = q(name)?.let { it.toIntOrNull() ?: throw Fail(400, "Query parameter $name must be a number") }
        fun json(): JsonObject = parseJson(body)
        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")
    }

    // ---- tokens and auth

    private fun auth(type: String, message: String, token: String? = null) =
        json(mapOf("responseType" to type, "message" to message, "token" to token))

    private fun employeeToken(m: Merchant, e: Employee, scope: String = "session", ttl: Long = tokenTtlSeconds) =
        jwt.sign(mapOf("sub" to e.login, "role" to ROLE_EMPLOYEE, "scope" to scope, "merchantId" to m.id, "name" to e.name), ttl)

    private fun clientToken(c: Client, scope: String = "session", ttl: Long = tokenTtlSeconds) =
        jwt.sign(mapOf("sub" to c.id, "role" to ROLE_CLIENT, "scope" to scope, "phone" to c.phone, "name" to c.name), ttl)

    /** Claims of the request's `Authorization: Bearer <jwt>` session token, of [role] when given. */
    private fun Req.session(role: String? = null): JsonObject {
        val header = header("Authorization") ?: throw Fail(401, "Authorization required")
        if (!header.startsWith("Bearer ", ignoreCase = true)) throw Fail(401, "A Bearer token is required")
        val claims = jwt.verify(header.substring(7)) ?: throw Fail(401, "Invalid or expired token")
        if (claims.str("scope") != "session") throw Fail(401, "This token does not open a session")
        if (role != null && claims.str("role") != role) throw Fail(403, "This call is for ${role}s only")
        return claims
    }

    private fun employeeOf(claims: JsonObject): Pair<Merchant, Employee> {
        val m = merchants.find { it.id == claims.int("merchantId") } ?: throw Fail(401, "Unknown merchant")
        return m to (m.employees.find { it.login == claims.str("sub") } ?: throw Fail(401, "Unknown employee"))
    }

    private fun clientOf(claims: JsonObject) =
        clients.find { it.id == claims.str("sub") } ?: throw Fail(401, "Unknown user")

    /** A temporary token from the body, of this scope, or 401. */
    private fun tempClaims(token: String?, scope: String) =
        jwt.verify(token)?.takeIf { it.str("scope") == scope } ?: throw Fail(401, "Invalid or expired token")

    private fun sendCode(phone: String) {
        val code = String.format("%06d", random.nextInt(1_000_000))
        sentCodes[phoneKey(phone)] = code
        activeCodes[phoneKey(phone)] = code
        println("[api-stub] SMS to $phone: $code")
    }

    /** Uses up the phone's active code when it matches. */
    private fun takeCode(phone: String?, code: String?): Boolean {
        val key = phoneKey(phone)
        if (code == null || activeCodes[key] != code.trim()) return false
        activeCodes.remove(key)
        return true
    }

    // ---- MobileAuthorization

    /** Merchant employees sign in with merchantId, user id (name) and password; clients with phone (name), password and device. */
    private fun signIn(r: Req): Reply {
        val b = r.json()
        val login = b.str("name").orEmpty().trim()
        val password = b.str("password").orEmpty()
        val merchantId = b.int("merchantId") ?: 0
        if (merchantId != 0) {
            val m = merchants.find { it.id == merchantId }
            val e = m?.employees?.find { it.login.equals(login, ignoreCase = true) }
            return when {
                m == null || e == null -> auth("InvalidMerchantNameOrPassword", "Invalid merchant id or user id")
                e.password != password -> auth("InvalidPassword", "Invalid password")
                e.mustChangePassword -> auth("ForceChangePassword", "Please choose a new password", employeeToken(m, e, "force", TEMP_TTL))
                else -> auth("Success", "Welcome, ${e.name}", employeeToken(m, e))
            }
        }
        val c = client(login) ?: return auth("InvalidUserNameOrPassword", "Invalid phone number or password")
        val deviceId = b.str("deviceId")
        return when {
            c.password != password -> auth("InvalidPassword", "Invalid password")
            c.deviceId != null && deviceId != null && c.deviceId != deviceId -> {
                sendCode(c.phone)
                auth("DeviceIdNotMatched", "New device: enter the code sent to ${c.phone}", clientToken(c, "device", TEMP_TTL))
            }
            else -> {
                if (c.deviceId == null) c.deviceId = deviceId
                auth("Success", "Welcome, ${c.name}", clientToken(c))
            }
        }
    }

    /** The merchant's forced password change (force token) and the client's forgotten-password reset (reset token). */
    private fun resetPassword(r: Req): Reply {
        val b = r.json()
        val password = b.str("password").orEmpty()
        val claims = jwt.verify(b.str("token")) ?: throw Fail(401, "Invalid or expired token")
        when (claims.str("scope")) {
            "force" -> {
                val (m, e) = employeeOf(claims)
                if (!e.mustChangePassword) throw Fail(401, "The password was already changed")
                if (b.int("merchantId") != m.id || !e.login.equals(b.str("name"), ignoreCase = true))
                    return auth("InvalidMerchantNameOrPassword", "Merchant id or user id do not match")
                if (password.isBlank() || password == e.password)
                    return auth("InvalidPassword", "The new password must not be empty or equal to the old one")
                e.password = password
                e.mustChangePassword = false
                return auth("Success", "Password changed", employeeToken(m, e))
            }
            "reset" -> {
                val c = clientOf(claims)
                if (phoneKey(b.str("name")) != phoneKey(c.phone)) return auth("UserNotFound", "The phone number does not match")
                val confirmed = resetCodes[phoneKey(c.phone)]
                if (confirmed == null || confirmed != b.str("validationCode")?.trim())
                    return auth("ValidationCodeNotMatched", "The verification code does not match")
                if (password.isBlank()) return auth("InvalidPassword", "The new password must not be empty")
                c.password = password
                resetCodes.remove(phoneKey(c.phone))
                return auth("Success", "Password changed", clientToken(c))
            }
            else -> throw Fail(401, "This token cannot change a password")
        }
    }

    private fun checkPhoneExist(r: Req): Reply {
        val phone = r.q("phone") ?: throw Fail(400, "phone is required")
        return if (client(phone) != null) auth("AccountExist", "An account with this phone number exists")
        else auth("NotRegisteredYet", "No account with this phone number yet")
    }

    private fun validatePhoneNumber(r: Req): Reply {
        val phone = r.q("phone")?.takeIf { phoneKey(it).length >= 6 } ?: throw Fail(400, "A valid phone number is required")
        sendCode(phone)
        return auth("Success", "A verification code was sent to $phone")
    }

    private fun confirmVerificationCode(r: Req): Reply {
        val b = r.json()
        if (!takeCode(b.str("phone"), b.str("code"))) return auth("ValidationCodeNotMatched", "The verification code does not match")
        verifiedPhones += phoneKey(b.str("phone"))
        return auth("Success", "Phone number verified")
    }

    private fun verifyClientDetails(r: Req): Reply {
        val b = r.json()
        val phone = b.str("phone")
        val name = b.str("fullName").orEmpty().trim()
        return when {
            client(phone) != null -> auth("AccountExist", "An account with this phone number exists")
            phoneKey(phone) !in verifiedPhones -> auth("ValidationCodeNotMatched", "The phone number is not verified yet")
            !validName(name) -> auth("UserFullNameIsWrong", "Please enter your full name")
            else -> auth("Success", "Details accepted")
        }
    }

    private fun signUp(r: Req): Reply {
        val b = r.json()
        val phone = b.str("phone").orEmpty()
        val name = b.str("fullName").orEmpty().trim()
        val gender = b.str("gender")
        return when {
            client(phone) != null -> auth("AccountExist", "An account with this phone number exists")
            phoneKey(phone) !in verifiedPhones -> auth("ValidationCodeNotMatched", "The phone number is not verified yet")
            !validName(name) -> auth("UserFullNameIsWrong", "Please enter your full name")
            b.str("password").isNullOrBlank() -> auth("InvalidPassword", "The password must not be empty")
            gender !in GENDERS -> throw Fail(400, "gender must be one of $GENDERS")
            else -> {
                val id = generateSequence(clients.size + 1) { it + 1 }.map { "client-$it" }.first { id -> clients.none { it.id == id } }
                val c = Client(id, phone, b.str("password")!!, name, null,
                    b.str("deviceId"), b.str("birthday"), gender!!, b.str("email"))
                clients += c
                verifiedPhones -= phoneKey(phone)
                auth("Success", "Welcome, ${c.name}", clientToken(c))
            }
        }
    }

    private fun updateDeviceId(r: Req): Reply {
        val b = r.json()
        val c = clientOf(tempClaims(b.str("token"), "device"))
        if (phoneKey(b.str("phoneNumber")) != phoneKey(c.phone)) return auth("UserNotFound", "The phone number does not match")
        val deviceId = b.str("deviceId")?.takeIf { it.isNotBlank() } ?: throw Fail(400, "deviceId is required")
        if (!takeCode(c.phone, b.str("validationCode"))) return auth("ValidationCodeNotMatched", "The verification code does not match")
        c.deviceId = deviceId
        return auth("Success", "This device is now registered", clientToken(c))
    }

    private fun forgotPassword(r: Req): Reply {
        val c = client(r.json().str("name")) ?: return auth("UserNotFound", "No account with this phone number")
        sendCode(c.phone)
        return auth("ResetPassword", "A verification code was sent to ${c.phone}", clientToken(c, "reset", TEMP_TTL))
    }

    private fun confirmForgotPasswordCode(r: Req): Reply {
        val b = r.json()
        val c = clientOf(tempClaims(b.str("token"), "reset"))
        if (phoneKey(b.str("phone")) != phoneKey(c.phone)) return auth("UserNotFound", "The phone number does not match")
        val code = b.str("code")?.trim()
        if (!takeCode(c.phone, code)) return auth("ValidationCodeNotMatched", "The verification code does not match")
        resetCodes[phoneKey(c.phone)] = code!!
        return auth("Success", "Code confirmed, choose a new password")
    }

    // ---- Merchants

    private fun merchantAppHeader(r: Req): Reply {
        val (m, e) = employeeOf(r.session(ROLE_EMPLOYEE))
        return json(mapOf("employeeName" to e.name, "merchantName" to m.name))
    }

    /** ApiRedeem: what the approve screen shows for a scanned (user, offer). */
    private fun offerForUser(r: Req): Reply {
        val (m, _) = employeeOf(r.session(ROLE_EMPLOYEE))
        val offer = merchantOffer(m, r.intQ("id") ?: throw Fail(400, "id is required"))
        val c = clientById(r.q("userId"))
        return json(mapOf(
            "id" to offer.id.toString(), "name" to offer.title, "description" to offer.description,
            "imageUrl" to url(offer.image), "expirationDate" to isoDate(offer.expiresAt),
            "offerLimit" to offer.limit, "offerRedeems" to offerRedeems(offer),
            "userLimit" to offer.userLimit, "userRedeems" to userRedeems(offer, c)
        ))
    }

    private fun approveRedeem(r: Req): Reply {
        val (m, e) = employeeOf(r.session(ROLE_EMPLOYEE))
        val b = r.json()
        val offer = merchantOffer(m, b.int("offerId") ?: throw Fail(400, "offerId is required"))
        val c = clientById(b.str("userId"))
        val now = System.currentTimeMillis()
        if (offer.expiresAt <= now) throw Fail(400, "The offer \"${offer.title}\" expired on ${isoDate(offer.expiresAt)}")
        if (offerRedeems(offer) >= offer.limit) throw Fail(400, "The offer \"${offer.title}\" is exhausted (${offerRedeems(offer)} of ${offer.limit} redeemed)")
        if (userRedeems(offer, c) >= offer.userLimit) throw Fail(400, "${c.name} has reached the limit of this offer (${userRedeems(offer, c)} of ${offer.userLimit})")
        record(Redeem(offer.id, c.id, e.login), offer, now, b.double("latitude") ?: 0.0, b.double("longitude") ?: 0.0)
        return json(mapOf("userName" to c.name, "userImageUrl" to url(c.image), "userRedeems" to userRedeems(offer, c), "userLimit" to offer.userLimit))
    }

    /** The merchant's redeems, newest first; Page counts from 1, count is the total. */
    private fun merchantHistory(r: Req): Reply {
        val (m, _) = employeeOf(r.session(ROLE_EMPLOYEE))
        val page = r.intQ("Page") ?: 1
        val size = r.intQ("PageSize") ?: 10
        if (page < 1 || size < 1) throw Fail(400, "Page and PageSize must be at least 1")
        val all = redeems.filter { it.merchantId == m.id }.sortedByDescending { it.createdAt }
        val items = all.drop((page - 1) * size).take(size).map {
            val offer = offer(it.offerId)
            val c = clients.find { c -> c.id == it.userId }
            mapOf("id" to it.id, "userFullName" to (c?.name ?: it.userId), "userImage" to url(c?.image),
                "offerName" to offer.title, "expirationDate" to isoDate(offer.expiresAt), "createdDate" to isoDate(it.createdAt))
        }
        return json(mapOf("count" to all.size, "items" to items))
    }

    // ---- Users

    private fun profile(r: Req): Reply {
        val c = clientOf(r.session(ROLE_CLIENT))
        return json(mapOf("photo_url" to url(c.image), "name" to c.name, "phone_number" to c.phone, "gender" to c.gender,
            "birthday" to c.birthday, "email" to c.email, "uid" to c.id))
    }

    /** Points earned by redeeming (POINTS_PER_REDEEM each); status by LEVELS; nextLevelPoints = points still missing. */
    private fun bonus(r: Req): Reply {
        val c = clientOf(r.session(ROLE_CLIENT))
        val points = redeems.count { it.userId == c.id } * POINTS_PER_REDEEM
        val status = LEVELS.indexOfLast { points >= it }
        val next = minOf(status + 1, LEVELS.size - 1)
        return json(mapOf("value" to points, "status" to status, "nextLevel" to next, "nextLevelPoints" to maxOf(0f, LEVELS[next] - points)))
    }

    private fun clientHistory(r: Req): Reply {
        val c = clientOf(r.session(ROLE_CLIENT))
        return json(redeems.filter { it.userId == c.id }.sortedByDescending { it.createdAt }.map {
            val offer = offer(it.offerId)
            mapOf("offerId" to offer.id, "offerUrl" to url(offer.image), "offerText" to offer.text,
                "redeemedAt" to isoDate(it.createdAt), "merchantName" to merchant(offer.merchantId).name)
        })
    }

    private fun updatePassword(r: Req): Reply {
        val claims = r.session()
        val b = r.json()
        val newPassword = b.str("newPassword").orEmpty()
        val current = if (claims.str("role") == ROLE_CLIENT) clientOf(claims).password else employeeOf(claims).second.password
        if (b.str("currentPassword") != current) throw Fail(400, "The current password is wrong")
        if (newPassword.isBlank()) throw Fail(400, "The new password must not be empty")
        if (claims.str("role") == ROLE_CLIENT) clientOf(claims).password = newPassword else employeeOf(claims).second.password = newPassword
        return json(mapOf("message" to "Password updated"))
    }

    private fun updateProfile(r: Req): Reply {
        val c = clientOf(r.session(ROLE_CLIENT))
        val b = r.json()
        val name = b.str("fullName")?.trim()
        if (name != null && !validName(name)) throw Fail(400, "Please enter your full name")
        val gender = b.str("gender")
        if (gender != null && gender !in GENDERS) throw Fail(400, "gender must be one of $GENDERS")
        name?.let { c.name = it }
        gender?.let { c.gender = it }
        b.str("birth_day")?.let { c.birthday = it }
        b.str("email")?.let { c.email = it }
        return json(mapOf("message" to "Profile updated"))
    }

    // ---- Offers (for the signed-in client)

    private fun allOffers(r: Req): Reply {
        val c = clientOf(r.session(ROLE_CLIENT))
        return json(currentOffers().map {
            val m = merchant(it.merchantId)
            mapOf("offerId" to it.id, "title" to it.title, "offerText" to it.text, "imageUrl" to url(it.image),
                "hasRemaining" to hasRemaining(it, c), "remaining" to it.limit - offerRedeems(it), "userLimit" to it.userLimit,
                "expirationDate" to isoDate(it.expiresAt), "createDate" to isoDate(it.createdAt), "categoryName" to it.category,
                "merchantName" to m.name, "merchantId" to m.id, "latitude" to m.latitude, "longitude" to m.longitude,
                "websiteUrl" to m.website, "address" to m.address)
        })
    }

    /** ApiDealDetails: limit and remaining are the offer's. */
    private fun offerDetails(r: Req): Reply {
        r.session()
        val offer = offer(r.intQ("id") ?: throw Fail(400, "id is required"))
        return json(mapOf("id" to offer.id.toString(), "name" to offer.title, "imageUrl" to url(offer.image),
            "expirationDate" to isoDate(offer.expiresAt), "limit" to offer.limit,
            "remaining" to offer.limit - offerRedeems(offer), "description" to offer.description))
    }

    /** The newest PREVIEW_SIZE offers that have not expired. */
    private fun previewOffers(r: Req): Reply {
        val c = clientOf(r.session(ROLE_CLIENT))
        return json(currentOffers().sortedByDescending { it.createdAt }.take(PREVIEW_SIZE).map {
            mapOf("id" to it.id, "title" to it.title, "imageUrl" to url(it.image), "hasRemaining" to hasRemaining(it, c),
                "expirationDate" to isoDate(it.expiresAt))
        })
    }

    // ---- files

    /** Stores the multipart part "file" (or the raw body); a type=User upload by a client becomes its picture. */
    private fun upload(r: Req): Reply {
        val claims = r.session()
        val contentType = r.header("Content-Type")
        val part = multipartParts(contentType, r.body).let { parts -> parts.find { it.name == "file" } ?: parts.firstOrNull() }
        val bytes = part?.data ?: r.body
        if (bytes.isEmpty()) throw Fail(400, "No file was uploaded")
        val fileName = (part?.fileName ?: "upload.bin").replace(Regex("[^A-Za-z0-9._-]"), "_")
        val name = "u${nextId++}-$fileName"
        files[name] = StoredFile(bytes, part?.headers?.get("content-type") ?: contentType(fileName))
        if (r.q("type").equals("User", ignoreCase = true) && claims.str("role") == ROLE_CLIENT) clientOf(claims).image = name
        return json(mapOf("imageUrl" to url(name)))
    }

    private fun file(name: String): Reply {
        val f = files[name] ?: throw Fail(404, "No file $name")
        return Reply(200, f.bytes, f.contentType)
    }

    // ---- directions

    private fun directions(r: Req): Reply {
        if (r.q("key").isNullOrBlank())
            return json(mapOf("status" to "REQUEST_DENIED", "message" to "The request is missing an API key", "routes" to emptyList<Any>()), 403)
        val origin = latLng(r.q("origin"))
        val destination = latLng(r.q("destination"))
        if (origin == null || destination == null)
            return json(mapOf("status" to "INVALID_REQUEST", "message" to "origin and destination must be \"lat,lng\"", "routes" to emptyList<Any>()), 400)
        val points = encodePolyline(listOf(origin, destination))
        // In Google's Directions service, each route also carries legs with distances, durations
        // and steps, plus bounds and a summary. Here the single route has only overview_polyline,
        // so a caller gets a path but no distance or travel time.
        return json(mapOf("status" to "OK", "routes" to listOf(mapOf("overview_polyline" to mapOf("points" to points)))))
    }

    private fun latLng(text: String?): Pair<Double, Double>? {
        // Google's Directions service also accepts an address or a place ID as origin or
        // destination. This stub accepts only "lat,lng" within range: "41.0, 29.0" parses, while a
        // street name gives null and the INVALID_REQUEST reply.
        val parts = text?.split(',')?.map { it.trim().toDoubleOrNull() } ?: return null
        val lat = parts.getOrNull(0)
        val lng = parts.getOrNull(1)
        return if (parts.size == 2 && lat != null && lng != null && lat in -90.0..90.0 && lng in -180.0..180.0) lat to lng else null
    }

    // ---- state helpers

    private fun record(redeem: Redeem, offer: Offer, at: Long, latitude: Double, longitude: Double) {
        redeem.id = "r-${nextId++}"
        redeem.merchantId = offer.merchantId
        redeem.createdAt = at
        redeem.latitude = latitude
        redeem.longitude = longitude
        redeems += redeem
    }

    private fun client(phone: String?) = phoneKey(phone).takeIf { it.isNotEmpty() }?.let { key -> clients.find { phoneKey(it.phone) == key } }

    private fun clientById(id: String?) = clients.find { it.id == id } ?: throw Fail(404, "No user $id")

    private fun offer(id: Int) = offers.find { it.id == id } ?: throw Fail(404, "No offer $id")

    private fun merchantOffer(m: Merchant, id: Int) =
        offers.find { it.id == id && it.merchantId == m.id } ?: throw Fail(404, "${m.name} has no offer $id")

    private fun merchant(id: Int) = merchants.first { it.id == id }

    private fun currentOffers() = System.currentTimeMillis().let { now -> offers.filter { it.expiresAt > now } }

    private fun offerRedeems(offer: Offer) = redeems.count { it.offerId == offer.id }

    private fun userRedeems(offer: Offer, c: Client) = redeems.count { it.offerId == offer.id && it.userId == c.id }

    private fun hasRemaining(offer: Offer, c: Client) =
        offer.expiresAt > System.currentTimeMillis() && offerRedeems(offer) < offer.limit && userRedeems(offer, c) < offer.userLimit

    /** Seeded and uploaded file names become absolute URLs on this server. */
    private fun url(image: String?) = image?.let { if (it.startsWith("http")) it else "$baseUrl/files/$it" }

    private fun validName(name: String) = name.count { it.isLetter() } >= 2 && name.all { it.isLetter() || it in " -'." }

    private fun contentType(name: String) = when (name.substringAfterLast('.').lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        else -> "application/octet-stream"
    }

    private fun days(d: Double) = (d * TimeUnit.DAYS.toMillis(1)).toLong()

    companion object {
        const val ROLE_EMPLOYEE = "employee"
        const val ROLE_CLIENT = "client"
        private const val TEMP_TTL = 15 * 60L
        private const val POINTS_PER_REDEEM = 10f
        private const val PREVIEW_SIZE = 5
        private val LEVELS = floatArrayOf(0f, 50f, 150f, 300f) // None, Silver, Gold, Platinum
        private val GENDERS = listOf("Male", "Female")

        /** Starts the server on the port given as first argument (default 8089) and blocks. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = ApiServer(args.firstOrNull()?.toInt() ?: 8089).start()
            println("[api-stub] listening on ${server.baseUrl}")
            println("[api-stub] app settings: -Dveldedor.api.url=${server.baseUrl} -Dveldedor.directions.url=${server.directionsUrl}")
            Thread.currentThread().join()
        }
    }
}
