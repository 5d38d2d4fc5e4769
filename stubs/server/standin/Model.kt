// Stand-in for the app's REST server (not served): the in-memory records of the stand-in server.
// Every class has defaults for all its properties, so Gson builds them from stubs/seed.json
// through the no-argument constructor and a missing key keeps its default.
package standin

class Province(var id: Int = 0, var name: String = "")

class City(
    var id: Int = 0,
    var provinceId: Int = 0,
    var name: String = "",
    var enName: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0
)

class TimeSheet(
    var pharmacyTimeSheetId: Int = 0,
    var allDay: Boolean = false,
    var fromDate: String = "2020-01-01T00:00:00",
    var toDate: String? = null,
    var fromTime: String = "08:00:00",
    var toTime: String = "23:00:00",
    var open: Boolean = true,
    var saturday: Boolean = true,
    var sunday: Boolean = true,
    var monday: Boolean = true,
    var tuesday: Boolean = true,
    var wednesday: Boolean = true,
    var thursday: Boolean = true,
    var friday: Boolean = true
)

class Insurance(var id: Int = 0, var insuranceId: Int = 0, var title: String = "")

class Pharmacy(
    var id: Int = 0,
    var name: String = "",
    var address: String = "",
    var cityId: Int = 0,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var phone1: String = "",
    var pharmacyService: String = "",
    var pharmacyType: String = "",
    var referralCode: String = "",
    var codeIban: String? = null,
    var tags: MutableList<Int> = mutableListOf(),
    var insurances: MutableList<Insurance> = mutableListOf(),
    var timeSheet: MutableList<TimeSheet> = mutableListOf(),
    var rate: Double = 0.0,
    var rateCount: Int = 0,
    var view: Int = 0,
    var remainingSmsCount: Int = 0,
    /** Rial; includes lockedDeposits (the dashboard shows credit - lockedDeposits as free). */
    var credit: Int = 0,
    var lockedDeposits: Int = 0,
    var logoName: String? = null,
    var pharmacyIcon: String? = null
)

class Club(var pharmacyId: Int = 0, var referral: Boolean = false, var showExpireDate: String = "")

class User(
    var id: Int = 0,
    var userName: String = "",
    var password: String? = null,
    var fName: String = "",
    var lName: String = "",
    var gender: Boolean = true,
    var nationalCode: String = "",
    var countryDivisionID: Int = 0,
    /** Rial. */
    var credit: Int = 0,
    var pharmacyId: Int? = null,
    var title: String = "",
    var score: Int = 0,
    var createDate: String = "2021-01-01T10:00:00",
    var active: Boolean = true,
    var fileName: String? = null,
    var clubs: MutableList<Club> = mutableListOf()
) {
    val fullName get() = "$fName $lName".trim()
}

class StoredFile(var name: String = "", var contentType: String = "application/octet-stream", var bytes: ByteArray = ByteArray(0))

/** One pharmacy's entry in a prescription; its status drives the prescription's own status. */
class PrescPharmacy(
    var id: Int = 0,
    var pharmacyId: Int = 0,
    var status: Int = 1,
    var deposit: Int? = null,
    var depositId: Int = 0,
    var isDepositPaid: Boolean = false,
    var refunded: Boolean = false,
    var refundedBy: String = "",
    var createDate: Long = 0,
    var confirmDate: Long? = null,
    var conditionalConfirmDate: Long? = null,
    var deliverExpireTime: Long? = null,
    var userAnswerExpireDate: Long? = null,
    var pharmacyAnswerExpireDate: Long? = null,
    var respondedBy: String? = null,
    var respondedByUserId: Int? = null,
    var rejectDescription: String? = null,
    var insuranceReason: String = "",
    var rate: Int? = null,
    var rateComment: String? = null
)

class Condition(
    var id: Int = 0,
    var prescriptionId: Int = 0,
    var prescriptionPharmacyId: Int = 0,
    var condition: String = "",
    var description: String = "",
    var createDate: Long = 0,
    var answerExpireDate: Long = 0,
    var acceptedByUser: Boolean = false,
    var acceptedDate: Long? = null
)

class Visit(var userId: Int = 0, var pharmacyId: Int = 0, var name: String = "", var count: Int = 0, var lastVisit: Long = 0)

class Prescription(
    var id: Int = 0,
    var userId: Int = 0,
    var createDate: Long = 0,
    var description: String? = null,
    var otc: String? = null,
    var images: MutableList<StoredFile> = mutableListOf(),
    var isPwa: Boolean = false,
    var isElectronic: Boolean = false,
    var selectedLat: Double? = null,
    var selectedLng: Double? = null,
    var deliverLat: Double? = null,
    var deliverLng: Double? = null,
    var deliverAddress: String? = null,
    var deliverRequested: Boolean = false,
    var smart: Boolean = false,
    var addMorePharmaciesAfter: Long? = null,
    var qrCode: String = "",
    var deliverDate: Long? = null,
    var pharmacies: MutableList<PrescPharmacy> = mutableListOf(),
    var conditions: MutableList<Condition> = mutableListOf(),
    var visits: MutableList<Visit> = mutableListOf(),
    var badges: MutableList<Pair<String, String>> = mutableListOf()
)

class Transaction(
    var id: Int = 0,
    var userId: Int? = null,
    var pharmacyId: Int? = null,
    var amount: Int = 0,
    var description: String = "",
    var dateTime: Long = 0,
    var prescriptionId: Int? = null,
    var orderId: Int? = null,
    var couponId: Int? = null,
    var onlinePaymentId: Int? = null,
    var accountId: Int? = null,
    var totalUserCredit: Int? = null,
    var totalPharmacyCredit: Int = 0,
    var pharmacyMetaInfo: String? = null
)

class Message(
    var id: Int = 0,
    var userId: Int = 0,
    var pharmacyId: Int? = null,
    var isPharmacy: Boolean = false,
    var seen: Boolean = false,
    var text: String = "",
    var prescriptionId: Int? = null,
    var pushDate: Long = 0
)

/** An online payment waiting at the stand-in portal (GET /pay/{id}). kind: CREDIT, DEPOSIT or ORDER. */
class Payment(
    var id: Int = 0,
    var userId: Int = 0,
    var accountId: Int = 0,
    var amount: Int = 0,
    var kind: String = "CREDIT",
    var targetId: Int = 0,
    var state: String = "PENDING",
    var createDate: Long = 0
)

class Coupon(
    var id: Int = 0,
    var code: String = "",
    var amount: Int = 0,
    var maxUsageCount: Int = 1,
    var startDate: String = "2020-01-01T00:00:00",
    var finishDate: String = "2099-01-01T00:00:00",
    var usedBy: MutableList<Int> = mutableListOf()
)

class StoreTag(
    var id: Int = 0,
    var enName: String = "",
    var faName: String = "",
    var imagePath: String = "",
    var listOrder: Int = 0,
    var showAsSpecial: Boolean = false,
    var showInDashboard: Boolean = false,
    var createDate: String = "2021-01-01T10:00:00"
)

class Stuff(
    var id: Int = 0,
    var enName: String = "",
    var faName: String = "",
    var description: String = "",
    var images: String = "",
    var thumbnail: String = "",
    var tags: MutableList<Int> = mutableListOf(),
    var createDate: String = "2021-01-01T10:00:00"
)

class PharmacyStuff(
    var id: Int = 0,
    var pharmacyId: Int = 0,
    var stuffId: Int = 0,
    var price: Int = 0,
    var clubPrice: Int = 0,
    var quantity: Int = 0,
    var comment: String? = null,
    var createDate: String = "2021-01-01T10:00:00",
    var modifiedDate: String = "2021-01-01T10:00:00"
)

class OrderLine(var id: Int = 0, var pharmacyStuffId: Int = 0, var stuffId: Int = 0, var quantity: Int = 0, var priceSnapshot: Int = 0, var fromClub: Boolean = false)

class Order(
    var id: Int = 0,
    var userId: Int = 0,
    var pharmacyId: Int = 0,
    var statusId: Int = 1,
    var createDate: Long = 0,
    var deliverDate: Long? = null,
    var deliveryRequested: Boolean = false,
    var deliverAddress: String? = null,
    var deliverLocationPoint: String = "",
    var lines: MutableList<OrderLine> = mutableListOf(),
    var payTransactionId: Int? = null,
    var paymentAmount: Int? = null,
    var pharmacyTransactionId: Int? = null,
    var refundTransactionId: Int? = null,
    var qrCode: String? = null
) {
    val total get() = lines.sumOf { it.quantity * it.priceSnapshot }
}

class DrugType(var id: Int = 0, var faName: String = "", var enName: String = "")

class Bid(var id: Int = 0, var requestId: Int = 0, var pharmacyId: Int = 0, var createBy: Int = 0, var description: String = "", var createdDate: Long = 0)

class DrugFind(
    var id: Int = 0,
    var userId: Int = 0,
    var name: String = "",
    var dose: String = "",
    var description: String = "",
    var drugType: Int = 0,
    var hasPrescription: Boolean = false,
    var status: Int = 1,
    var depositAmount: Int = 0,
    var createdDate: Long = 0,
    var deletedDate: Long? = null,
    var deletedBy: Int? = null,
    var bids: MutableList<Bid> = mutableListOf()
)

class Place(
    var title: String = "",
    var address: String = "",
    var province: String = "",
    var city: String = "",
    var type: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0
)

class Drug(var id: Int = 0, var faName: String = "", var enName: String = "")

class CheckoutRequest(var id: Int = 0, var pharmacyId: Int = 0, var amount: Int = 0, var description: String = "", var createDate: Long = 0)

class Invite(var pharmacyId: Int = 0, var phone: String = "", var text: String = "", var date: Long = 0)

class HubEvent(val target: String, val arguments: List<String>, val time: Long)

/** The shape of stubs/seed.json. config is kept as JSON and served as it is ({BASE} is this server's root URL). */
class Seed(
    var config: com.google.gson.JsonObject = com.google.gson.JsonObject(),
    var provinces: MutableList<Province> = mutableListOf(),
    var cities: MutableList<City> = mutableListOf(),
    var pharmacies: MutableList<Pharmacy> = mutableListOf(),
    var users: MutableList<User> = mutableListOf(),
    var storeTags: MutableList<StoreTag> = mutableListOf(),
    var stuffs: MutableList<Stuff> = mutableListOf(),
    var pharmacyStuffs: MutableList<PharmacyStuff> = mutableListOf(),
    var drugTypes: MutableList<DrugType> = mutableListOf(),
    var coupons: MutableList<Coupon> = mutableListOf(),
    var places: MutableList<Place> = mutableListOf(),
    var drugs: MutableList<Drug> = mutableListOf(),
    var messages: MutableList<Message> = mutableListOf(),
    var storeOrderTerms: MutableList<String> = mutableListOf(),
    var storePaymentTimeOutMinutes: Int = 15,
    var maxActivePrescriptions: Int = 5
)
