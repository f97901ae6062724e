package com.veldedor.core.phone

import android.telephony.PhoneNumberUtils

fun String.asPhone(defaultIso: String = "US"): String {

    // An empty or unformattable number comes back as given.
    return (PhoneNumberUtils.formatNumber(withPlus(), defaultIso) ?: this).replace(" ", "-")
}

/**
 * Input without a leading plus is treated as already carrying a country code.
 */
fun String.withPlus() = if (startsWith("+")) this else "+" + this
