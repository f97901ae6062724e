/*
 * Declares two private base-URL constants, visible only inside this file.
 */
@file:JvmName("ApiProviderKt")

package com.veldedor.service.api.provider

private const val DEBUG = "https://dev.loyalty-service.example"

@Suppress("unused")
private const val RELEASE = "https://staging.loyalty-service.example"
