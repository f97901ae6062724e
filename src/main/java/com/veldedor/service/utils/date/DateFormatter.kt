package com.veldedor.service.utils.date

import com.veldedor.domain.signup.entity.user.Birthday
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Writes and reads the API's birthday strings, e.g. "1990-05-17". Birthday.month counts from 0
 * (January), as java.util.Calendar and Android's DatePicker do, so that date is
 * Birthday(1990, 4, 17).
 */
class DateFormatter {

    /**
     * Throws IllegalFieldValueException for a date that does not exist, such as an empty Birthday.
     */
    fun format(birthday: Birthday): String =
        LocalDate(birthday.year, birthday.month + 1, birthday.dayOfMonth).toString(FORMAT)

    /**
     * Throws IllegalArgumentException when source does not match the format.
     */
    fun parse(source: String): Birthday =
        FORMAT.parseLocalDate(source).let { Birthday(it.year, it.monthOfYear - 1, it.dayOfMonth) }

    private companion object {
        // Joda formatters are immutable, so one instance is safe to share between threads.
        val FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    }
}
