/*
 * Info presenter that uses BasePresenterImpl behaviour unchanged and has no screen-specific logic.
 */
package com.veldedor.merchant.presentation.info

import com.veldedor.presentation.presenter.BasePresenterImpl

class InfoPresenterImpl : BasePresenterImpl<InfoView>(), InfoPresenter
