/*
 * Holds the tag under which the presentation Mappery is bound and looked up.
 */
package com.veldedor.merchant.di.converter

const val PRESENTATION_MAPPERY = "PRESENTATION_MAPPERY_MERCHANT"
