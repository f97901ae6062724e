/*
 * Navigation callbacks the launch presenter calls on its view once the session state is known.
 */
package com.veldedor.merchant.presentation.launch

import com.veldedor.presentation.view.BaseView

interface LaunchView: BaseView {

    fun goAuthorized(animated: Boolean = false)

    fun goUnauthorized()
}
