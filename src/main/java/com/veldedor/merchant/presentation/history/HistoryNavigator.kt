/*
 * Navigation contract for the history screen, adding nothing to Navigator.
 */
package com.veldedor.merchant.presentation.history

import com.veldedor.presentation.navigation.Navigator

interface HistoryNavigator : Navigator
