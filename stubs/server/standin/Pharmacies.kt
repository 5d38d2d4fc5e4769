// Stand-in for the app's REST server (not served): pharmacies (lists, nearby, details), the
// pharmacy owner's dashboard statistics, tags, IBAN, checkout requests and SMS invites.
package standin

import java.util.Calendar
import okhttp3.mockwebserver.MockResponse

internal fun StandInServer.pharmacyRoutes() {
    route("GET", "pharmacies") { c ->
        val cityId = c.q("IdCity")?.trim()?.toIntOrNull() ?: fail(400, "شهر را مشخص کنید")
        val city = cities[cityId] ?: fail(404, "شهر یافت نشد")
        val tag = c.qInt("Tags")?.takeIf { it != 0 }
        val refIds = c.me.clubs.filter { it.referral }.map { it.pharmacyId }
        ok(pharmacies.values.filter { it.cityId == cityId && (tag == null || tag in it.tags) }
            .sortedWith(compareBy({ it.id !in refIds }, { distanceM(city.lat, city.lng, it.lat, it.lng) }))
            .map { pharmacyJson(it, city.lat, city.lng) })
    }
    route("GET", "pharmacies/nearby") { c ->
        val lat = c.q("Lat")?.trim()?.toDoubleOrNull() ?: fail(400, "موقعیت نامعتبر است")
        val lng = c.q("Lng")?.trim()?.toDoubleOrNull() ?: fail(400, "موقعیت نامعتبر است")
        val opensOnly = c.q("ShowOpensOnly").toBoolean()
        val tag = c.qInt("Tags")?.takeIf { it != 0 }
        ok(pharmacies.values.filter { ph ->
            distanceM(lat, lng, ph.lat, ph.lng) <= 20_000 && (tag == null || tag in ph.tags) && (!opensOnly || isOpenNow(ph))
        }.sortedBy { distanceM(lat, lng, it.lat, it.lng) }.map { pharmacyJson(it, lat, lng) })
    }
    route("GET", "pharmacies/{id}") { c ->
        val ph = pharmacies[c.p["id"]?.trim()?.toIntOrNull() ?: fail(404, "داروخانه یافت نشد")] ?: fail(404, "داروخانه یافت نشد")
        if (c.me.pharmacyId != ph.id) ph.view++
        val city = cities[c.me.countryDivisionID]
        ok(pharmacyJson(ph, city?.lat, city?.lng))
    }
    route("PUT", "pharmacies/tags/{id}") { c -> setTag(c, true) }
    route("DELETE", "pharmacies/tags/{id}") { c -> setTag(c, false) }
    route("PUT", "pharmacies/IBAN") { c ->
        val ph = ownPharmacy(c)
        val raw = (c.q("IBAN") ?: "").replace(" ", "").uppercase()
        val iban = if (raw.startsWith("IR")) raw else "IR$raw"
        if (!Regex("^IR\\d{24}$").matches(iban)) fail(422, "شماره شبا نامعتبر است")
        ph.codeIban = iban
        done("شماره شبا ثبت شد")
    }
    route("PUT", "pharmacies/checkout") { c ->
        val ph = ownPharmacy(c)
        val free = ph.credit - ph.lockedDeposits
        if (free <= 0) fail(422, "موجودی قابل تسویه ندارید")
        if (ph.codeIban == null) fail(422, "ابتدا شماره شبا را ثبت کنید")
        val desc = c.q("description")?.trim().orEmpty()
        checkouts += CheckoutRequest(nextId("checkout"), ph.id, free, desc, now())
        ph.credit -= free
        transactions += Transaction(nextId("transaction"), pharmacyId = ph.id, amount = -free, description = "درخواست تسویه",
            dateTime = now(), totalPharmacyCredit = ph.credit)
        done("درخواست تسویه به مبلغ ${free / 10} تومان ثبت شد")
    }
    route("POST", "pharmacies/invite/send") { c ->
        val ph = ownPharmacy(c)
        val phone = checkPhone(c.q("phone"))
        if (ph.remainingSmsCount <= 0) fail(422, "اعتبار پیامک شما به پایان رسیده است")
        ph.remainingSmsCount--
        val text = "${ph.name} شما را به سنا دعوت کرده است: https://api.invite.example/cc/${ph.referralCode}"
        invites += Invite(ph.id, phone, text, now())
        println("SMS to $phone: $text")
        done("دعوت‌نامه برای $phone ارسال شد")
    }
    route("GET", "dashboard/pharmacies/{id}") { c ->
        val ph = ownPharmacy(c)
        if (c.p["id"]?.toIntOrNull() != ph.id) fail(404, "داروخانه یافت نشد")
        ok(statistics(ph))
    }
}

private fun StandInServer.ownPharmacy(c: Call): Pharmacy =
    pharmacies[c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است")] ?: fail(404, "داروخانه یافت نشد")

private fun StandInServer.setTag(c: Call, on: Boolean): MockResponse {
    val ph = ownPharmacy(c)
    val id = c.pInt("id")
    val tag = cfgArr("pharmacyTags").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == id } ?: fail(404, "برچسب یافت نشد")
    if (on) { if (id !in ph.tags) ph.tags += id } else ph.tags.remove(id)
    return done("برچسب ${tag.get("faName")?.asString} ${if (on) "فعال" else "غیرفعال"} شد")
}

/** Whether a time sheet entry covers now (a single entry means always open, as the app reads it). */
internal fun StandInServer.isOpenNow(ph: Pharmacy): Boolean {
    if (ph.timeSheet.size == 1) return true
    val cal = Calendar.getInstance().apply { timeInMillis = now() }
    val day = cal.get(Calendar.DAY_OF_WEEK)
    val t = String.format(java.util.Locale.US, "%02d:%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND))
    return ph.timeSheet.any { ts ->
        val dayOn = when (day) {
            Calendar.SATURDAY -> ts.saturday; Calendar.SUNDAY -> ts.sunday; Calendar.MONDAY -> ts.monday
            Calendar.TUESDAY -> ts.tuesday; Calendar.WEDNESDAY -> ts.wednesday; Calendar.THURSDAY -> ts.thursday
            else -> ts.friday
        }
        ts.open && dayOn && (ts.allDay || (t > ts.fromTime && t <= ts.toTime))
    }
}

/** DetailsPharmacy; distance in metres from (lat, lng) when given. */
internal fun StandInServer.pharmacyJson(ph: Pharmacy, lat: Double?, lng: Double?): Map<String, Any?> {
    val tags = cfgArr("pharmacyTags").map { it.asJsonObject }
    return linkedMapOf(
        "address" to ph.address,
        "codeIban" to ph.codeIban,
        "id" to ph.id,
        "distance" to if (lat != null && lng != null) distanceM(lat, lng, ph.lat, ph.lng) else 0,
        "remainingSmsCount" to ph.remainingSmsCount,
        "latitude" to ph.lat,
        "longitude" to ph.lng,
        "name" to ph.name,
        "pharmacyService" to ph.pharmacyService,
        "pharmacyType" to ph.pharmacyType,
        "phone1" to ph.phone1,
        "recievedPrescriptions" to prescriptions.values.count { p -> p.pharmacies.any { it.pharmacyId == ph.id } },
        "referralCode" to ph.referralCode,
        "timeSheet" to ph.timeSheet.map { ts ->
            linkedMapOf("allDay" to ts.allDay, "friday" to ts.friday, "fromDate" to ts.fromDate, "fromTime" to ts.fromTime,
                "monday" to ts.monday, "open" to ts.open, "pharmacyTimeSheetId" to ts.pharmacyTimeSheetId, "saturday" to ts.saturday,
                "sunday" to ts.sunday, "thursday" to ts.thursday, "toDate" to ts.toDate, "toTime" to ts.toTime,
                "tuesday" to ts.tuesday, "wednesday" to ts.wednesday)
        },
        "tags" to ph.tags.mapNotNull { id ->
            tags.firstOrNull { it.get("id")?.asInt == id }?.let { t ->
                linkedMapOf("enName" to t.get("enName")?.asString, "faName" to t.get("faName")?.asString, "id" to ph.id * 100 + id, "tagId" to id)
            }
        },
        "view" to ph.view,
        "rate" to ph.rate,
        "rateCount" to ph.rateCount,
        "insurances" to ph.insurances.map { linkedMapOf("id" to it.id, "insuranceId" to it.insuranceId, "title" to it.title) },
        "pharmacyIcon" to b(ph.pharmacyIcon)
    )
}

/** StatisticModel, counted from the stored prescriptions, drug-find requests and messages. */
private fun StandInServer.statistics(ph: Pharmacy): Map<String, Any?> {
    val entries = prescriptions.values.mapNotNull { p -> p.pharmacies.firstOrNull { it.pharmacyId == ph.id }?.let { p to it } }
    val dayStart = Calendar.getInstance().apply {
        timeInMillis = now(); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    val activeCodes = cfgArr("statusConfigs").map { it.asJsonObject }.filter { it.bool("pharmacyActiveList") == true }.mapNotNull { it.int("code") }
    val byStatus = entries.groupBy { it.second.status }
    val answered = entries.filter { it.second.confirmDate != null || it.second.conditionalConfirmDate != null }
    val responseAverage = if (answered.isEmpty()) 0 else answered.map { (p, pp) ->
        (((pp.confirmDate ?: pp.conditionalConfirmDate!!) - p.createDate) / 60_000L).toInt()
    }.average().toInt()
    val employees = users.values.filter { it.pharmacyId == ph.id }.map { u ->
        linkedMapOf("active" to u.active, "cell" to u.userName, "deleted" to false, "id" to u.id,
            "answerCount" to entries.count { it.second.respondedByUserId == u.id }, "name" to u.fullName, "title" to u.title)
    }
    fun count(vararg s: Int) = entries.count { it.second.status in s }
    return linkedMapOf(
        "credit" to ph.credit,
        "lockedDeposits" to ph.lockedDeposits,
        "inboxUnreadCount" to messages.count { it.isPharmacy && it.pharmacyId == ph.id && !it.seen },
        "drugFindCount" to drugFinds.values.count { d -> d.status in listOf(1, 2) && d.bids.none { it.pharmacyId == ph.id } },
        "todayLostPrescriptions" to entries.count { (p, pp) -> pp.status in listOf(5, 9) && p.createDate >= dayStart },
        "activePrescriptionCount" to entries.count { it.second.status in activeCodes },
        "employees" to employees,
        "leaderBoard" to pharmacies.values.sortedWith(compareByDescending<Pharmacy> { it.rate }.thenByDescending { it.rateCount })
            .map { linkedMapOf("id" to it.id, "name" to it.name, "rate" to it.rate, "rateCount" to it.rateCount) },
        "statistics" to linkedMapOf(
            "rate" to ph.rate,
            "totalCustomers" to entries.map { it.first.userId }.distinct().size,
            "totalPrescriptions" to entries.size,
            "totalSubscribers" to users.values.count { u -> u.clubs.any { it.pharmacyId == ph.id } },
            "visitCount" to ph.view),
        "totalStatuses" to byStatus.entries.sortedBy { it.key }.map { linkedMapOf("count" to it.value.size, "status" to it.key) },
        "advancedReport" to linkedMapOf(
            "pharmacyID" to ph.id, "pharmacyName" to ph.name, "rate" to String.format(java.util.Locale.US, "%.1f", ph.rate), "responseAverage" to responseAverage,
            "statusAccepted" to count(2), "statusCanceled" to count(6), "statusClosed" to count(5, 9),
            "statusConditionallyAccepted" to count(7, 10), "statusDelivered" to count(3), "statusPending" to count(1),
            "statusRejected" to count(4, 8), "totalCount" to entries.size, "totalPrescriptions" to entries.size),
        "main" to pharmacyJson(ph, null, null)
    )
}
