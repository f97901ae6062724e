/*
 * Turns an epoch-millisecond deadline into text such as "in 2 days, 5 hours".
 * getExpirationDateInfo asks getTimeToExpiration for the remaining time split into days, hours and
 * minutes in a map. It then formats the day and hour parts through getExpirationInfo, which picks
 * each unit word via PluralUtils and PluralType.
 */
package com.veldedor.presentation.util.date

import org.joda.time.DurationFieldType
import org.joda.time.Period
import org.joda.time.PeriodType

object DateTimeUtils {

    private const val KEY_DAYS = "Days"
    private const val KEY_HOURS = "Hours"
    private const val KEY_MINUTES = "Minutes"

    fun getExpirationDateInfo(rawDeadline: Long): String {
        val untilDeadline = getTimeToExpiration(rawDeadline)
        val untilDeadlineBuilder = StringBuilder()
        // The non-null assertions cannot fail, because getTimeToExpiration puts all three keys
        // into every map it returns.
        val days = untilDeadline[KEY_DAYS]!!
        val hours = untilDeadline[KEY_HOURS]!!
        val minutes = untilDeadline[KEY_MINUTES]!!

        return untilDeadlineBuilder.run {
            append("in").append(" ")
            append(getExpirationInfo(days, InfoType.DAY)).append(", ")
            append(getExpirationInfo(hours, InfoType.HOUR))
        }.toString()
    }

    private fun getTimeToExpiration(rawDeadline: Long): HashMap<String, Int> {
        // The span is measured against the current clock, so a deadline that has already passed
        // gives negative counts; 90,000,000 ms (25 hours) normalizes to 1 day and 1 hour.
        val millis = rawDeadline - System.currentTimeMillis()
        val period = Period(millis).normalizedStandard(
            PeriodType.forFields(
                arrayOf(
                    DurationFieldType.days(),
                    DurationFieldType.hours(),
                    DurationFieldType.minutes()
                )
            )
        )

        return HashMap<String, Int>().apply {
            put(KEY_DAYS, period.days)
            put(KEY_HOURS, period.hours)
            put(KEY_MINUTES, period.minutes)
        }
    }

    private fun getExpirationInfo(count: Int, type: InfoType): String {
        val infoBuilder = StringBuilder()
        val postfix = when (type) {
            InfoType.DAY -> PluralUtils.getPluralType(count).getDaysString()
            InfoType.HOUR -> PluralUtils.getPluralType(count).getHoursString()
            InfoType.MINUTE -> PluralUtils.getPluralType(count).getMinutesString()
        }

        return infoBuilder.append(count).append(" ").append(postfix).toString()
    }

}
