/*
 * Loads images into an ImageView through the Picasso instance found in the view's closest Kodein,
 * showing a placeholder while loading or when there is no image. The circle variants add
 * CircleTransform and the profile placeholder.
 */
package com.veldedor.presentation.extensions

import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.veldedor.presentation.R
import com.veldedor.presentation.util.transform.CircleTransform
import com.squareup.picasso.Picasso
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

fun ImageView.image(url: String?, @DrawableRes placeholder: Int = R.drawable.image_white_placeholder) {
    // Both delegates resolve lazily, on first use in the load call below.
    val kodein by closestKodein(context)
    val picasso: Picasso by kodein.instance()

    picasso.load(url.nullIfEmpty())
            .placeholder(placeholder)
            .into(this)
}

fun ImageView.circleImage(url: String?) {
    val kodein by closestKodein(context)
    val picasso: Picasso by kodein.instance()

    picasso.load(url.nullIfEmpty())
            .transform(CircleTransform())
            .placeholder(R.drawable.image_profile_placeholder)
            .into(this)
}

fun ImageView.circleImage(uri: Uri?) {
    val kodein by closestKodein(context)
    val picasso: Picasso by kodein.instance()

    picasso.load(uri)
            .transform(CircleTransform())
            .placeholder(R.drawable.image_profile_placeholder)
            .into(this)
}

/**
 * Picasso shows the placeholder for a null path but rejects an empty one, so empty becomes null.
 */
private fun String?.nullIfEmpty() = if (this == null || this.isEmpty()) null else this
