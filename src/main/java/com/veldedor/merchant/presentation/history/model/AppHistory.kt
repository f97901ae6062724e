/*
 * One parcelable history entry pairing a user, with an optional image, and an offer with its
 * creation and expiration dates, usable as a list item.
 */
package com.veldedor.merchant.presentation.history.model

import android.os.Parcelable
import com.veldedor.presentation.util.list.ListItem
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class AppHistory(
    val id: String,
    val userName: String,
    val userImage: String?,
    val offerName: String,
    val expirationDate: Date,
    val createdDate: Date,
) : Parcelable, ListItem
