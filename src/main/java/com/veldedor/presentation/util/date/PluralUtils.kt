package com.veldedor.presentation.util.date

/*
 * Picks the plural form for the provided [count]:
 * single - day/minute/hour
 * couple - days/minutes/hours (last digit 2, 3 or 4)
 * multiple - days/minutes/hours (last digit 0 or 5-9, or tens digit 1)
 * */
object PluralUtils {
    fun getPluralType(count: Int): PluralType {
        // Negative counts give negative remainders, so -2 ends up SINGLE.
        val lastNumber = count % 10
        // A tens digit of 1 covers 11-19 and 111-119, so 12 is MULTIPLE, not COUPLE.
        val isEleven = (count / 10) % 10 == 1

        return if (isEleven || lastNumber == 0 || lastNumber >= 5) {
            PluralType.MULTIPLE
        } else when (lastNumber) {
            2, 3, 4 -> PluralType.COUPLE
            else -> PluralType.SINGLE
        }
    }
}
