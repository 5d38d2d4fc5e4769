// Stand-in for the app's REST server (not served): the server behind ApiClient
// (Constant.BASE_URL_API_NEW_SERVER), its SignalR hub "presc-hub", the avatar and image hosts, the
// places search host (map.ir's /search/v2) and the online payment portal. It keeps everything in
// memory, seeded from stubs/seed.json, and does the work the app expects: an OTP login issues a
// token that later calls must carry, a sent prescription is listed with its status and moves
// through the pharmacy's and the user's actions, payments change the credit and are recorded as
// transactions. The OTP that the real server would send by SMS is written to stdout.
// Serving (HTTP and the WebSocket upgrade) is okhttp's mockwebserver; routing, state and rules are
// this package's own code.
//
// URL layout (root = http://127.0.0.1:<port>/):
//   root + "api/"            the REST API (BASE_URL_API_NEW_SERVER); api/presc-hub is the SignalR hub;
//                            api/prescriptions/images/{id}/{name}, api/store/stuff/img/{id}/{file} images
//   root + "avatars/"        BASE_URL_AVATAR: avatars/{userId}/{fileName}
//   root (no "/")            BASE_URL_NEW_SERVER: img/ph-logo/{logoName} and other img/... placeholders
//   root + "places/search/v2"  the places search (map.ir's https://map.ir/search/v2)
//   root + "pay/{id}"        the payment portal page; pay/{id}/ok completes, pay/{id}/cancel cancels
package standin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** A refused request: answered with [code] and the body {"message": ...} that ApiConfigure reads as ErrorModel. */
class ApiError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

/** One request as the handlers see it. */
class Call(
    val method: String,
    val segs: List<String>,
    val url: HttpUrl,
    val headers: Headers,
    val body: ByteArray,
    val contentType: String?
) {
    val p = HashMap<String, String>()
    var user: User? = null
    val me: User get() = user ?: fail(401, "لطفا مجددا وارد شوید")

    fun q(name: String): String? = url.queryParameter(name)
        ?: url.queryParameterNames.firstOrNull { it.equals(name, true) }?.let { url.queryParameter(it) }

    fun qInt(name: String): Int? = q(name)?.trim()?.let { if (it.isEmpty() || it == "null") null else it.toIntOrNull() ?: fail(400, "مقدار $name نامعتبر است") }

    fun pInt(name: String): Int = p[name]?.toIntOrNull() ?: fail(400, "شناسه نامعتبر است")

    val text: String get() = String(body, Charsets.UTF_8)

    fun json(): JsonElement = try {
        if (body.isEmpty()) fail(400, "بدنه درخواست خالی است") else JsonParser.parseString(text)
    } catch (e: ApiError) {
        throw e
    } catch (e: Exception) {
        fail(400, "بدنه درخواست نامعتبر است")
    }

    fun obj(): JsonObject = json().let { if (it.isJsonObject) it.asJsonObject else fail(400, "بدنه درخواست نامعتبر است") }
    fun arr(): JsonArray = json().let { if (it.isJsonArray) it.asJsonArray else fail(400, "بدنه درخواست نامعتبر است") }

    /** Multipart parts as (name, filename, contentType, bytes). */
    fun parts(): List<Part> = Multipart.parse(this)
}

class Part(val name: String, val filename: String?, val contentType: String?, val bytes: ByteArray) {
    val text get() = String(bytes, Charsets.UTF_8)
}

private class Route(val method: String, val parts: List<String>, val open: Boolean, val handler: (Call) -> MockResponse)

class StandInServer(seedFile: File) {

    internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    internal val random = SecureRandom()
    /** Guards all state: mockwebserver serves connections on several threads. */
    val lock = Any()

    private val mock = MockWebServer()
    private var pinger: ScheduledExecutorService? = null

    /** Root URL of this server, ending in "/" (e.g. http://127.0.0.1:8080/); set by start. */
    var url: String = "http://127.0.0.1:8080/"
        private set
    /** The app's BASE_URL_API_NEW_SERVER. */
    val apiUrl get() = url + "api/"
    /** The app's BASE_URL_AVATAR. */
    val avatarUrl get() = url + "avatars/"
    /** The app's BASE_URL_NEW_SERVER (no trailing "/"). */
    val imageHostUrl get() = url.removeSuffix("/")
    /** The places search URL standing in for https://map.ir/search/v2. */
    val placesUrl get() = url + "places/search/v2"

    // ---------------------------------------------------------------- state (guard with lock)
    val config: JsonObject
    val provinces = LinkedHashMap<Int, Province>()
    val cities = LinkedHashMap<Int, City>()
    val pharmacies = LinkedHashMap<Int, Pharmacy>()
    val users = LinkedHashMap<Int, User>()
    /** token -> user id */
    val tokens = LinkedHashMap<String, Int>()
    val prescriptions = LinkedHashMap<Int, Prescription>()
    val transactions = mutableListOf<Transaction>()
    val messages = mutableListOf<Message>()
    val payments = LinkedHashMap<Int, Payment>()
    val coupons = LinkedHashMap<Int, Coupon>()
    val storeTags = LinkedHashMap<Int, StoreTag>()
    val stuffs = LinkedHashMap<Int, Stuff>()
    val pharmacyStuffs = LinkedHashMap<Int, PharmacyStuff>()
    val orders = LinkedHashMap<Int, Order>()
    val drugTypes = LinkedHashMap<Int, DrugType>()
    val drugFinds = LinkedHashMap<Int, DrugFind>()
    val places = mutableListOf<Place>()
    val drugs = mutableListOf<Drug>()
    val checkouts = mutableListOf<CheckoutRequest>()
    val invites = mutableListOf<Invite>()
    /** "userId/fileName" -> uploaded avatar */
    val avatars = HashMap<String, StoredFile>()
    /** Every hub invocation sent, in order (also when no client was connected). */
    val hubEvents = CopyOnWriteArrayList<HubEvent>()
    internal val storeOrderTerms = mutableListOf<String>()
    internal var storePaymentTimeOutMinutes = 15
    internal var maxActivePrescriptions = 5

    internal class Otp(val code: String, val expires: Long, val purpose: String, val invite: String?, var attempts: Int = 0)
    internal val otps = HashMap<String, Otp>()
    private val issuedOtps = HashMap<String, String>()
    internal class Signup(val fName: String, val lName: String, val gender: Boolean, val invite: String?)
    internal val signups = HashMap<String, Signup>()

    private val counters = HashMap<String, Int>()
    internal fun nextId(kind: String, start: Int = 1): Int {
        val n = (counters[kind] ?: (start - 1)) + 1
        counters[kind] = n
        return n
    }

    /** While true every API call answers 503 (the app closes itself), as the real server under maintenance. */
    @Volatile var unavailable = false

    /** Milliseconds added to the wall clock, see advanceTime. */
    @Volatile var clockOffsetMs = 0L
    fun now(): Long = System.currentTimeMillis() + clockOffsetMs
    /** Moves the server's clock forward, so deadlines (answer, payment, delivery) pass. */
    fun advanceTime(minutes: Long) { clockOffsetMs += minutes * 60_000L }


    // ---------------------------------------------------------------- life cycle

    /** Starts serving on 127.0.0.1:[port] (0 = a free port). */
    fun start(port: Int = 0, host: String = "127.0.0.1"): StandInServer {
        mock.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        mock.start(InetAddress.getByName(host), port)
        url = "http://${if (host == "0.0.0.0") "127.0.0.1" else host}:${mock.port}/"
        pinger = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stand-in-hub-ping").apply { isDaemon = true } }
            .also { it.scheduleAtFixedRate({ hubPing() }, 10, 10, TimeUnit.SECONDS) }
        return this
    }

    fun shutdown() {
        pinger?.shutdownNow()
        hubSockets.forEach { try { it.close(1000, null) } catch (e: Exception) { } }
        hubSockets.clear()
        mock.shutdown()
    }

    val port get() = mock.port

    // ---------------------------------------------------------------- accessors for tests

    /** The last OTP issued for [phone] (by new-login, signup or forgot-password), or null. */
    fun lastOtp(phone: String): String? = synchronized(lock) { issuedOtps[phone] }

    fun userByPhone(phone: String): User? = synchronized(lock) { users.values.firstOrNull { it.userName == phone } }

    /** A fresh token for the seeded or created user [phone], as a login would give. */
    fun issueToken(phone: String): String = synchronized(lock) { newToken(userByPhone(phone) ?: fail(404, "no user $phone")) }

    /** Completes (or with ok=false cancels) the online payment [id], as the portal page does. */
    fun completePayment(id: Int, ok: Boolean = true): Payment = synchronized(lock) { settlePayment(payments[id] ?: fail(404, "no payment $id"), ok) }

    fun hubClientCount(): Int = hubSockets.size

    fun messagesOf(userId: Int): List<Message> = synchronized(lock) { messages.filter { it.userId == userId && !it.isPharmacy } }

    // ---------------------------------------------------------------- helpers

    internal fun b(s: String?): String? = s?.replace("{BASE}", url)

    private val dateFmt = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US) }
    private val dateFmtMs = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US) }
    /** The app's date text, "yyyy-MM-dd'T'HH:mm:ss" in local time (toPersianDate / toGregorianDate). */
    internal fun fmt(ms: Long?): String? = ms?.let { dateFmt.get().format(Date(it)) }
    /** The Gson Date form of ApiClient ("yyyy-MM-dd'T'HH:mm:ss.SSS"). */
    internal fun fmtMs(ms: Long?): String? = ms?.let { dateFmtMs.get().format(Date(it)) }
    internal fun parseDate(s: String?): Long? = try { s?.let { dateFmt.get().parse(it)?.time } } catch (e: Exception) { null }

    internal fun newToken(u: User): String {
        val t = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "")
        tokens[t] = u.id
        return t
    }

    internal fun userOfHeader(headers: Headers): User? {
        for (v in headers.values("Authorization")) {
            val t = v.trim().let { if (it.startsWith("Bearer ", true)) it.substring(7).trim() else it }
            val u = tokens[t]?.let { users[it] }
            if (u != null) return u
        }
        return null
    }

    internal fun issueOtp(phone: String, purpose: String, invite: String?): String {
        val code = (1000 + random.nextInt(9000)).toString()
        otps[phone] = Otp(code, now() + 2 * 60_000L, purpose, invite)
        issuedOtps[phone] = code
        println("OTP for $phone: $code")
        System.out.flush()
        return code
    }

    internal fun cfgInt(name: String, def: Int): Int = try { config.get(name)?.takeIf { !it.isJsonNull }?.asInt ?: def } catch (e: Exception) { def }
    internal fun cfgArr(name: String): JsonArray = config.get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

    internal fun ok(body: Any?): MockResponse = json(200, body)
    internal fun done(message: String, extra: Map<String, Any?> = emptyMap()): MockResponse = ok(linkedMapOf<String, Any?>("message" to message).apply { putAll(extra) })
    internal fun json(code: Int, body: Any?): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setHeader("Cache-Control", "no-store")
        .setBody(if (body is String) body else gson.toJson(body))

    private fun html(code: Int, title: String, body: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "text/html; charset=utf-8")
        .setBody("<!doctype html><html dir=\"rtl\"><head><meta charset=\"utf-8\"><title>$title</title></head><body><h3>$title</h3>$body</body></html>")

    private val pngCache = HashMap<Int, ByteArray>()
    /** A small solid PNG whose colour follows [key], so placeholders can be told apart. */
    internal fun placeholderPng(key: String): ByteArray = synchronized(pngCache) {
        val rgb = (key.hashCode() and 0xFFFFFF) or 0x404040
        pngCache.getOrPut(rgb) { solidPng(16, 16, rgb) }
    }

    private fun solidPng(w: Int, h: Int, rgb: Int): ByteArray {
        val raw = ByteArrayOutputStream()
        repeat(h) {
            raw.write(0)
            repeat(w) { raw.write(rgb shr 16 and 255); raw.write(rgb shr 8 and 255); raw.write(rgb and 255) }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val t = type.toByteArray(Charsets.US_ASCII)
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.size).array())
            out.write(t)
            out.write(data)
            val crc = java.util.zip.CRC32().apply { update(t); update(data) }
            out.write(java.nio.ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
        }
        chunk("IHDR", java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(2).put(0).put(0).put(0).array())
        val z = ByteArrayOutputStream()
        java.util.zip.DeflaterOutputStream(z).use { it.write(raw.toByteArray()) }
        chunk("IDAT", z.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun bytes(contentType: String, data: ByteArray) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", contentType).setBody(okio.Buffer().write(data))

    // ---------------------------------------------------------------- routing

    private val routes = mutableListOf<Route>()
    internal fun route(method: String, path: String, open: Boolean = false, handler: (Call) -> MockResponse) {
        routes += Route(method, path.split("/").filter { it.isNotEmpty() }, open, handler)
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val u = request.requestUrl ?: return json(400, mapOf("message" to "bad request"))
        val method = request.method ?: "GET"
        val segs = u.pathSegments.filter { it.isNotEmpty() }
        val response = try {
            val call = Call(method, segs, u, request.headers, request.body.readByteArray(), request.getHeader("Content-Type"))
            synchronized(lock) {
                tick()
                dispatchCall(call)
            }
        } catch (e: ApiError) {
            json(e.code, mapOf("message" to e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, mapOf("message" to "خطای داخلی سرور"))
        }
        println("[stand-in] $method ${u.encodedPath}${u.encodedQuery?.let { "?$it" } ?: ""} -> ${response.status.substringAfter(' ').substringBefore(' ')}")
        return response
    }

    private fun dispatchCall(c: Call): MockResponse {
        val s = c.segs
        // Outside the API: images, avatars, places search, payment portal.
        if (s.isEmpty()) return html(200, "Sana stand-in server", "<p>API: <code>${apiUrl}</code></p>")
        if (s[0] != "api") return outside(c)
        val path = s.drop(1)
        if (unavailable) fail(503, "این بخش به طور موقت غیرفعال می‌باشد.")
        if (path.firstOrNull() == "presc-hub") return hub(c, path)
        if (c.method == "GET" && path.size == 4 && path[0] == "prescriptions" && path[1] == "images") {
            val p = prescriptions[path[2].toIntOrNull() ?: 0] ?: fail(404, "تصویر یافت نشد")
            val f = p.images.firstOrNull { it.name == path[3] } ?: fail(404, "تصویر یافت نشد")
            return bytes(f.contentType, f.bytes)
        }
        if (c.method == "GET" && path.size >= 4 && path[0] == "store" && path[1] == "stuff" && path[2] == "img") {
            return bytes("image/png", placeholderPng(path.joinToString("/")))
        }
        var pathMatched = false
        for (r in routes) {
            if (r.parts.size != path.size) continue
            val params = HashMap<String, String>()
            var okMatch = true
            for (i in r.parts.indices) {
                val part = r.parts[i]
                if (part.startsWith("{")) params[part.trim('{', '}')] = path[i]
                else if (!part.equals(path[i], true)) { okMatch = false; break }
            }
            if (!okMatch) continue
            pathMatched = true
            if (r.method != c.method) continue
            c.p.putAll(params)
            if (!r.open) {
                c.user = userOfHeader(c.headers) ?: fail(401, "لطفا مجددا وارد شوید")
                if (!c.me.active) fail(401, "حساب کاربری شما غیرفعال است")
                checkVersion(c, path)
            }
            return r.handler(c)
        }
        if (pathMatched) fail(405, "متد درخواست پشتیبانی نمی‌شود")
        fail(404, "مسیر یافت نشد")
    }

    /** A Version-Code header below the config's minimum answers 426 (main/config itself stays readable). */
    private fun checkVersion(c: Call, path: List<String>) {
        if (path.joinToString("/") == "main/config") return
        val v = c.headers["Version-Code"]?.trim()?.toIntOrNull() ?: return
        val min = if (c.me.pharmacyId != null) cfgInt("apkPharmacyMinVersionCode", 0) else cfgInt("apkUserMinVersionCode", 0)
        if (v < min) fail(426, "لطفا نسخه جدید برنامه را نصب کنید")
    }

    private fun outside(c: Call): MockResponse {
        val s = c.segs
        val last = s.last().lowercase(Locale.US)
        when {
            s[0] == "avatars" && s.size == 3 && c.method == "GET" -> {
                val f = avatars["${s[1]}/${s[2]}"]
                return if (f != null) bytes(f.contentType, f.bytes) else bytes("image/png", placeholderPng(s.joinToString("/")))
            }
            (s == listOf("places", "search", "v2") || s == listOf("search", "v2")) -> return placesSearch(c)
            s[0] == "pay" && s.size in 2..3 && c.method == "GET" -> return portal(c)
            s[0] == "faq" -> return html(200, "سوالات متداول", "<p>راهنمای استفاده از سنا.</p>")
            c.method == "GET" && (s[0] == "img" || listOf(".png", ".jpg", ".jpeg", ".gif", ".webp").any { last.endsWith(it) }) ->
                return bytes("image/png", placeholderPng(s.joinToString("/")))
        }
        fail(404, "مسیر یافت نشد")
    }

    // ---------------------------------------------------------------- payment portal

    private fun portal(c: Call): MockResponse {
        val pay = payments[c.segs[1].toIntOrNull() ?: 0] ?: return html(404, "پرداخت یافت نشد", "")
        val action = c.segs.getOrNull(2)
        if (action == "ok" || action == "cancel") {
            settlePayment(pay, action == "ok")
            return html(200, if (pay.state == "PAID") "پرداخت موفق" else "پرداخت لغو شد",
                "<p>مبلغ ${pay.amount} ریال - وضعیت: ${pay.state}</p><p>به برنامه بازگردید.</p>")
        }
        val portalName = cfgArr("portals").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == pay.accountId }?.get("name")?.asString ?: ""
        return html(200, "درگاه پرداخت $portalName",
            "<p>مبلغ: ${pay.amount} ریال</p><p>وضعیت: ${pay.state}</p>" +
                "<p><a id=\"ok\" href=\"${url}pay/${pay.id}/ok\">پرداخت</a> | <a id=\"cancel\" href=\"${url}pay/${pay.id}/cancel\">انصراف</a></p>")
    }

    // ---------------------------------------------------------------- places search (map.ir's /search/v2)

    private fun placesSearch(c: Call): MockResponse {
        if (c.q("x-api-key").isNullOrBlank()) return json(401, mapOf("message" to "x-api-key is required"))
        val text = c.q("text")?.trim() ?: ""
        if (text.isEmpty()) fail(400, "text is required")
        val filter = c.q("\$filter") ?: ""
        val province = Regex("province eq (.+)").find(filter)?.groupValues?.get(1)?.trim()
        val city = Regex("city eq (.+)").find(filter)?.groupValues?.get(1)?.trim()
        val found = places.filter { p ->
            (p.title.contains(text, true) || p.address.contains(text, true)) &&
                (province == null || p.province == province) && (city == null || p.city == city)
        } + pharmacies.values.filter { it.name.contains(text, true) }.mapNotNull { ph ->
            val ct = cities[ph.cityId]
            val prov = ct?.let { provinces[it.provinceId]?.name } ?: ""
            if ((province == null || prov == province) && (city == null || ct?.name == city))
                Place(ph.name, ph.address, prov, ct?.name ?: "", "pharmacy", ph.lat, ph.lng) else null
        }
        val value = found.map { p ->
            linkedMapOf<String, Any?>(
                "type" to p.type, "title" to p.title, "address" to p.address, "province" to p.province,
                "county" to p.city, "district" to "", "city" to p.city, "region" to "", "neighborhood" to "",
                "fclass" to p.type, "geom" to linkedMapOf("type" to "Point", "coordinates" to listOf(p.lng, p.lat))
            )
        }
        return ok(linkedMapOf("odata.count" to value.size, "value" to value))
    }

    // ---------------------------------------------------------------- SignalR hub "presc-hub"

    private val hubSockets = CopyOnWriteArrayList<WebSocket>()

    private fun hub(c: Call, path: List<String>): MockResponse {
        if (path.size == 2 && path[1] == "negotiate" && c.method == "POST") {
            val version = c.q("negotiateVersion")?.toIntOrNull() ?: 0
            val id = UUID.randomUUID().toString()
            val body = linkedMapOf<String, Any?>("connectionId" to id)
            if (version >= 1) { body["connectionToken"] = UUID.randomUUID().toString(); body["negotiateVersion"] = 1 }
            body["availableTransports"] = listOf(linkedMapOf("transport" to "WebSockets", "transferFormats" to listOf("Text", "Binary")))
            return ok(body)
        }
        if (path.size == 1 && c.method == "GET") {
            if (!c.headers["Upgrade"].equals("websocket", true)) fail(400, "WebSocket upgrade expected")
            return MockResponse().withWebSocketUpgrade(HubListener())
        }
        fail(404, "مسیر یافت نشد")
    }

    private inner class HubListener : WebSocketListener() {
        private var handshaken = false
        override fun onMessage(webSocket: WebSocket, text: String) {
            for (frame in text.split('\u001e')) {
                if (frame.isBlank()) continue
                val o = try { JsonParser.parseString(frame).asJsonObject } catch (e: Exception) { null }
                if (!handshaken) {
                    if (o?.get("protocol")?.asString == "json") {
                        handshaken = true
                        webSocket.send("{}\u001e")
                        hubSockets += webSocket
                    } else {
                        webSocket.send("{\"error\":\"Requested protocol is not available.\"}\u001e")
                        webSocket.close(1000, null)
                    }
                    continue
                }
                // Only a close message (type 7) gets a reaction here; invocations sent by the
                // client (type 1) are dropped. A SignalR hub answers an invocation that carries an
                // invocationId with a completion message (type 3), so a client that invokes a hub
                // method and waits for its result gets no answer from this stub.
                when (o?.get("type")?.asInt) {
                    7 -> { hubSockets -= webSocket; webSocket.close(1000, null) }
                    // 6 (ping) and client invocations need no answer here.
                }
            }
        }
        // The SignalR Java client sends its frames as binary.
        override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) = onMessage(webSocket, bytes.utf8())
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { hubSockets -= webSocket; webSocket.close(1000, null) }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { hubSockets -= webSocket }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { hubSockets -= webSocket }
    }

    private fun hubPing() { hubSockets.forEach { try { it.send("{\"type\":6}\u001e") } catch (e: Exception) { } } }

    /** Sends the invocation [target]([arguments]) to every hub client and records it in hubEvents. */
    fun hubSend(target: String, vararg arguments: String) {
        hubEvents += HubEvent(target, arguments.toList(), now())
        val msg = gson.toJson(linkedMapOf("type" to 1, "target" to target, "arguments" to arguments.toList())) + "\u001e"
        hubSockets.forEach { try { it.send(msg) } catch (e: Exception) { } }
        println("[stand-in] hub $target(${arguments.joinToString()}) -> ${hubSockets.size} client(s)")
    }

    // ---------------------------------------------------------------- routes

    private fun registerRoutes() {
        accountRoutes()
        prescriptionRoutes()
        pharmacyRoutes()
        walletRoutes()
        storeRoutes()
        drugFindRoutes()
    }

    // Last in the class, so that every property above is set up before the seed is loaded.
    init {
        val seed = gson.fromJson(seedFile.readText(Charsets.UTF_8), Seed::class.java)
        config = seed.config
        seed.provinces.forEach { provinces[it.id] = it }
        seed.cities.forEach { cities[it.id] = it }
        seed.pharmacies.forEach { pharmacies[it.id] = it }
        seed.users.forEach { users[it.id] = it }
        seed.coupons.forEach { coupons[it.id] = it }
        seed.storeTags.forEach { storeTags[it.id] = it }
        seed.stuffs.forEach { stuffs[it.id] = it }
        seed.pharmacyStuffs.forEach { pharmacyStuffs[it.id] = it }
        seed.drugTypes.forEach { drugTypes[it.id] = it }
        places += seed.places
        drugs += seed.drugs
        storeOrderTerms += seed.storeOrderTerms
        storePaymentTimeOutMinutes = seed.storePaymentTimeOutMinutes
        maxActivePrescriptions = seed.maxActivePrescriptions
        counters["user"] = users.keys.maxOrNull() ?: 0
        seed.messages.forEach { m -> m.id = nextId("message"); if (m.pushDate == 0L) m.pushDate = now(); messages += m }
        registerRoutes()
    }

    companion object {
        /** Starts the stand-in alone: args [port (default 8080)] [seed file] [bind host]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = args.getOrNull(0)?.toIntOrNull() ?: 8080
            val seed = args.getOrNull(1)?.let { File(it) } ?: listOf(File("stubs/seed.json"), File("../stubs/seed.json")).firstOrNull { it.isFile }
                ?: error("seed.json not found; pass its path as the second argument")
            val host = args.getOrNull(2) ?: "127.0.0.1"
            val server = StandInServer(seed).start(port, host)
            println("Sana stand-in server: ${server.url}")
            println("  API (BASE_URL_API_NEW_SERVER): ${server.apiUrl}")
            println("  avatars (BASE_URL_AVATAR):     ${server.avatarUrl}")
            println("  images (BASE_URL_NEW_SERVER):  ${server.imageHostUrl}")
            println("  places search:                 ${server.placesUrl}")
            println("Seed users (phone / password):")
            synchronized(server.lock) {
                server.users.values.forEach { u ->
                    val role = u.pharmacyId?.let { "pharmacy user of ${server.pharmacies[it]?.name} (id $it)" } ?: "user"
                    println("  ${u.userName} / ${u.password ?: "(no password: OTP login only)"}  ${u.fullName.ifEmpty { "(no name yet)" }}, $role, credit ${u.credit} rial")
                }
            }
            println("OTP logins print 'OTP for <phone>: <code>' here.")
            Runtime.getRuntime().addShutdownHook(Thread { server.shutdown() })
            Thread.currentThread().join()
        }
    }
}

/** The stand-in's own multipart/form-data reader. */
internal object Multipart {
    fun parse(c: Call): List<Part> {
        val body = c.body
        var boundary = c.contentType?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("boundary=", true) }
            ?.substringAfter('=')?.trim('"')
        if (boundary == null) {
            // No boundary in the header: take it from the body's first line ("--<boundary>").
            val firstLine = String(body, 0, minOf(body.size, 200), Charsets.ISO_8859_1).substringBefore("\r\n")
            if (!firstLine.startsWith("--")) fail(400, "درخواست چندبخشی نامعتبر است")
            boundary = firstLine.substring(2)
        }
        val delim = ("--$boundary").toByteArray(Charsets.ISO_8859_1)
        val parts = mutableListOf<Part>()
        var pos = indexOf(body, delim, 0)
        if (pos < 0) fail(400, "درخواست چندبخشی نامعتبر است")
        while (true) {
            pos += delim.size
            if (pos + 1 < body.size && body[pos] == '-'.code.toByte() && body[pos + 1] == '-'.code.toByte()) break
            if (pos + 1 < body.size && body[pos] == '\r'.code.toByte()) pos += 2
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), pos)
            if (headerEnd < 0) break
            val headerText = String(body, pos, headerEnd - pos, Charsets.UTF_8)
            val next = indexOf(body, delim, headerEnd + 4)
            if (next < 0) break
            var end = next
            if (end >= 2 && body[end - 2] == '\r'.code.toByte() && body[end - 1] == '\n'.code.toByte()) end -= 2
            val data = body.copyOfRange(headerEnd + 4, end)
            var name = ""
            var filename: String? = null
            var ctype: String? = null
            for (line in headerText.split("\r\n")) {
                val key = line.substringBefore(':').trim()
                val value = line.substringAfter(':', "").trim()
                if (key.equals("Content-Disposition", true)) {
                    name = Regex("(?<![a-z])name=\"([^\"]*)\"").find(value)?.groupValues?.get(1) ?: ""
                    filename = Regex("filename=\"([^\"]*)\"").find(value)?.groupValues?.get(1)
                } else if (key.equals("Content-Type", true)) ctype = value
            }
            parts += Part(name, filename, ctype, data)
            pos = next
        }
        return parts
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }
}
