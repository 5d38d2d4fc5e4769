/*
 * Gson can fill this typed list directly from a JSON array of pharmacy details.
 */
package com.zalratro.sana.user.model.pharmacy

class PharmacyDetailsListResponse : ArrayList<DetailsPharmacy>()
