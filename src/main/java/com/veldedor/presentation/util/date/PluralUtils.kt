package com.veldedor.presentation.util.date

/*
 * Picks the plural form for the provided [count]:
 * single - day/minute/hour (count 1 only)
 * couple - days/minutes/hours (last digit 2, 3 or 4)
 * multiple - days/minutes/hours (any other count)
 * */
object PluralUtils {
    fun getPluralType(count: Int): PluralType {
        // Negative counts give negative remainders, so -2 ends up MULTIPLE.
        val lastNumber = count % 10
        // A tens digit of 1 covers 11-19 and 111-119, so 12 is MULTIPLE, not COUPLE.
        val isEleven = (count / 10) % 10 == 1

        return if (isEleven || lastNumber == 0 || lastNumber >= 5) {
            PluralType.MULTIPLE
        } else when (lastNumber) {
            2, 3, 4 -> PluralType.COUPLE
            // Only 1 itself takes the singular unit word: 21 is "21 hours".
            else -> if (count == 1) PluralType.SINGLE else PluralType.MULTIPLE
        }
    }
}
