/*
 * Names the two places an image can be taken from.
 */
package com.veldedor.core.sources

enum class Sources { GALLERY, CAMERA }
