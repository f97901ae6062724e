/*
 * Builds single-entry Bundles keyed by the value type's fully qualified class name, the same key
 * the controller Parcelable readers use.
 */
package com.veldedor.presentation.controller.common

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

/**
 * The array is stored under the element type's name.
 */
private inline fun <reified T : Parcelable> Array<T>.asBundle() = Bundle().apply {
    putParcelableArray(T::class.qualifiedName, this@asBundle)
}

private inline fun <reified T : Parcelable> T.asBundle() = Bundle().apply {
    putParcelable(T::class.qualifiedName, this@asBundle)
}

private inline fun <reified T : Serializable> T.asBundle() = Bundle().apply {
    putSerializable(T::class.qualifiedName, this@asBundle)
}

/**
 * The only public builder; its key is the qualified name of kotlin.String.
 */
fun String.asBundle() = Bundle().apply {
    putString(String::class.qualifiedName, this@asBundle)
}
