// Stand-in for the app's REST server (not served): prescriptions. Each pharmacy a prescription goes
// to has its own entry whose status moves with the actions; the prescription's status follows
// from its entries. Codes (config statusConfigs): 1 waiting for the pharmacy, 2 accepted,
// 3 delivered, 4 rejected by the pharmacy, 5 closed (another pharmacy chosen or a deadline passed),
// 6 cancelled by the user, 7 accepted with conditions (waiting for the user), 8 deposit refunded by
// the pharmacy, 9 not answered in time, 10 conditions accepted by the user.
package standin

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse

private const val HOUR = 3600_000L

internal fun StandInServer.prescriptionRoutes() {
    route("GET", "prescriptions/can-send") { c -> ok(canSend(c.me)) }
    route("PUT", "prescriptions") { c -> sendPrescription(c) }
    route("POST", "v2/user/prescriptions") { c -> listPrescriptions(c, false) }
    route("POST", "v2/prescriptions") { c -> listPrescriptions(c, true) }
    route("GET", "prescriptions/{id}") { c ->
        val p = visiblePrescription(c, c.pInt("id"))
        val phId = c.me.pharmacyId
        if (phId != null) {
            val v = p.visits.firstOrNull { it.userId == c.me.id } ?: Visit(c.me.id, phId, pharmacies[phId]?.name ?: c.me.fullName).also { p.visits += it }
            v.count++
            v.lastVisit = now()
        }
        ok(prescriptionJson(p, phId))
    }

    // ---- the pharmacy's actions
    route("PUT", "prescriptions/confirm/{p}/{deposit}") { c ->
        val (p, pp) = ownEntry(c, c.pInt("p"))
        requireAction(pp, "accept", "امکان تایید این نسخه وجود ندارد")
        val amount = depositAmount(c.pInt("deposit"))
        pp.status = 2
        pp.deposit = amount
        pp.depositId = c.pInt("deposit")
        pp.isDepositPaid = amount == 0
        pp.confirmDate = now()
        pp.deliverExpireTime = now() + 24 * HOUR
        answeredBy(pp, c.me)
        notifyUser(p.userId, "نسخه ${p.id} توسط ${pharmacies[pp.pharmacyId]?.name} تایید شد.", p.id)
        changed(p, c.me)
        ok(mapOf("message" to "نسخه تایید شد"))
    }
    route("PUT", "prescriptions/conditional-confirm/{p}/{deposit}") { c ->
        val (p, pp) = ownEntry(c, c.pInt("p"))
        requireAction(pp, "conditionalAccept", "امکان تایید مشروط این نسخه وجود ندارد")
        val o = c.obj()
        val description = o.str("description")?.trim().orEmpty()
        val conditions = o.str("conditions")?.trim().orEmpty()
        if (description.isEmpty() && conditions.isEmpty()) fail(400, "شرایط تایید را وارد کنید")
        val amount = depositAmount(c.pInt("deposit"))
        pp.status = 7
        pp.deposit = amount
        pp.depositId = c.pInt("deposit")
        pp.isDepositPaid = amount == 0
        pp.conditionalConfirmDate = now()
        pp.userAnswerExpireDate = now() + 2 * HOUR
        answeredBy(pp, c.me)
        p.conditions += Condition(nextId("condition"), p.id, pp.id, description.ifEmpty { conditions }, conditions, now(), pp.userAnswerExpireDate!!)
        notifyUser(p.userId, "نسخه ${p.id} توسط ${pharmacies[pp.pharmacyId]?.name} به صورت مشروط تایید شد.", p.id)
        changed(p, c.me)
        done("نسخه به صورت مشروط تایید شد")
    }
    route("POST", "prescriptions/reject/{p}") { c ->
        val (p, pp) = ownEntry(c, c.pInt("p"))
        requireAction(pp, "reject", "امکان رد این نسخه وجود ندارد")
        val o = c.obj()
        val reasons = o.pick("reasonItems")?.let { e -> if (e.isJsonArray) e.asJsonArray.map { it.asString } else listOf(e.asString) }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() }
        val description = o.str("description")?.trim().orEmpty()
        if (reasons.isEmpty() && description.isEmpty()) fail(400, "دلیل رد نسخه را مشخص کنید")
        pp.status = 4
        pp.insuranceReason = reasons.joinToString(",")
        pp.rejectDescription = description
        answeredBy(pp, c.me)
        notifyUser(p.userId, "نسخه ${p.id} توسط ${pharmacies[pp.pharmacyId]?.name} رد شد.", p.id)
        changed(p, c.me)
        ok(mapOf("message" to "نسخه رد شد"))
    }
    route("POST", "prescriptions/refund-deposit") { c ->
        val o = c.obj()
        val ppId = o.int("prescPharmacyId", "prescriptionPharmacyId") ?: fail(400, "شناسه نسخه را وارد کنید")
        val phId = c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است")
        val p = prescriptions.values.firstOrNull { pr -> pr.pharmacies.any { it.id == ppId } } ?: fail(404, "نسخه یافت نشد")
        val pp = p.pharmacies.first { it.id == ppId }
        if (pp.pharmacyId != phId) fail(404, "نسخه یافت نشد")
        val reasonId = o.int("refundReasonId") ?: fail(400, "دلیل استرداد را انتخاب کنید")
        val reason = cfgArr("refundReasons").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == reasonId }
            ?: fail(422, "دلیل استرداد نامعتبر است")
        val deposit = pp.deposit ?: 0
        if (!pp.isDepositPaid || deposit <= 0 || pp.refunded || pp.status !in listOf(2, 10)) fail(422, "بیعانه‌ای برای استرداد وجود ندارد")
        val ph = pharmacies[phId]!!
        pp.refunded = true
        pp.refundedBy = ph.name
        pp.status = 8
        pp.insuranceReason = reason.get("name")?.asString ?: ""
        pp.rejectDescription = o.str("description")?.trim()
        val user = users[p.userId]!!
        user.credit += deposit
        ph.credit -= deposit
        ph.lockedDeposits -= deposit
        transactions += Transaction(nextId("transaction"), userId = user.id, amount = deposit, description = "استرداد بیعانه نسخه ${p.id}",
            dateTime = now(), prescriptionId = p.id, totalUserCredit = user.credit, pharmacyId = ph.id)
        transactions += Transaction(nextId("transaction"), pharmacyId = ph.id, amount = -deposit, description = "استرداد بیعانه نسخه ${p.id}",
            dateTime = now(), prescriptionId = p.id, totalPharmacyCredit = ph.credit)
        notifyUser(p.userId, "بیعانه نسخه ${p.id} به کیف پول شما بازگشت.", p.id)
        changed(p, c.me)
        done("بیعانه به کاربر بازگردانده شد")
    }
    route("POST", "prescriptions/deliver/{p}") { c ->
        val id = c.p["p"]?.trim()?.toIntOrNull() ?: fail(404, "کد تحویل نامعتبر است")
        val (p, pp) = ownEntry(c, id)
        val code = c.obj().str("QRCode", "qrCode")?.trim().orEmpty()
        if (pp.status !in listOf(2, 10)) fail(422, "این نسخه آماده تحویل نیست")
        if (!pp.isDepositPaid) fail(422, "بیعانه این نسخه پرداخت نشده است")
        if (!code.equals(p.qrCode, true)) fail(422, "کد تحویل اشتباه است")
        pp.status = 3
        p.deliverDate = now()
        answeredBy(pp, c.me)
        val deposit = pp.deposit ?: 0
        val ph = pharmacies[pp.pharmacyId]!!
        if (deposit > 0) {
            ph.lockedDeposits -= deposit
            transactions += Transaction(nextId("transaction"), pharmacyId = ph.id, amount = 0, description = "آزادسازی بیعانه نسخه ${p.id}",
                dateTime = now(), prescriptionId = p.id, totalPharmacyCredit = ph.credit, pharmacyMetaInfo = null)
        }
        users[p.userId]?.let { it.score += 10 }
        notifyUser(p.userId, "نسخه ${p.id} تحویل داده شد. لطفا به داروخانه امتیاز دهید.", p.id)
        changed(p, c.me)
        done("نسخه ${p.id} تحویل داده شد")
    }

    // ---- the user's actions
    route("PUT", "prescriptions/accept-conditions/{p}/{ph}") { c ->
        val p = ownPrescription(c, c.pInt("p"))
        val pp = p.pharmacies.firstOrNull { it.pharmacyId == c.pInt("ph") } ?: fail(404, "داروخانه در این نسخه نیست")
        if (pp.status != 7) fail(422, "شرایطی برای تایید وجود ندارد")
        pp.status = 10
        pp.deliverExpireTime = now() + 24 * HOUR
        p.conditions.filter { it.prescriptionPharmacyId == pp.id }.forEach { it.acceptedByUser = true; it.acceptedDate = now() }
        closeOthers(p, pp)
        notifyPharmacy(pp.pharmacyId, "کاربر شرایط نسخه ${p.id} را پذیرفت.", p.id)
        changed(p, c.me)
        ok(mapOf("message" to "شرایط تایید شد"))
    }
    route("PUT", "prescriptions/cancel/{p}") { c -> cancel(c, 0) }
    route("PUT", "prescriptions/cancel/{p}/{ph}") { c -> cancel(c, c.pInt("ph")) }
    route("PUT", "prescriptions/rate") { c ->
        val o = c.obj()
        val pId = o.int("prescriptionID", "prescriptionId") ?: fail(400, "شناسه نسخه را وارد کنید")
        val phId = o.int("pharmacyID", "pharmacyId") ?: fail(400, "شناسه داروخانه را وارد کنید")
        val rate = o.int("rate", "point", "score", "rating") ?: fail(400, "امتیاز را وارد کنید")
        if (rate !in 1..5) fail(422, "امتیاز باید بین ۱ تا ۵ باشد")
        val p = ownPrescription(c, pId)
        val pp = p.pharmacies.firstOrNull { it.pharmacyId == phId && it.status == 3 } ?: fail(422, "این نسخه هنوز تحویل داده نشده است")
        if (pp.rate != null) fail(422, "به این نسخه قبلا امتیاز داده اید")
        pp.rate = rate
        pp.rateComment = o.str("comment", "description", "text")
        val ph = pharmacies[phId]!!
        ph.rate = (ph.rate * ph.rateCount + rate) / (ph.rateCount + 1)
        ph.rateCount++
        c.me.score += 5
        notifyPharmacy(phId, "کاربر به نسخه ${p.id} امتیاز $rate داد.", p.id)
        done("امتیاز شما ثبت شد")
    }
}

// ---------------------------------------------------------------- sending and listing

private fun StandInServer.activeCount(u: User) =
    prescriptions.values.count { it.userId == u.id && statusOf(it) in listOf(1, 2, 7, 10) && it.pharmacies.none { pp -> pp.isDepositPaid && pp.deposit ?: 0 > 0 } }

internal fun StandInServer.canSend(u: User): Map<String, Any?> {
    if (u.pharmacyId != null) return linkedMapOf("allowToSend" to false, "message" to "حساب داروخانه امکان ارسال نسخه ندارد.")
    val n = activeCount(u)
    return if (n >= maxActivePrescriptions)
        linkedMapOf("allowToSend" to false, "message" to "شما $n نسخه در جریان دارید؛ پس از نهایی شدن آنها نسخه جدید ارسال کنید.")
    else linkedMapOf("allowToSend" to true, "message" to "")
}

private fun StandInServer.sendPrescription(c: Call): MockResponse {
    val u = c.me
    val can = canSend(u)
    if (can["allowToSend"] != true) fail(422, can["message"] as String)
    val parts = c.parts()
    fun field(name: String) = parts.lastOrNull { it.filename == null && it.name.equals(name, true) }?.text?.trim()
    fun dbl(name: String) = field(name)?.let { it.toDoubleOrNull() ?: fail(400, "مقدار $name نامعتبر است") }

    val images = parts.filter { it.name.equals("prescriptionImages", true) && it.bytes.isNotEmpty() }
    val send = cfgObj("sendPrescription")
    val maxImages = send?.int("prescMaxImageCount") ?: 5
    val maxPharmacies = send?.int("prescMaxPharmacyCount") ?: 3
    val maxOtc = send?.int("prescMaxOtcCount") ?: 10
    if (images.size > maxImages) fail(422, "حداکثر $maxImages تصویر می‌توانید ارسال کنید")

    val otcText = field("OTC")?.takeIf { it.isNotEmpty() }
    val otcItems = otcText?.let {
        try { JsonParser.parseString(it).asJsonArray.mapNotNull { e -> e.asJsonObject.str("drugName")?.trim()?.takeIf { s -> s.isNotEmpty() } } }
        catch (e: Exception) { fail(400, "فهرست اقلام نامعتبر است") }
    }.orEmpty()
    val electronic = otcItems.contains("نسخه الکترونیکی")
    if (!electronic && otcItems.size > maxOtc) fail(422, "حداکثر $maxOtc قلم می‌توانید ارسال کنید")
    if (images.isEmpty() && otcItems.isEmpty()) fail(400, "حداقل یک تصویر یا یک کالا جهت ارسال انتخاب کنید")

    val ids = (field("pharmacies") ?: "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        .map { it.toIntOrNull() ?: fail(400, "شناسه داروخانه نامعتبر است") }.distinct()
    val selLat = dbl("selectedLat")
    val selLng = dbl("selectedLng")
    if (ids.isEmpty() && (selLat == null || selLng == null)) fail(400, "حداقل یک داروخانه جهت ارسال انتخاب کنید")
    if (ids.size > maxPharmacies) fail(422, "حداکثر $maxPharmacies داروخانه می‌توانید انتخاب کنید")
    ids.forEach { pharmacies[it] ?: fail(404, "داروخانه $it یافت نشد") }
    val dLat = dbl("DeliverLat")
    val dLng = dbl("DeliverLng")
    val dAddress = field("DeliverAddress")?.takeIf { it.isNotEmpty() }
    if ((dLat == null) != (dLng == null)) fail(400, "موقعیت تحویل ناقص است")

    val id = nextId("prescription", 1001)
    val p = Prescription(
        id = id, userId = u.id, createDate = now(), description = field("description")?.takeIf { it.isNotEmpty() },
        otc = otcText, isPwa = field("IsPwa").toBoolean(), isElectronic = electronic,
        selectedLat = selLat, selectedLng = selLng, deliverLat = dLat, deliverLng = dLng, deliverAddress = dAddress,
        deliverRequested = dLat != null, qrCode = "${id}P${1000 + random.nextInt(9000)}"
    )
    images.forEachIndexed { i, part ->
        val ext = part.filename?.substringAfterLast('.', "")?.lowercase()?.takeIf { it.length in 2..4 } ?: "jpg"
        p.images += StoredFile("${id}_${i + 1}.$ext", part.contentType ?: "image/jpeg", part.bytes)
    }
    if (otcItems.contains("بیمه تامین اجتماعی")) p.badges += "${url}img/badges/tamin.png" to "تامین اجتماعی"
    if (otcItems.contains("بیمه سلامت")) p.badges += "${url}img/badges/salamat.png" to "بیمه سلامت"
    ids.forEach { addEntry(p, it) }
    if (selLat != null && selLng != null) {
        // Smart mode: the nearest pharmacies to the chosen point get it too, more every loop.
        p.smart = true
        addNearest(p, cfgInt("smartPrescrptionPharmaciesCount", 2))
        p.addMorePharmaciesAfter = now() + cfgInt("smartPrescriptionNextLoopMinutes", 10) * 60_000L
    }
    if (p.pharmacies.isEmpty()) fail(422, "داروخانه‌ای در نزدیکی موقعیت انتخاب شده یافت نشد")
    prescriptions[id] = p
    notifyUser(u.id, "نسخه $id ثبت شد و برای ${p.pharmacies.size} داروخانه ارسال شد.", id)
    return done("درخواست با موفقیت ثبت شد", mapOf("id" to id, "qrCode" to p.qrCode))
}

private fun StandInServer.addEntry(p: Prescription, pharmacyId: Int) {
    if (p.pharmacies.any { it.pharmacyId == pharmacyId }) return
    p.pharmacies += PrescPharmacy(id = nextId("prescPharmacy"), pharmacyId = pharmacyId, createDate = now(), pharmacyAnswerExpireDate = now() + 2 * HOUR)
    notifyPharmacy(pharmacyId, "نسخه جدید ${p.id} دریافت شد.", p.id)
}

private fun StandInServer.addNearest(p: Prescription, count: Int) {
    val lat = p.selectedLat ?: return
    val lng = p.selectedLng ?: return
    pharmacies.values.filter { ph -> p.pharmacies.none { it.pharmacyId == ph.id } && distanceM(lat, lng, ph.lat, ph.lng) <= 30_000 }
        .sortedBy { distanceM(lat, lng, it.lat, it.lng) }.take(count).forEach { addEntry(p, it.id) }
}

private fun StandInServer.listPrescriptions(c: Call, pharmacy: Boolean): MockResponse {
    val o = c.obj()
    val statuses = (o.str("status") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
    val page = o.int("page") ?: 0
    if (page < 0) fail(400, "شماره صفحه نامعتبر است")
    val onlyId = o.int("prescriptionId")
    val phId = if (pharmacy) c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است") else null
    val rows = prescriptions.values.filter { p ->
        val st = if (phId != null) p.pharmacies.firstOrNull { it.pharmacyId == phId }?.status else if (p.userId == c.me.id) statusOf(p) else null
        st != null && (statuses.isEmpty() || st in statuses) && (onlyId == null || onlyId == 0 || p.id == onlyId)
    }.sortedByDescending { it.id }.drop(page * 10).take(10)
    return ok(rows.map { p ->
        val own = phId?.let { id -> p.pharmacies.first { it.pharmacyId == id } }
        val user = users[p.userId]
        linkedMapOf(
            "createDate" to fmt(p.createDate), "id" to p.id, "patientName" to (user?.fullName ?: ""),
            "isDepositPaid" to (own?.isDepositPaid ?: p.pharmacies.any { it.isDepositPaid && (it.deposit ?: 0) > 0 }),
            "isElectronic" to p.isElectronic, "isRefunded" to (own?.refunded ?: p.pharmacies.any { it.refunded }),
            "deliverRequested" to p.deliverRequested, "isSmartMode" to p.smart, "pharmaciesCount" to p.pharmacies.size,
            "prescriptionPharmacyStatus" to (own?.status ?: statusOf(p)), "prescriptionStatus" to statusOf(p)
        )
    })
}

// ---------------------------------------------------------------- lookups and rules

internal fun StandInServer.cfgObj(name: String) = config.get(name)?.takeIf { it.isJsonObject }?.asJsonObject

/** A prescription the caller may read: the owner, or a pharmacy it was sent to. */
private fun StandInServer.visiblePrescription(c: Call, id: Int): Prescription {
    val p = prescriptions[id] ?: fail(404, "نسخه یافت نشد")
    val phId = c.me.pharmacyId
    if (p.userId == c.me.id || (phId != null && p.pharmacies.any { it.pharmacyId == phId })) return p
    fail(404, "نسخه یافت نشد")
}

private fun StandInServer.ownPrescription(c: Call, id: Int): Prescription {
    val p = prescriptions[id] ?: fail(404, "نسخه یافت نشد")
    if (p.userId != c.me.id) fail(404, "نسخه یافت نشد")
    return p
}

/** The caller pharmacy's own entry in prescription [id]. */
private fun StandInServer.ownEntry(c: Call, id: Int): Pair<Prescription, PrescPharmacy> {
    val phId = c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است")
    val p = prescriptions[id] ?: fail(404, "نسخه یافت نشد")
    val pp = p.pharmacies.firstOrNull { it.pharmacyId == phId } ?: fail(404, "نسخه یافت نشد")
    return p to pp
}

/** The entry's status config must allow [action] (config statusConfigs[].actions). */
private fun StandInServer.requireAction(pp: PrescPharmacy, action: String, message: String) {
    val sc = cfgArr("statusConfigs").map { it.asJsonObject }.firstOrNull { it.get("code")?.asInt == pp.status }
    val allowed = sc?.getAsJsonObject("actions")?.bool(action) ?: false
    if (!allowed) fail(422, message)
}

private fun StandInServer.depositAmount(depositId: Int): Int {
    if (depositId == 0) return 0
    val d = cfgArr("deposits").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == depositId } ?: fail(422, "مبلغ بیعانه نامعتبر است")
    return d.get("amount")?.asInt ?: 0
}

private fun StandInServer.answeredBy(pp: PrescPharmacy, u: User) {
    pp.respondedBy = u.fullName
    pp.respondedByUserId = u.id
}

/** Once the user chooses one pharmacy (pays it or accepts its conditions), the other open entries close. */
internal fun StandInServer.closeOthers(p: Prescription, chosen: PrescPharmacy) {
    p.pharmacies.filter { it !== chosen && (it.status in listOf(1, 7) || (it.status == 2 && !it.isDepositPaid)) }.forEach {
        it.status = 5
        notifyPharmacy(it.pharmacyId, "نسخه ${p.id} با داروخانه دیگری نهایی شد.", p.id)
    }
    p.smart = false
    p.addMorePharmaciesAfter = null
}

private fun StandInServer.cancel(c: Call, pharmacyId: Int): MockResponse {
    val p = ownPrescription(c, c.pInt("p"))
    val targets = p.pharmacies.filter { (pharmacyId == 0 || it.pharmacyId == pharmacyId) }
    if (targets.isEmpty()) fail(404, "داروخانه در این نسخه نیست")
    val cancellable = targets.filter { it.status in listOf(1, 7) || (it.status in listOf(2, 10) && !(it.isDepositPaid && (it.deposit ?: 0) > 0)) }
    if (cancellable.isEmpty()) fail(422, "امکان لغو این نسخه وجود ندارد")
    cancellable.forEach {
        it.status = 6
        notifyPharmacy(it.pharmacyId, "نسخه ${p.id} توسط کاربر لغو شد.", p.id)
    }
    if (p.pharmacies.all { it.status == 6 }) { p.smart = false; p.addMorePharmaciesAfter = null }
    changed(p, c.me)
    return ok(mapOf("message" to "لغو شد"))
}

/** The prescription's status, from its entries. */
internal fun statusOf(p: Prescription): Int {
    val s = p.pharmacies.map { it.status }
    return when {
        3 in s -> 3
        10 in s -> 10
        2 in s -> 2
        7 in s -> 7
        1 in s -> 1
        8 in s -> 8
        s.isNotEmpty() && s.all { it == 6 } -> 6
        4 in s && s.all { it in listOf(4, 6) } -> 4
        else -> 5
    }
}

/**
 * Tells the hub that prescription [p] was handled: "<pharmacyId>_PRESC_DETAILS" goes to every
 * pharmacy of the prescription except the one that acted (its own screen closes by itself).
 */
internal fun StandInServer.changed(p: Prescription, actor: User?) {
    p.pharmacies.map { it.pharmacyId }.distinct().filter { it != actor?.pharmacyId }
        .forEach { hubSend("${it}_PRESC_DETAILS", p.id.toString()) }
}

/** Deadlines, checked before every request: answers, payments and smart-mode loops. */
internal fun StandInServer.tick() {
    val t = now()
    for (p in prescriptions.values) {
        var moved = false
        for (pp in p.pharmacies) {
            if (pp.status == 1 && (pp.pharmacyAnswerExpireDate ?: Long.MAX_VALUE) < t) { pp.status = 9; moved = true }
            if (pp.status == 7 && (pp.userAnswerExpireDate ?: Long.MAX_VALUE) < t) { pp.status = 5; moved = true }
            if (pp.status in listOf(2, 10) && !pp.isDepositPaid && (pp.deliverExpireTime ?: Long.MAX_VALUE) < t) { pp.status = 5; moved = true }
        }
        val after = p.addMorePharmaciesAfter
        if (p.smart && after != null && after < t && p.pharmacies.none { it.status in listOf(2, 3, 7, 10) }) {
            addNearest(p, cfgInt("smartPrescrptionPharmaciesCount", 2))
            p.addMorePharmaciesAfter = t + cfgInt("smartPrescriptionNextLoopMinutes", 10) * 60_000L
            moved = true
        }
        if (moved) changed(p, null)
    }
    for (o in orders.values) if (o.statusId == 1 && o.createDate + storePaymentTimeOutMinutes * 60_000L < t) {
        // Not paid in time: cancelled, and its items go back to the pharmacy's stock.
        o.statusId = 5
        o.lines.forEach { l -> pharmacyStuffs[l.pharmacyStuffId]?.let { it.quantity += l.quantity } }
    }
}

// ---------------------------------------------------------------- JSON

/** PrescriptionListResponse.PrescriptionItem; a pharmacy ([forPharmacy]) sees only its own entry. */
internal fun StandInServer.prescriptionJson(p: Prescription, forPharmacy: Int?): Map<String, Any?> {
    val user = users[p.userId]
    val entries = if (forPharmacy != null) p.pharmacies.filter { it.pharmacyId == forPharmacy } else p.pharmacies
    val chosen = p.pharmacies.firstOrNull { it.status in listOf(2, 3, 10) }
    val fromLat = p.deliverLat ?: p.selectedLat ?: user?.let { cities[it.countryDivisionID]?.lat }
    val fromLng = p.deliverLng ?: p.selectedLng ?: user?.let { cities[it.countryDivisionID]?.lng }
    val meters = chosen?.let { ch -> pharmacies[ch.pharmacyId]?.let { ph -> if (fromLat != null && fromLng != null) distanceM(fromLat, fromLng, ph.lat, ph.lng) else 0 } } ?: 0
    val first = entries.firstOrNull()
    return linkedMapOf(
        "pharmaciesCount" to p.pharmacies.size,
        "categoryID" to null,
        "smartData" to if (p.smart || p.selectedLat != null) linkedMapOf(
            "rejectedCount" to p.pharmacies.count { it.status == 4 },
            "visitedCount" to p.visits.size,
            "waitingCount" to p.pharmacies.count { it.status == 1 }) else null,
        "badges" to p.badges.map { linkedMapOf("imagePath" to it.first, "organName" to it.second) },
        "categoryName" to null,
        "addMorePharmaciesAfter" to fmt(p.addMorePharmaciesAfter),
        "createDate" to fmt(p.createDate),
        "deliverDate" to fmt(p.deliverDate),
        "deliverExpireTime" to fmt((chosen ?: first)?.deliverExpireTime),
        "pharmacyAnswerExpireDate" to fmt(first?.pharmacyAnswerExpireDate),
        "pharmacyConditionalConfirmDate" to fmt(entries.firstOrNull { it.conditionalConfirmDate != null }?.conditionalConfirmDate),
        "pharmacyConfirmDate" to fmt(entries.firstOrNull { it.confirmDate != null }?.confirmDate),
        "userAnswerExpireDate" to fmt(entries.firstOrNull { it.userAnswerExpireDate != null }?.userAnswerExpireDate),
        "description" to p.description,
        "fname" to (user?.fName ?: ""),
        "gender" to if (user?.gender != false) 1 else 0,
        "organSupportPercentage" to null,
        "id" to p.id,
        "isPwa" to p.isPwa,
        "lname" to (user?.lName ?: ""),
        "nationalCode" to (user?.nationalCode ?: ""),
        "otc" to p.otc,
        "prescriptionImages" to p.images.map { it.name },
        "prescriptionIndexes" to emptyList<Any>(),
        "prescriptionPharmacies" to entries.map { entryJson(it) },
        "qrCode" to if (forPharmacy == null) p.qrCode else null,
        "status" to if (forPharmacy != null && first != null) first.status else statusOf(p),
        "userName" to (user?.userName ?: ""),
        "patient" to linkedMapOf("name" to (user?.fullName ?: "")),
        "pharmaciesConditions" to p.conditions.filter { cond -> entries.any { it.id == cond.prescriptionPharmacyId } }.map { cond ->
            linkedMapOf("acceptedByUser" to cond.acceptedByUser, "acceptedDate" to fmt(cond.acceptedDate), "answerExpireDate" to fmt(cond.answerExpireDate),
                "condition" to cond.condition, "createDate" to fmt(cond.createDate), "id" to cond.id, "prescriptionId" to cond.prescriptionId,
                "prescriptionPharmacyId" to cond.prescriptionPharmacyId)
        },
        "pharmacyVisits" to p.visits.map { v -> linkedMapOf("count" to v.count, "lastVisit" to fmtMs(v.lastVisit), "name" to v.name, "userId" to v.userId) },
        "overallDistanceMeter" to meters,
        "overallDistanceMinute" to meters / 400,
        "prescriptionMeta" to linkedMapOf(
            "addMorePharmaciesAfter" to fmt(p.addMorePharmaciesAfter), "canSendSms" to true, "createDate" to fmt(p.createDate),
            "deliverAddress" to p.deliverAddress, "deliverLat" to p.deliverLat, "deliverLng" to p.deliverLng,
            "deliverRequested" to p.deliverRequested, "ignoreSmartSearch" to !p.smart, "organCaseHospitalized" to false,
            "prescriptionId" to p.id, "selectedLat" to p.selectedLat, "selectedLng" to p.selectedLng)
    )
}

private fun StandInServer.entryJson(pp: PrescPharmacy): Map<String, Any?> {
    val ph = pharmacies[pp.pharmacyId]
    val city = ph?.let { cities[it.cityId] }
    return linkedMapOf(
        "id" to pp.id,
        "conditionalConfirmDate" to fmt(pp.conditionalConfirmDate),
        "confirmDate" to fmt(pp.confirmDate),
        "deliverExpireTime" to fmt(pp.deliverExpireTime),
        "userAnswerExpireDate" to fmt(pp.userAnswerExpireDate),
        "deposit" to pp.deposit,
        "insuranceReason" to pp.insuranceReason,
        "isDepositPaid" to pp.isDepositPaid,
        "refunded" to pp.refunded,
        "refundedBy" to pp.refundedBy,
        "meta" to (ph?.timeSheet ?: emptyList<TimeSheet>()).map { ts ->
            linkedMapOf("address" to ph!!.address, "addressId" to ph.id, "allDay" to ts.allDay, "cityDivisionId" to ph.cityId,
                "countryDivisionId" to (city?.provinceId ?: 0), "fromDate" to ts.fromDate, "fromTime" to ts.fromTime, "id" to ts.pharmacyTimeSheetId,
                "locationLat" to ph.lat, "locationLng" to ph.lng, "open" to ts.open, "toDate" to ts.toDate, "toTime" to ts.toTime,
                "sunday" to ts.sunday, "monday" to ts.monday, "tuesday" to ts.tuesday, "wednesday" to ts.wednesday,
                "thursday" to ts.thursday, "friday" to ts.friday, "saturday" to ts.saturday)
        },
        "name" to (ph?.name ?: ""),
        "pharmacyAnswerExpireDate" to fmt(pp.pharmacyAnswerExpireDate),
        "pharmacyId" to pp.pharmacyId,
        "pharmacyService" to (ph?.pharmacyService ?: ""),
        "pharmacyType" to (ph?.pharmacyType ?: ""),
        "phone1" to (ph?.phone1 ?: ""),
        "respondedBy" to pp.respondedBy,
        "rejectDescription" to pp.rejectDescription,
        "status" to pp.status
    )
}

/** Great-circle distance in metres. */
internal fun distanceM(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Int {
    val r = 6371000.0
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2)
    return (2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))).toInt()
}
