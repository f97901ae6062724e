/*
 * Abstraction over where the shared Picasso image loader comes from.
 */
package com.veldedor.presentation.images

import com.squareup.picasso.Picasso

interface PicassoProvider {

    val picasso: Picasso
}
