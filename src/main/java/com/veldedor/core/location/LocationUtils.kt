/*
 * Checks whether a Location equals UNKNOWN, using data-class coordinate equality.
 */
@file:JvmName("LocationKt")

package com.veldedor.core.location

fun Location.isUnknown() = this == Location.UNKNOWN
