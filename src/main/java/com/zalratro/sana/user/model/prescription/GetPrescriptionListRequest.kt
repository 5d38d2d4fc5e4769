package com.zalratro.sana.user.model.prescription

/**
 * Only prescriptionId is nullable; status and page must always be supplied.
 */
data class GetPrescriptionListRequest(val status: String, val page: Int, val prescriptionId: Int?) {
    
}
