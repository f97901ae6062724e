/*
 * View callbacks that DomainErrorTracker calls, one for each error type it recognizes.
 */
package com.veldedor.presentation.util.tracker.error

import com.veldedor.core.error.ServerException

interface NetworkErrorViewHolder {
    fun showNetworkError()

    fun showServerError(error: ServerException)

    fun showSystemError()
}
