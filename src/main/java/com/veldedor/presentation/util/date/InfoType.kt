/*
 * Selects which unit word getExpirationInfo asks a PluralType for.
 */
package com.veldedor.presentation.util.date

enum class InfoType {
    DAY,
    HOUR,
    MINUTE
}
