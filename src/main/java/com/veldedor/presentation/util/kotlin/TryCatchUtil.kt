/*
 * Runs a block and rethrows any caught Exception through the mapper.
 */
package com.veldedor.presentation.util.kotlin

fun <T> tryOr(error: (Throwable) -> Throwable, run: () -> T): T {
    return try {
        run()
    } catch (e: Exception) {
        throw error(e)
    }
}
