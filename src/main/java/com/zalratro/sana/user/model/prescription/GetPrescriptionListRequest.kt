package com.zalratro.sana.user.model.prescription

/**
 * page must always be supplied; a null status or prescriptionId is left out of the request.
 */
data class GetPrescriptionListRequest(val status: String?, val page: Int, val prescriptionId: Int?) {
    
}
