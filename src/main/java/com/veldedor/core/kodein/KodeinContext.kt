/*
 * Looks up an instance of T, with an optional tag, in the closest Kodein container of a Context.
 * The lookup happens when result is read on return.
 */
package com.veldedor.core.kodein

import android.content.Context
import org.kodein.di.Instance
import org.kodein.di.generic
import org.kodein.di.android.closestKodein

inline fun <reified T: Any> Context.getInstance(tag: Any? = null): T {
    val kodein by closestKodein(this)
    val result: T by kodein.Instance(generic<T>(), tag)
    return result
}
