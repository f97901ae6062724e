/*
 * Extension helpers that read a controller's view, activity and resources, throwing
 * IllegalArgumentException when the view or activity is absent. They also include private
 * accessors for the args Bundle, keyed by type name. The Parcelable helpers on the controller key
 * by qualified name, while the serializable pair on Bundle keys by simple name, so a value written
 * with one key scheme is not found by the other.
 */
package com.veldedor.presentation.controller.common

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.veldedor.presentation.controller.BaseController
import com.bluelinelabs.conductor.Controller

import java.io.Serializable

/**
 * The key is T's fully qualified class name, the same key putParams writes.
 */
private inline fun <reified T : Parcelable> BaseController<*, *>.getParams(): T = args.getParcelable<T>(T::class.qualifiedName)

private inline fun <reified T : Parcelable> BaseController<*, *>.params() = args.getParcelable<T>(T::class.qualifiedName)

private inline fun <reified T : Serializable> BaseController<*, *>.getParam() = args.getSerializable(T::class.qualifiedName) as T

/**
 * Keys by simple class name, so only Bundle.getParam reads it back.
 */
private inline fun <reified T : Serializable> Bundle.putParam(params: T) = apply {
    putSerializable(T::class.java.simpleName, params)
}

private inline fun <reified T : Serializable> Bundle.getParam() = getSerializable(T::class.java.simpleName) as T

/**
 * apply returns the controller, so calls can be chained.
 */
private inline fun <reified T : Parcelable> BaseController<*, *>.putParams(params: T) = apply {
    args.putParcelable(T::class.qualifiedName, params)
}

/**
 * Goes through view(), so it throws if the view has not been created yet.
 */
private inline fun <reified T : View> BaseController<*, *>.find(id: Int): T {
    return view().findViewById(id)
}

fun Controller.view() = view ?: throw IllegalArgumentException("Requesting view when it's not created")

fun Controller.context() = activity ?: throw IllegalArgumentException("Requesting view when it's not created")

fun Controller.resources() = activity?.resources ?: throw IllegalArgumentException("Requesting view when it's not created")

/**
 * attachToRoot is false, so the parent only supplies layout params.
 */
fun Controller.inflate(id: Int, parent: ViewGroup? = null) = LayoutInflater.from(context()).inflate(id, parent, false)

fun Controller.string(id: Int) = resources().getString(id)

/**
 * Uses the activity as the context, so it throws when the controller is detached.
 */
fun Controller.drawable(id: Int) = ContextCompat.getDrawable(context(), id)

fun Controller.colorList(id: Int) = ContextCompat.getColorStateList(context(), id)

/**
 * Delegates to the router and returns whether the router consumed the back press.
 */
fun Controller.handleBack(): Boolean {
    return router.handleBack()
}
