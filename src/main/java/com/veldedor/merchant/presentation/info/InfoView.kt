/*
 * View contract for the info screen that adds nothing beyond BaseView.
 */
package com.veldedor.merchant.presentation.info

import com.veldedor.presentation.view.BaseView

interface InfoView : BaseView
