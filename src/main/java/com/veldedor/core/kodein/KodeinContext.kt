package com.veldedor.core.kodein

import android.content.Context
import org.kodein.di.Instance
import org.kodein.di.TT
import org.kodein.di.android.closestKodein

private inline fun <reified T: Any> Context.getInstance(tag: Any? = null): T {
    val kodein by this.closestKodein()
    // The delegate resolves lazily; reading result performs the lookup.
    val result: T by kodein.Instance(TT<T>(), tag)
    return result
}
