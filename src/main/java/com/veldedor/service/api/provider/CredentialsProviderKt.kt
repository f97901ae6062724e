/*
 * Holds a private constant with a manifest metadata key name.
 */
@file:JvmName("CredentialsProviderKt")

package com.veldedor.service.api.provider

private const val API_KEY = "com.google.android.geo.API_KEY"
