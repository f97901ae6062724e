/*
 * Implements HistoryNavigator with no members of its own; HistoryModule binds it.
 */
package com.veldedor.merchant.presentation.history

class HistoryNavigatorImpl : HistoryNavigator {


}
