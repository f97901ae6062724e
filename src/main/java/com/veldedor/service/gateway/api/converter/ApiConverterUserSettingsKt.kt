/*
 * Private extension helpers convert a nullable value, or a nullable list, to the reified target
 * type through the context.
 */
@file:JvmName("ApiConverterUserSettingsKt")

package com.veldedor.service.gateway.api.converter

import io.techery.mappery.MapperyContext

private inline infix fun <reified R> Any?.convert(context: MapperyContext): R?
        = if(this != null) context.convert(this, R::class.java) else null

/**
 * A null list gives an empty list, never null.
 */
private inline infix fun <reified R> List<Any>?.convert(context: MapperyContext): List<R>
        = this@convert?.map { context.convert(it, R::class.java) }.orEmpty()
