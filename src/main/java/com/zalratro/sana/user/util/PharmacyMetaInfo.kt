package com.zalratro.sana.user.util

/**
 * Mutable result of getPharmacyOpenStatus, filled in field by field.
 */
class PharmacyMetaInfo(
    var isOpen:Boolean,
    var isRef:Boolean,
    var isAllTimeOpen:Boolean,
    var timeLeftToClose:String,
)
