/*
 * Adds no members; a BaseView for screens needing nothing beyond it.
 */
package com.veldedor.presentation.view

interface NoOpView : BaseView
