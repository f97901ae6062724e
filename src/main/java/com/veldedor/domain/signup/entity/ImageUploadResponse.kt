/*
 * Holds the image URL that comes back from an image upload.
 */
package com.veldedor.domain.signup.entity

data class ImageUploadResponse(val imageUrl: String)
