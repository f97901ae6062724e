/*
 * Handles the url binding attribute by passing the possibly-null url, together with a placeholder
 * drawable resource, to the image extension on the ImageView.
 */
package com.veldedor.presentation.binding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.veldedor.presentation.R
import com.veldedor.presentation.extensions.image

object ImageBindingAdapter {
    @JvmStatic @BindingAdapter("url") fun ImageView.url(url: String?) {
        image(url, R.drawable.image_aliv_placeholder)
    }
}
