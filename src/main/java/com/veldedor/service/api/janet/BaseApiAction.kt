/*
 * Base class for API actions that hold a typed response.
 */
package com.veldedor.service.api.janet

abstract class BaseApiAction<R> {

    abstract var response: R
}
