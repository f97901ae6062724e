/*
 * Plain holder with no JSON mapping; type and bigPicture may be null.
 */
package com.veldedor.service.fcm.entity

data class SimpleNotification(
    val type: String?,
    val bigPicture: String?,
    val title: String,
    val description: String
)
