/*
 * Presenter contract for the info screen that adds nothing to BasePresenter<InfoView>.
 */
package com.veldedor.merchant.presentation.info

import com.veldedor.presentation.presenter.BasePresenter

interface InfoPresenter : BasePresenter<InfoView>
