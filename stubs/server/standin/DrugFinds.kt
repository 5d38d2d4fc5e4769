// Stand-in for the app's REST server (not served): drug finding. A user asks for a drug (its
// deposit, config drugFindDeposit, is taken from the credit), pharmacies answer with a bid, and
// the user may cancel (the deposit comes back). Codes (config drugFindStatusConfigs): 1 waiting,
// 2 answered by a pharmacy, 3 cancelled by the user.
package standin

internal fun StandInServer.drugFindRoutes() {
    route("GET", "drug-find/types") { _ ->
        ok(drugTypes.values.map { linkedMapOf("EnName" to it.enName, "FaName" to it.faName, "ID" to it.id) })
    }
    route("POST", "drug-find") { c ->
        val u = c.me
        if (u.pharmacyId != null) fail(403, "حساب داروخانه امکان ثبت درخواست دارو ندارد")
        val o = c.obj()
        val name = o.str("Name")?.trim().orEmpty()
        if (name.isEmpty()) fail(400, "نام دارو را وارد کنید")
        val type = o.int("DrugType") ?: fail(400, "نوع دارو را انتخاب کنید")
        if (drugTypes[type] == null) fail(422, "نوع دارو نامعتبر است")
        val deposit = cfgInt("drugFindDeposit", 0)
        if (u.credit < deposit) fail(422, "موجودی کیف پول شما ناکافی می‌باشد.")
        val d = DrugFind(nextId("drugFind"), u.id, name, o.str("Dose")?.trim().orEmpty(), o.str("Description")?.trim().orEmpty(),
            type, o.bool("HasPrescription") ?: false, 1, deposit, now())
        drugFinds[d.id] = d
        if (deposit > 0) {
            u.credit -= deposit
            transactions += Transaction(nextId("transaction"), userId = u.id, amount = -deposit, description = "بیعانه درخواست دارو ${d.id}",
                dateTime = now(), totalUserCredit = u.credit)
        }
        pharmacies.values.filter { it.cityId == u.countryDivisionID }.forEach { notifyPharmacy(it.id, "درخواست جدید دارو: $name", null) }
        done("درخواست شما ثبت شد")
    }
    route("POST", "drug-find/getList") { c ->
        val o = c.obj()
        val page = o.int("Page") ?: 0
        if (page < 0) fail(400, "شماره صفحه نامعتبر است")
        val statuses = (o.str("Status") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
        val phId = c.me.pharmacyId
        val rows = drugFinds.values.filter { d ->
            (if (phId != null) true else d.userId == c.me.id) && (statuses.isEmpty() || d.status in statuses)
        }.sortedByDescending { it.id }
        ok(rows.drop(page * 10).take(10).map { d ->
            linkedMapOf("createdBy" to d.userId, "createdDate" to fmt(d.createdDate), "deletedBy" to d.deletedBy, "deletedDate" to fmt(d.deletedDate),
                "description" to d.description, "dose" to d.dose, "drugType" to d.drugType, "id" to d.id, "name" to d.name,
                "patient" to patientJson(d), "pharmaciesResponses" to d.bids.map { bidJson(it) }, "resposeCount" to d.bids.size,
                "status" to d.status, "totalCount" to rows.size)
        })
    }
    route("GET", "drug-find/{id}") { c ->
        val d = visibleRequest(c)
        val phId = c.me.pharmacyId
        ok(linkedMapOf(
            "createdBy" to d.userId, "createdDate" to fmt(d.createdDate), "deletedBy" to d.deletedBy?.toString(), "deletedDate" to fmt(d.deletedDate),
            "description" to d.description, "dose" to d.dose, "drugType" to d.drugType, "id" to d.id, "depositAmount" to d.depositAmount,
            "pharmacyId" to phId, "prescriptionId" to null, "name" to d.name, "patient" to patientJson(d),
            "pharmaciesResponses" to (if (phId != null) d.bids.filter { it.pharmacyId == phId } else d.bids).map { bidJson(it) },
            "resposeCount" to d.bids.size, "status" to d.status, "hasPrescription" to d.hasPrescription
        ))
    }
    route("DELETE", "drug-find/cancel/{id}") { c ->
        val d = drugFinds[c.pInt("id")] ?: fail(404, "درخواست یافت نشد")
        if (d.userId != c.me.id) fail(404, "درخواست یافت نشد")
        if (d.status !in listOf(1, 2)) fail(422, "این درخواست قابل لغو نیست")
        d.status = 3
        d.deletedDate = now()
        d.deletedBy = c.me.id
        if (d.depositAmount > 0) {
            c.me.credit += d.depositAmount
            transactions += Transaction(nextId("transaction"), userId = c.me.id, amount = d.depositAmount, description = "بازگشت بیعانه درخواست دارو ${d.id}",
                dateTime = now(), totalUserCredit = c.me.credit)
        }
        done("درخواست لغو شد")
    }
    route("POST", "drug-find/set-bid/{id}") { c ->
        val phId = c.me.pharmacyId ?: fail(403, "این بخش مخصوص داروخانه است")
        val d = drugFinds[c.pInt("id")] ?: fail(404, "درخواست یافت نشد")
        if (d.status !in listOf(1, 2)) fail(422, "این درخواست بسته شده است")
        if (d.bids.any { it.pharmacyId == phId }) fail(422, "شما قبلا به این درخواست پاسخ داده اید")
        val text = c.obj().str("Description")?.trim().orEmpty()
        if (text.isEmpty()) fail(400, "توضیحات پاسخ را وارد کنید")
        d.bids += Bid(nextId("bid"), d.id, phId, c.me.id, text, now())
        d.status = 2
        notifyUser(d.userId, "${pharmacies[phId]?.name} به درخواست دارو «${d.name}» پاسخ داد.", null)
        done("پاسخ شما ثبت شد")
    }
}

private fun StandInServer.visibleRequest(c: Call): DrugFind {
    val d = drugFinds[c.pInt("id")] ?: fail(404, "درخواست یافت نشد")
    if (d.userId != c.me.id && c.me.pharmacyId == null) fail(404, "درخواست یافت نشد")
    return d
}

private fun StandInServer.patientJson(d: DrugFind): Map<String, Any?> {
    val u = users[d.userId]
    return linkedMapOf("cell" to (u?.userName ?: ""), "id" to d.userId, "isPharmacy" to false, "name" to (u?.fullName ?: ""), "pharmacyId" to null)
}

private fun StandInServer.bidJson(b: Bid): Map<String, Any?> = linkedMapOf(
    "createBy" to b.createBy, "createdDate" to fmt(b.createdDate), "deletedBy" to null, "deletedDate" to null,
    "description" to b.description, "id" to b.id, "pharmacyID" to b.pharmacyId, "pharmacyName" to (pharmacies[b.pharmacyId]?.name ?: ""),
    "requestID" to b.requestId
)
