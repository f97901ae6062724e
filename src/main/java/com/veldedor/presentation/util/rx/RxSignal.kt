/*
 * Sealed signal type whose only case, Empty, carries no data.
 */
package com.veldedor.presentation.util.rx

sealed class RxSignal {
    class Empty: RxSignal()
}
