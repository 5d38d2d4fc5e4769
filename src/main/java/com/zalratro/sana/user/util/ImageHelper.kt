/*
 * Builds OkHttp multipart parts for uploads: one avatar image, or a set of prescription images
 * plus form fields for a pharmacy request. Both upload paths type each file through getMimeType,
 * which reads the extension from the file path. A file with no recognised extension is still sent,
 * typed as JPEG.
 */
package com.zalratro.sana.user.util

import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object ImageHelper {

    /**
     * Looks up the MIME type by the extension in the path. An empty or unknown extension, such as
     * "scan" or "photo.xyz", falls back to "image/jpeg".
     */
    fun getMimeType(url: String): String {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null && extension != "") {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        }

        if (type == null) {
            type = "image/jpeg"
        }

        return type
    }

    fun getRequestFiles(file: File): MultipartBody.Part {
        val body = file.asRequestBody(ImageHelper.getMimeType(file.path).toMediaTypeOrNull())
        // The part name is always "avatar", and the file's own name is sent as the filename.
        return MultipartBody.Part.createFormData("avatar", file.name, body)
    }

    fun getRequestFiles(
        prescriptionImages: List<File>,
        id_pharmacy: String,
        otc: String?,
        Description: String,
        selectedLat: Double?,
        selectedLng: Double?,
        deliverLat: Double?,
        deliverLng: Double?,
        deliverAddress: String?
    ): ArrayList<MultipartBody.Part> {
        // Parts are added in a fixed order: every image first, then pharmacies, then the optional
        // text fields.
        val listMultiPart = arrayListOf<MultipartBody.Part>()
        for (i in 0 until prescriptionImages.size) {
            val body = prescriptionImages[i].asRequestBody(
                ImageHelper.getMimeType(prescriptionImages[i].path).toMediaTypeOrNull()
            )
            // Every image uses the same field name, "prescriptionImages", so the server receives a
            // repeated field. An empty list adds no image parts.
            listMultiPart.add(
                MultipartBody.Part.createFormData("prescriptionImages", prescriptionImages[i].name, body)
            )
        }
        listMultiPart.add(MultipartBody.Part.createFormData("pharmacies", id_pharmacy))
        if (Description != "") {
            listMultiPart.add(MultipartBody.Part.createFormData("description", Description))
        }

        // An empty description or address is left out, but an empty otc string is still sent; only
        // a null otc is omitted.
        if (otc != null) {
            listMultiPart.add(MultipartBody.Part.createFormData("OTC", otc))
        }

        if (selectedLat != null) {
            listMultiPart.add(MultipartBody.Part.createFormData("selectedLat", selectedLat.toString()))
        }

        if (selectedLng != null) {
            listMultiPart.add(MultipartBody.Part.createFormData("selectedLng", selectedLng.toString()))
        }

        if (deliverLng != null) {
            listMultiPart.add(MultipartBody.Part.createFormData("DeliverLng", deliverLng.toString()))
        }

        if (deliverLat != null) {
            listMultiPart.add(MultipartBody.Part.createFormData("DeliverLat", deliverLat.toString()))
        }

        if (deliverAddress != null && deliverAddress.isNotEmpty()) {
            listMultiPart.add(MultipartBody.Part.createFormData("DeliverAddress", deliverAddress))
        }

        return listMultiPart
    }

}
