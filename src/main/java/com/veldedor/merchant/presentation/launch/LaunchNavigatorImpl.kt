/*
 * Concrete navigator that inherits both default routes from LaunchNavigator unchanged.
 */
package com.veldedor.merchant.presentation.launch

class LaunchNavigatorImpl : LaunchNavigator
