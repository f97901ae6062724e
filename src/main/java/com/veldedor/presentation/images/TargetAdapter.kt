package com.veldedor.presentation.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

/** A Target with empty callbacks, to override only the ones needed.  */
open class TargetAdapter : Target {

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

    /**
     * Load failures are dropped silently unless a subclass overrides this callback.
     */
    override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) = Unit

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) = Unit
}
