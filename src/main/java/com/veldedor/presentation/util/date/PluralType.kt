/*
 * Supplies the English day, hour and minute words for each category that PluralUtils.getPluralType
 * picks; COUPLE and MULTIPLE return the same plural words, and only SINGLE returns the singular
 * ones.
 */
package com.veldedor.presentation.util.date

enum class PluralType {

    MULTIPLE {
        override fun getDaysString() = "days"
        override fun getHoursString() = "hours"
        override fun getMinutesString() = "minutes"
    },
    COUPLE {
        override fun getDaysString() = "days"
        override fun getHoursString() = "hours"
        override fun getMinutesString() = "minutes"
    },
    SINGLE {
        override fun getDaysString() = "day"
        override fun getHoursString() = "hour"
        override fun getMinutesString() = "minute"
    };

    abstract fun getDaysString(): String
    abstract fun getHoursString(): String
    abstract fun getMinutesString(): String

}
