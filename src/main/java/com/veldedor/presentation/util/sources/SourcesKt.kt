/*
 * Maps each Sources value to a string resource; a new enum value needs a branch here.
 */
@file:JvmName("SourcesKt")

package com.veldedor.presentation.util.sources

import com.veldedor.core.sources.Sources
import com.veldedor.presentation.R

fun Sources.getTitle() = when (this) {
    Sources.CAMERA -> R.string.source_camera
    Sources.GALLERY -> R.string.source_gallery
}
