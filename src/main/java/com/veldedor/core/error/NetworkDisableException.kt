/*
 * A NetworkException with no cause that handlers can tell apart by its type.
 */
package com.veldedor.core.error

class NetworkDisableException : NetworkException()
