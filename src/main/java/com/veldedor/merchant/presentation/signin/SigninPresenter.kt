/*
 * Presenter contract for the sign-in screen, bound to SigninView and adding no members.
 */
package com.veldedor.merchant.presentation.signin

import com.veldedor.presentation.presenter.BasePresenter

interface SigninPresenter: BasePresenter<SigninView>
