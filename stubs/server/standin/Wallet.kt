// Stand-in for the app's REST server (not served): the wallet. Credit is in rial; every change is
// recorded as a transaction. Online payments go through this server's portal page (/pay/{id}),
// which completes them (or the test accessor StandInServer.completePayment).
package standin


internal fun StandInServer.walletRoutes() {
    route("GET", "wallet/transactions") { c ->
        val count = (c.qInt("count") ?: 50).coerceIn(1, 1000)
        val page = c.qInt("page") ?: 0
        if (page < 0) fail(400, "شماره صفحه نامعتبر است")
        val phId = c.me.pharmacyId
        val rows = transactions.filter { if (phId != null) it.pharmacyId == phId && it.userId == null else it.userId == c.me.id }
            .sortedByDescending { it.id }
        ok(rows.drop(page * count).take(count).map { transactionJson(it, rows.size) })
    }
    route("POST", "wallet/use-coupon") { c ->
        val o = c.obj()
        val code = o.str("code")?.trim().orEmpty()
        if (code.isEmpty()) fail(400, "کد تخفیف را وارد کنید")
        val cp = coupons.values.firstOrNull { it.code.equals(code, true) } ?: fail(404, "کد تخفیف نامعتبر است")
        val t = now()
        if (t < (parseDate(cp.startDate) ?: 0) || t > (parseDate(cp.finishDate) ?: Long.MAX_VALUE)) fail(422, "مهلت استفاده از این کد به پایان رسیده است")
        if (c.me.id in cp.usedBy) fail(422, "شما قبلا از این کد استفاده کرده اید")
        if (cp.usedBy.size >= cp.maxUsageCount) fail(422, "ظرفیت استفاده از این کد تکمیل شده است")
        val u = c.me
        if (o.bool("use") != false) {
            cp.usedBy += u.id
            u.credit += cp.amount
            transactions += Transaction(nextId("transaction"), userId = u.id, amount = cp.amount, description = "کد تخفیف ${cp.code}",
                dateTime = t, couponId = cp.id, totalUserCredit = u.credit)
        }
        ok(linkedMapOf("amount" to cp.amount, "code" to cp.code, "couponUsages" to cp.usedBy.size, "finishDate" to cp.finishDate,
            "id" to cp.id, "maxUsageCount" to cp.maxUsageCount, "startDate" to cp.startDate,
            "transactions" to transactions.filter { it.couponId == cp.id && it.userId == u.id }.map { transactionJson(it, 1) }))
    }
    route("POST", "wallet/request-payment") { c ->
        val o = c.obj()
        val account = o.int("accountId") ?: fail(400, "درگاه پرداخت را انتخاب کنید")
        val amount = o.int("amount") ?: fail(400, "مبلغ را وارد کنید")
        if (amount < 10_000) fail(422, "حداقل مبلغ شارژ ۱۰۰۰ تومان است")
        ok(mapOf("url" to startPayment(c.me, account, amount, "CREDIT", 0)))
    }
    route("POST", "wallet/prescription-payment") { c ->
        val o = c.obj()
        val ppId = o.int("pharmacyId", "prescriptionPharmacyId", "prescPharmacyId") ?: fail(400, "داروخانه را مشخص کنید")
        val isCredit = o.bool("isCredit") ?: true
        val portal = o.int("depositCode", "accountId") ?: 0
        val u = c.me
        val mine = prescriptions.values.filter { it.userId == u.id }
        // pharmacyId is the entry's id (PrescriptionPharmacy.id); a pharmacy's own id is taken too.
        val p = mine.firstOrNull { pr -> pr.pharmacies.any { it.id == ppId } }
            ?: mine.firstOrNull { pr -> pr.pharmacies.any { it.pharmacyId == ppId && it.status in listOf(2, 10) && !it.isDepositPaid } }
            ?: fail(404, "نسخه یافت نشد")
        val pp = p.pharmacies.firstOrNull { it.id == ppId } ?: p.pharmacies.first { it.pharmacyId == ppId && it.status in listOf(2, 10) && !it.isDepositPaid }
        val deposit = pp.deposit ?: 0
        if (pp.status !in listOf(2, 10) || pp.isDepositPaid || deposit <= 0) fail(422, "بیعانه‌ای برای پرداخت وجود ندارد")
        if (isCredit || portal == 0) {
            if (u.credit < deposit) fail(422, "موجودی کیف پول شما ناکافی می‌باشد.")
            payDeposit(u, p, pp, null)
            ok(mapOf("url" to ""))
        } else ok(mapOf("url" to startPayment(u, portal, deposit, "DEPOSIT", pp.id)))
    }
}

internal fun StandInServer.transactionJson(t: Transaction, total: Int): Map<String, Any?> = linkedMapOf(
    "account" to t.accountId?.let { id -> cfgArr("portals").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == id }?.get("name")?.asString },
    "accountId" to t.accountId,
    "amount" to t.amount,
    "coupon" to t.couponId?.let { coupons[it]?.code },
    "couponId" to t.couponId,
    "dateTime" to fmt(t.dateTime),
    "description" to t.description,
    "id" to t.id,
    "onlinePayment" to t.onlinePaymentId?.let { payments[it]?.let { p -> linkedMapOf("id" to p.id, "amount" to p.amount, "state" to p.state) } },
    "onlinePaymentId" to t.onlinePaymentId,
    "pharmacyId" to (t.pharmacyId ?: 0),
    "prescriptionId" to t.prescriptionId,
    "totalAcountCredit" to null,
    "totalCount" to total,
    "totalPharmacyCredit" to t.totalPharmacyCredit,
    "totalUserCredit" to t.totalUserCredit,
    "userId" to t.userId,
    "pharmacyMetaInfo" to t.pharmacyMetaInfo
)

/** A pending online payment; the answer is the portal URL the app opens in the browser. */
internal fun StandInServer.startPayment(u: User, account: Int, amount: Int, kind: String, target: Int): String {
    val portal = cfgArr("portals").map { it.asJsonObject }.firstOrNull { it.get("id")?.asInt == account }
    if (portal == null || account == 0) fail(422, "درگاه پرداخت نامعتبر است")
    val pay = Payment(nextId("payment"), u.id, account, amount, kind, target, "PENDING", now())
    payments[pay.id] = pay
    return "${url}pay/${pay.id}"
}

/** The portal's verdict: the amount is charged to the portal (credited, then spent on the target). */
internal fun StandInServer.settlePayment(pay: Payment, ok: Boolean): Payment {
    if (pay.state != "PENDING") return pay
    if (!ok) { pay.state = "CANCELLED"; return pay }
    val u = users[pay.userId] ?: return pay.also { it.state = "FAILED" }
    pay.state = "PAID"
    u.credit += pay.amount
    transactions += Transaction(nextId("transaction"), userId = u.id, amount = pay.amount, description = "افزایش اعتبار (پرداخت آنلاین)",
        dateTime = now(), onlinePaymentId = pay.id, accountId = pay.accountId, totalUserCredit = u.credit)
    when (pay.kind) {
        "DEPOSIT" -> {
            val p = prescriptions.values.firstOrNull { pr -> pr.pharmacies.any { it.id == pay.targetId } }
            val pp = p?.pharmacies?.first { it.id == pay.targetId }
            if (p != null && pp != null && pp.status in listOf(2, 10) && !pp.isDepositPaid) payDeposit(u, p, pp, pay.id)
        }
        "ORDER" -> orders[pay.targetId]?.let { o -> if (o.statusId == 1 && u.credit >= o.total) payOrder(u, o, pay.id) }
    }
    return pay
}

/** Pays [pp]'s deposit from the user's credit; it is locked in the pharmacy's credit until delivery. */
internal fun StandInServer.payDeposit(u: User, p: Prescription, pp: PrescPharmacy, paymentId: Int?) {
    val deposit = pp.deposit ?: 0
    val ph = pharmacies[pp.pharmacyId]!!
    u.credit -= deposit
    pp.isDepositPaid = true
    ph.credit += deposit
    ph.lockedDeposits += deposit
    transactions += Transaction(nextId("transaction"), userId = u.id, amount = -deposit, description = "پرداخت بیعانه نسخه ${p.id}",
        dateTime = now(), prescriptionId = p.id, onlinePaymentId = paymentId, totalUserCredit = u.credit, pharmacyId = ph.id)
    transactions += Transaction(nextId("transaction"), pharmacyId = ph.id, amount = deposit, description = "بیعانه نسخه ${p.id}",
        dateTime = now(), prescriptionId = p.id, totalPharmacyCredit = ph.credit, pharmacyMetaInfo = "بلوکه شده")
    closeOthers(p, pp)
    notifyPharmacy(ph.id, "بیعانه نسخه ${p.id} پرداخت شد.", p.id)
    notifyUser(u.id, "بیعانه نسخه ${p.id} پرداخت شد. کد تحویل: ${p.qrCode}", p.id)
    changed(p, u)
}

/** Pays store order [o] from the user's credit. */
internal fun StandInServer.payOrder(u: User, o: Order, paymentId: Int?) {
    val total = o.total
    u.credit -= total
    val t = Transaction(nextId("transaction"), userId = u.id, amount = -total, description = "پرداخت سفارش ${o.id}",
        dateTime = now(), orderId = o.id, onlinePaymentId = paymentId, totalUserCredit = u.credit, pharmacyId = o.pharmacyId)
    transactions += t
    val ph = pharmacies[o.pharmacyId]
    if (ph != null) {
        ph.credit += total
        val pt = Transaction(nextId("transaction"), pharmacyId = ph.id, amount = total, description = "فروش سفارش ${o.id}",
            dateTime = now(), orderId = o.id, totalPharmacyCredit = ph.credit)
        transactions += pt
        o.pharmacyTransactionId = pt.id
        notifyPharmacy(ph.id, "سفارش ${o.id} پرداخت شد.", null)
    }
    o.statusId = 2
    o.payTransactionId = t.id
    o.paymentAmount = total
    o.qrCode = "${o.id}S${1000 + random.nextInt(9000)}"
    notifyUser(u.id, "سفارش ${o.id} پرداخت شد.", null)
}
