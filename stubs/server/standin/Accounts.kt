// Stand-in for the app's REST server (not served): sign-in (OTP and password), the profile, the
// referral, messages, cities and the main config. JSON field names are the app models'
// @SerializedName names; request fields are read without regard to case.
package standin

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.math.BigInteger

// ---------------------------------------------------------------- request JSON readers

internal fun JsonObject.pick(vararg names: String): JsonElement? {
    for (n in names) {
        val e = get(n)
        if (e != null && !e.isJsonNull) return e
    }
    for (n in names) {
        for (entry in entrySet()) {
            if (entry.key.equals(n, true) && !entry.value.isJsonNull) return entry.value
        }
    }
    return null
}

internal fun JsonObject.str(vararg names: String): String? = pick(*names)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

internal fun JsonObject.int(vararg names: String): Int? = pick(*names)?.let {
    try { it.asInt } catch (e: Exception) { it.asString.trim().toDoubleOrNull()?.toInt() ?: fail(400, "مقدار ${names[0]} نامعتبر است") }
}

internal fun JsonObject.bool(vararg names: String): Boolean? = pick(*names)?.let {
    if (it.isJsonPrimitive && it.asJsonPrimitive.isBoolean) it.asBoolean
    else if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) it.asInt != 0
    else it.asString.equals("true", true)
}

internal val PHONE = Regex("^09\\d{9}$")

internal fun checkPhone(phone: String?): String {
    val p = phone?.trim() ?: fail(400, "شماره همراه را وارد کنید")
    if (!PHONE.matches(p)) fail(400, "شماره همراه نامعتبر است")
    return p
}

/** The Iranian national code check (10 digits, the last one a mod-11 check digit). */
internal fun validNationalCode(code: String): Boolean {
    if (!Regex("^\\d{10}$").matches(code) || code.all { it == code[0] }) return false
    val d = code.map { it - '0' }
    val s = (0 until 9).sumOf { d[it] * (10 - it) } % 11
    return d[9] == if (s < 2) s else 11 - s
}

// ---------------------------------------------------------------- routes

internal fun StandInServer.accountRoutes() {
    route("POST", "users/new-login", open = true) { c ->
        val phone = checkPhone(c.q("username"))
        val invite = c.q("inviteCode")?.trim()?.takeIf { it.isNotEmpty() }
        if (invite != null) pharmacyByReferral(invite) ?: fail(422, "کد معرف نامعتبر است")
        issueOtp(phone, "login", invite)
        done("کد تایید به شماره $phone ارسال شد")
    }
    route("POST", "users/verify-otp-new", open = true) { c ->
        val o = c.obj()
        val phone = checkPhone(o.str("UserName", "username", "phone"))
        val otp = checkOtp(phone, o.str("Otp", "code"))
        val u = userByPhoneLocked(phone) ?: createUser(phone, "", "", true)
        otp.invite?.let { joinReferral(u, it) }
        ok(mapOf("token" to newToken(u)))
    }
    route("POST", "users/login", open = true) { c ->
        val o = c.obj()
        val phone = checkPhone(o.str("UserName", "username"))
        val password = o.str("Password") ?: fail(400, "کلمه عبور را وارد کنید")
        val u = userByPhoneLocked(phone)
        if (u == null || u.password == null || u.password != password) fail(401, "شماره همراه و یا کلمه عبور اشتباه است.")
        if (!u.active) fail(401, "حساب کاربری شما غیرفعال است")
        ok(linkedMapOf("cell" to u.userName, "id" to u.id, "isPharmacy" to (u.pharmacyId != null), "name" to u.fullName,
            "pharmacyId" to u.pharmacyId, "token" to newToken(u)))
    }
    route("POST", "users/signup", open = true) { c ->
        val o = c.obj()
        val phone = checkPhone(o.str("UserName", "username"))
        val f = o.str("Fname", "fName")?.trim().orEmpty()
        val l = o.str("Lname", "lName")?.trim().orEmpty()
        if (f.isEmpty() || l.isEmpty()) fail(400, "نام و نام خانوادگی را وارد کنید")
        if (userByPhoneLocked(phone)?.password != null) fail(422, "این شماره قبلا ثبت نام شده است، وارد شوید")
        val invite = o.str("InviteCode")?.trim()?.takeIf { it.isNotEmpty() }
        if (invite != null) pharmacyByReferral(invite) ?: fail(422, "کد معرف نامعتبر است")
        signups[phone] = StandInServer.Signup(f, l, o.bool("Gender") ?: true, invite)
        issueOtp(phone, "signup", invite)
        done("کد تایید به شماره $phone ارسال شد")
    }
    route("POST", "users/forgot-password", open = true) { c ->
        val phone = checkPhone(c.obj().str("UserName", "username"))
        // The app's register code panel resends a pending sign-up's code through this call too.
        val s = signups[phone]
        if (s == null) userByPhoneLocked(phone) ?: fail(404, "کاربری با این شماره یافت نشد")
        issueOtp(phone, if (s == null) "reset" else "signup", s?.invite)
        done("کد تایید به شماره $phone ارسال شد")
    }
    route("POST", "users/verify-otp", open = true) { c ->
        val o = c.obj()
        val phone = checkPhone(o.str("UserName", "username"))
        val otp = checkOtp(phone, o.str("Otp", "code"))
        val s = signups.remove(phone)
        val u = if (s != null) {
            (userByPhoneLocked(phone) ?: createUser(phone, s.fName, s.lName, s.gender)).also {
                it.fName = s.fName; it.lName = s.lName; it.gender = s.gender
                s.invite?.let { code -> joinReferral(it, code) }
            }
        } else userByPhoneLocked(phone) ?: fail(404, "کاربری با این شماره یافت نشد")
        otp.invite?.let { if (s == null) joinReferral(u, it) }
        ok(mapOf("token" to newToken(u)))
    }
    // The token comes in the call's own Authorization header (LoginViewModel's OTP token).
    route("PUT", "users/set-password") { c ->
        val o = c.obj()
        val password = o.str("Password") ?: fail(400, "کلمه عبور را وارد کنید")
        val name = o.str("UserName", "username")?.trim()
        if (!name.isNullOrEmpty() && name != c.me.userName) fail(401, "لطفا مجددا وارد شوید")
        if (password.length < 4) fail(422, "کلمه عبور باید حداقل ۴ کاراکتر باشد")
        c.me.password = password
        ok(mapOf("message" to "کلمه عبور ثبت شد"))
    }

    route("GET", "users/me") { c -> ok(meJson(c.me)) }
    route("PUT", "users/me") { c ->
        val o = c.obj()
        val f = o.str("Fname", "fName")?.trim().orEmpty()
        val l = o.str("Lname", "lName")?.trim().orEmpty()
        if (f.isEmpty() || l.isEmpty()) fail(400, "نام و نام خانوادگی را وارد کنید")
        val cityId = o.int("CountryDivisionID", "countryDivisionId") ?: 0
        if (cities[cityId] == null) fail(422, "شهر انتخاب شده نامعتبر است")
        val code = o.str("NationalCode")?.trim().orEmpty()
        if (code.isNotEmpty() && !validNationalCode(code.padStart(10, '0'))) fail(422, "کد ملی وارد شده نامعتبر است")
        c.me.apply {
            fName = f; lName = l; gender = o.bool("Gender") ?: gender; countryDivisionID = cityId
            if (code.isNotEmpty()) nationalCode = code.padStart(10, '0')
        }
        ok(mapOf("message" to "اطلاعات شما ثبت شد"))
    }
    route("PUT", "users/avatar") { c ->
        val part = c.parts().firstOrNull { it.name == "avatar" } ?: c.parts().firstOrNull { it.filename != null }
            ?: fail(400, "تصویر ارسال نشده است")
        if (part.bytes.isEmpty()) fail(400, "تصویر ارسال نشده است")
        val ext = part.filename?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.length in 2..4 } ?: "jpg"
        val name = "avatar_${nextId("avatar")}.$ext"
        avatars["${c.me.id}/$name"] = StoredFile(name, part.contentType ?: "image/jpeg", part.bytes)
        c.me.fileName = name
        done("تصویر پروفایل ثبت شد", mapOf("fileName" to name))
    }
    route("PUT", "users/referral/{code}") { c ->
        val ph = pharmacyByReferral(c.p["code"] ?: "") ?: fail(404, "کد وارد شده اشتباه است.")
        joinReferral(c.me, ph.referralCode)
        done("داروخانه ${ph.name} به عنوان داروخانه معرف شما ثبت شد")
    }

    route("GET", "users/messages") { c -> ok(messages.filter { !it.isPharmacy && it.userId == c.me.id }.sortedByDescending { it.id }.map { messageJson(it) }) }
    route("GET", "pharmacies/messages") { c ->
        val phId = c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است")
        ok(messages.filter { it.isPharmacy && it.pharmacyId == phId }.sortedByDescending { it.id }.map { messageJson(it) })
    }
    route("PATCH", "users/messages/seen") { c -> markSeen(c, false) }
    route("PATCH", "pharmacies/messages/seen") { c -> markSeen(c, true) }

    route("GET", "CountryDivisions/davajoo") { _ ->
        ok(cities.values.map { ct ->
            val prov = provinces[ct.provinceId]
            linkedMapOf("id" to ct.id, "city" to ct.name, "cityEn" to ct.enName, "province" to (prov?.name ?: ""),
                "provinceId" to ct.provinceId, "country" to "ایران", "countryEn" to "Iran", "lat" to ct.lat, "lng" to ct.lng)
        })
    }
    route("GET", "main/config") { _ -> ok(gson.toJson(config).replace("{BASE}", url)) }
}

private fun StandInServer.markSeen(c: Call, pharmacy: Boolean): okhttp3.mockwebserver.MockResponse {
    val ids = (c.q("ids") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }
    if (ids.isEmpty()) fail(400, "شناسه پیام‌ها را وارد کنید")
    val phId = if (pharmacy) c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است") else null
    var n = 0
    messages.filter { it.id in ids && if (pharmacy) it.isPharmacy && it.pharmacyId == phId else !it.isPharmacy && it.userId == c.me.id }
        .forEach { it.seen = true; n++ }
    return done("$n پیام خوانده شد")
}

internal fun StandInServer.userByPhoneLocked(phone: String): User? = users.values.firstOrNull { it.userName == phone }

internal fun StandInServer.pharmacyByReferral(code: String): Pharmacy? =
    pharmacies.values.firstOrNull { it.referralCode == code.trim() || it.referralCode.toIntOrNull()?.toString() == code.trim() }

internal fun StandInServer.createUser(phone: String, f: String, l: String, gender: Boolean): User {
    val u = User(id = nextId("user"), userName = phone, fName = f, lName = l, gender = gender, createDate = fmt(now())!!)
    users[u.id] = u
    notifyUser(u.id, "به سنا خوش آمدید.", null)
    return u
}

/** The referral pharmacy is the one club with referral=true; a new one replaces it. */
internal fun StandInServer.joinReferral(u: User, code: String) {
    val ph = pharmacyByReferral(code) ?: return
    u.clubs.removeAll { it.referral || it.pharmacyId == ph.id }
    u.clubs += Club(ph.id, true, fmt(now() + 365L * 24 * 3600_000)!!)
}

internal fun StandInServer.checkOtp(phone: String, code: String?): StandInServer.Otp {
    val otp = otps[phone] ?: fail(422, "ابتدا کد تایید را درخواست کنید")
    if (now() > otp.expires) { otps.remove(phone); fail(422, "کد تایید منقضی شده است، دوباره درخواست کنید") }
    if (code?.trim() != otp.code) {
        otp.attempts++
        if (otp.attempts >= 5) otps.remove(phone)
        fail(422, "کد وارد شده اشتباه است.")
    }
    otps.remove(phone)
    return otp
}

internal fun StandInServer.meJson(u: User): Map<String, Any?> {
    val city = cities[u.countryDivisionID]
    val notRated = if (u.pharmacyId != null) emptyList() else prescriptions.values.filter { it.userId == u.id }.flatMap { p ->
        p.pharmacies.filter { it.status == 3 && it.rate == null }.map { pp ->
            val ph = pharmacies[pp.pharmacyId]
            linkedMapOf("pharmacyAddress" to (ph?.address ?: ""), "pharmacyID" to pp.pharmacyId, "pharmacyName" to (ph?.name ?: ""), "prescriptionID" to p.id)
        }
    }
    return linkedMapOf(
        "active" to u.active,
        "countryDivisionID" to u.countryDivisionID,
        "countryDivisionLat" to city?.lat,
        "countryDivisionLng" to city?.lng,
        "countryDivisionName" to (city?.name ?: ""),
        "createDate" to u.createDate,
        "credit" to u.credit,
        "fName" to u.fName,
        "fileName" to u.fileName,
        "gender" to u.gender,
        "id" to u.id,
        "lName" to u.lName,
        "nationalCode" to (u.nationalCode.toBigIntegerOrNull() ?: BigInteger.ZERO),
        "notRated" to notRated,
        "pharmacyId" to u.pharmacyId,
        "pharmacyName" to u.pharmacyId?.let { pharmacies[it]?.name },
        "prescriptionCount" to prescriptions.values.count { it.userId == u.id },
        "score" to u.score,
        "serverTime" to fmt(now()),
        "subscribedClubs" to u.clubs.mapNotNull { cl ->
            val ph = pharmacies[cl.pharmacyId] ?: return@mapNotNull null
            linkedMapOf("pharmacyId" to ph.id, "pharmacyName" to ph.name, "logoName" to ph.logoName, "referral" to cl.referral, "showExpireDate" to cl.showExpireDate)
        },
        "userName" to u.userName
    )
}

internal fun StandInServer.messageJson(m: Message): Map<String, Any?> = linkedMapOf(
    "isPharmacy" to m.isPharmacy, "UserID" to m.userId, "Seen" to m.seen, "PushedMessage" to m.text,
    "PrescriptionId" to m.prescriptionId, "PushDate" to fmt(m.pushDate), "ID" to m.id
)

internal fun StandInServer.notifyUser(userId: Int, text: String, prescriptionId: Int?) {
    messages += Message(nextId("message"), userId, null, false, false, text, prescriptionId, now())
}

internal fun StandInServer.notifyPharmacy(pharmacyId: Int, text: String, prescriptionId: Int?) {
    val owner = users.values.firstOrNull { it.pharmacyId == pharmacyId }?.id ?: 0
    messages += Message(nextId("message"), owner, pharmacyId, true, false, text, prescriptionId, now())
}
