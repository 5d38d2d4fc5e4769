// Stand-in for the app's REST server (not served): the store (tags, dashboard, products with a
// price per pharmacy, orders and their payment). Store order statuses: 1 waiting for payment,
// 2 paid, 3 delivered, 4 sent, 5 cancelled (not paid in time).
package standin

import okhttp3.mockwebserver.MockResponse

private val ORDER_STATUS = mapOf(
    1 to ("waiting-payment" to "در انتظار پرداخت"), 2 to ("paid" to "پرداخت شده"), 3 to ("delivered" to "تحویل شده"),
    4 to ("sent" to "ارسال شده"), 5 to ("cancelled" to "لغو شده")
)

internal fun StandInServer.storeRoutes() {
    route("GET", "store/tag") { _ -> ok(storeTags.values.sortedBy { it.listOrder }.map { tagJson(it) }) }
    route("GET", "store/dashboard/config") { _ ->
        val groups = storeTags.values.filter { it.showInDashboard }.sortedBy { it.listOrder }.map { tag ->
            stuffs.values.filter { tag.id in it.tags }.map { s ->
                linkedMapOf("createDate" to s.createDate, "id" to tag.id * 1000 + s.id, "stuff" to stuffJson(s, false), "stuffId" to s.id,
                    "tagId" to tag.id, "tagInfo" to listOf(tagJson(tag)))
            }
        }.filter { it.isNotEmpty() }
        ok(linkedMapOf(
            "paymentTimeOut" to storePaymentTimeOutMinutes,
            "products" to groups,
            "slider" to cfgArr("homeSliders").let { gson.fromJson(gson.toJson(it).replace("{BASE}", url), List::class.java) },
            "orderTerms" to storeOrderTerms.map { mapOf("title" to it) }
        ))
    }
    route("GET", "store/stuff") { c ->
        val page = c.qInt("page") ?: 0
        val limit = (c.qInt("limit") ?: 10).coerceIn(1, 100)
        if (page < 0) fail(400, "شماره صفحه نامعتبر است")
        val tag = c.qInt("tag")?.takeIf { it != 0 }
        if (tag != null && storeTags[tag] == null) fail(404, "دسته یافت نشد")
        val q = c.q("q")?.trim().orEmpty()
        val found = stuffs.values.filter { s ->
            (tag == null || tag in s.tags) &&
                (q.isEmpty() || s.faName.contains(q, true) || s.enName.contains(q, true) || s.description.contains(q, true))
        }
        ok(found.drop(page * limit).take(limit).map { s ->
            val offers = offersOf(s)
            linkedMapOf("description" to s.description, "enName" to s.enName, "faName" to s.faName, "id" to s.id, "images" to s.images,
                "maxPrice" to (offers.maxOfOrNull { it.price } ?: 0), "minPrice" to (offers.minOfOrNull { it.price } ?: 0),
                "pharmaciesCount" to offers.size, "quantity" to offers.sumOf { it.quantity },
                "tags" to s.tags.map { linkedMapOf("id" to s.id * 1000 + it, "tagId" to it) }, "thumbnail" to s.thumbnail,
                "totalCount" to found.size)
        })
    }
    route("GET", "store/stuff/{id}") { c ->
        val s = stuffs[c.pInt("id")] ?: fail(404, "کالا یافت نشد")
        ok(stuffJson(s, true))
    }
    route("PUT", "store/orders") { c -> createOrder(c) }
    route("GET", "store/orders") { c ->
        val page = (c.qInt("page") ?: 1).coerceAtLeast(1)
        val limit = (c.qInt("limit") ?: 10).coerceIn(1, 100)
        val mine = orders.values.filter { it.userId == c.me.id }.sortedByDescending { it.id }
        ok(mine.drop((page - 1) * limit).take(limit).map { orderJson(it, mine.size) })
    }
    route("GET", "store/orders/{id}") { c -> ok(orderJson(ownOrder(c), 1)) }
    route("POST", "store/wallet/order/{id}") { c ->
        val o = ownOrder(c)
        if (o.statusId != 1) fail(422, if (o.statusId == 5) "مهلت پرداخت این سفارش به پایان رسیده است" else "این سفارش قبلا پرداخت شده است")
        if (c.me.credit < o.total) fail(422, "موجودی کیف پول شما ناکافی می‌باشد.")
        payOrder(c.me, o, null)
        done("سفارش ${o.id} پرداخت شد")
    }
    route("GET", "store/wallet/order-online-payment/{id}") { c ->
        val o = ownOrder(c)
        if (o.statusId != 1) fail(422, if (o.statusId == 5) "مهلت پرداخت این سفارش به پایان رسیده است" else "این سفارش قبلا پرداخت شده است")
        val account = c.qInt("accountId") ?: fail(400, "درگاه پرداخت را انتخاب کنید")
        ok(mapOf("message" to startPayment(c.me, account, o.total, "ORDER", o.id)))
    }
}

private fun StandInServer.ownOrder(c: Call): Order {
    val o = orders[c.pInt("id")] ?: fail(404, "سفارش یافت نشد")
    if (o.userId != c.me.id) fail(404, "سفارش یافت نشد")
    return o
}

private fun StandInServer.offersOf(s: Stuff) = pharmacyStuffs.values.filter { it.stuffId == s.id && it.quantity > 0 }

private fun StandInServer.tagJson(t: StoreTag): Map<String, Any?> = linkedMapOf(
    "createDate" to t.createDate, "deletedDate" to null, "enName" to t.enName, "faName" to t.faName, "id" to t.id,
    "imagePath" to b(t.imagePath), "listOrder" to t.listOrder, "showAsSpecial" to t.showAsSpecial,
    "showInDashboard" to t.showInDashboard, "totalStuff" to stuffs.values.count { t.id in it.tags }
)

/** StoreProductDetails (and StoreConfig.Product.Stuff); [withOffers] adds each pharmacy's price. */
internal fun StandInServer.stuffJson(s: Stuff, withOffers: Boolean): Map<String, Any?> {
    val offers = offersOf(s)
    return linkedMapOf(
        "createDate" to s.createDate, "deletedDate" to null, "description" to s.description, "enName" to s.enName, "faName" to s.faName,
        "id" to s.id, "imageCount" to s.images.split(',').count { it.isNotBlank() }, "images" to s.images,
        "maxPrice" to (offers.maxOfOrNull { it.price } ?: 0), "minPrice" to (offers.minOfOrNull { it.price } ?: 0),
        "pharmaciesCount" to offers.size, "quantity" to offers.sumOf { it.quantity },
        "storePharmacyStuffs" to if (withOffers) offers.map { offerJson(it) } else emptyList<Any>(),
        "tags" to s.tags, "thumbnail" to s.thumbnail, "totalCount" to 1
    )
}

private fun StandInServer.offerJson(o: PharmacyStuff): Map<String, Any?> {
    val ph = pharmacies[o.pharmacyId]
    return linkedMapOf(
        "clubPrice" to o.clubPrice, "createDate" to o.createDate, "id" to o.id, "modifiedDate" to o.modifiedDate,
        "pharmacy" to linkedMapOf("id" to o.pharmacyId, "name" to (ph?.name ?: ""), "pharmacyService" to (ph?.pharmacyService ?: ""),
            "phone1" to (ph?.phone1 ?: ""), "rate" to (ph?.rate ?: 0.0), "rateCount" to (ph?.rateCount ?: 0)),
        "comment" to o.comment, "pharmacyId" to o.pharmacyId, "price" to o.price, "quantity" to o.quantity, "stuffId" to o.stuffId,
        "cartQuantity" to null, "orderProductDetails" to null
    )
}

private fun StandInServer.createOrder(c: Call): MockResponse {
    val u = c.me
    val lines = c.arr().map { e ->
        val o = if (e.isJsonObject) e.asJsonObject else fail(400, "فهرست سفارش نامعتبر است")
        val offer = pharmacyStuffs[o.int("id") ?: fail(400, "کالا مشخص نیست")] ?: fail(404, "کالا یافت نشد")
        val qty = o.int("quantity") ?: fail(400, "تعداد مشخص نیست")
        if (qty < 1) fail(400, "تعداد نامعتبر است")
        if (qty > offer.quantity) fail(422, "موجودی ${stuffs[offer.stuffId]?.faName ?: "کالا"} کافی نیست")
        offer to qty
    }
    if (lines.isEmpty()) fail(400, "سبد خرید خالی است")
    val pharmacyIds = lines.map { it.first.pharmacyId }.distinct()
    if (pharmacyIds.size > 1) fail(422, "هر سفارش فقط از یک داروخانه می‌تواند باشد")
    val deliver = c.q("deliver").toBoolean()
    val address = c.q("dAddress")?.trim().orEmpty()
    val points = c.q("dPoints")?.trim().orEmpty()
    if (deliver && address.isEmpty()) fail(400, "آدرس تحویل را وارد کنید")
    val club = u.clubs.any { it.pharmacyId == pharmacyIds[0] }
    val order = Order(nextId("order"), u.id, pharmacyIds[0], 1, now(), null, deliver, if (deliver) address else null, if (deliver) points else "")
    lines.forEach { (offer, qty) ->
        val fromClub = club && offer.clubPrice in 1 until offer.price
        order.lines += OrderLine(nextId("orderLine"), offer.id, offer.stuffId, qty, if (fromClub) offer.clubPrice else offer.price, fromClub)
        offer.quantity -= qty
    }
    orders[order.id] = order
    return ok(linkedMapOf("message" to "سفارش ${order.id} ثبت شد، لطفا آن را پرداخت کنید.", "type" to order.id))
}

private fun StandInServer.orderJson(o: Order, total: Int): Map<String, Any?> {
    val st = ORDER_STATUS[o.statusId] ?: ("unknown" to "نامشخص")
    return linkedMapOf(
        "createDate" to fmt(o.createDate), "deliverAddress" to o.deliverAddress, "deliverDate" to fmt(o.deliverDate),
        "deliverLocationPoint" to o.deliverLocationPoint, "deliveryRequested" to o.deliveryRequested, "id" to o.id,
        "payTransactionId" to o.payTransactionId, "paymentAmount" to o.paymentAmount, "pharmacyId" to o.pharmacyId,
        "pharmacyTransactionId" to o.pharmacyTransactionId, "pharmacyUserId" to users.values.firstOrNull { it.pharmacyId == o.pharmacyId }?.id,
        "qrCode" to o.qrCode, "refundTransactionId" to o.refundTransactionId, "statusId" to o.statusId,
        "storeOrderStatus" to linkedMapOf("enName" to st.first, "faName" to st.second, "id" to o.statusId),
        "storeOrderStuffs" to o.lines.map { l ->
            linkedMapOf("fromClub" to l.fromClub, "id" to l.id, "orderId" to o.id, "pharmacyId" to o.pharmacyId,
                "pharmacyStuff" to (pharmacyStuffs[l.pharmacyStuffId]?.let { offerJson(it) }), "pharmacyStuffId" to l.pharmacyStuffId,
                "priceSnapshot" to l.priceSnapshot, "quantity" to l.quantity, "stuffId" to l.stuffId,
                "storeStuff" to stuffs[l.stuffId]?.let { stuffJson(it, false) })
        },
        "totalCount" to total, "userId" to o.userId
    )
}
