/*
 * Exposes two preallocated composable lambdas as static fields of the JvmName class, each wrapping
 * a fixed singleton body.
 */
@file:JvmName("ComposableSingletons\$NoInternetElementKt")

package com.valvanix.hubs.ui.screens.main

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Key plus untracked flag (false) and the shared INSTANCE$17 body.
 */
@JvmField
val lambda_1: ComposableLambdaImpl = ComposableLambdaImpl(-2084852627, false, `ComposableSingletons$NewsFilterKt$lambda_1$1`.`INSTANCE$17`)

/**
 * Same shape as lambda_1, with its own key and the INSTANCE$18 body.
 */
@JvmField
val lambda_2: ComposableLambdaImpl = ComposableLambdaImpl(-517850310, false, `ComposableSingletons$NewsFilterKt$lambda_1$1`.`INSTANCE$18`)
