package com.veldedor.merchant.presentation.signin

/**
 * Navigator with no overrides, relying only on SigninNavigator's default methods.
 */
class SigninNavigatorImpl : SigninNavigator
