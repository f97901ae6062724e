/*
 * Presenter contract for the launch screen over LaunchView, with no added members.
 */
package com.veldedor.merchant.presentation.launch

import com.veldedor.presentation.presenter.BasePresenter

interface LaunchPresenter : BasePresenter<LaunchView>
