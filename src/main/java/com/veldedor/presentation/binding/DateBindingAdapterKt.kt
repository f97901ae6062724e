/*
 * Formats a distance in metres: below 1000 it stays in metres, otherwise it becomes kilometres.
 */
@file:JvmName("DateBindingAdapterKt")

package com.veldedor.presentation.binding

fun Number.unit() = if(toInt() < 1000) "$this m".format() else km()

fun Number.km() = "%.1f km".format(toDouble() / 1000)
