package com.valvanix.hubs.ui.common

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds a single Divider lambda, created once so callers always receive the same instance.
 */
object `ComposableSingletons$HabrScrollableTabRowKt` {
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        key = 945831010,
        tracked = false
    ) @Composable {
        Divider()
    }
}
