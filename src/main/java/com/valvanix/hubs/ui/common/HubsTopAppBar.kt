package com.valvanix.hubs.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * An empty row body, shared so callers get one stable instance rather than a fresh empty lambda.
 */
object `ComposableSingletons$HubsTopAppBarKt` {
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        key = 1363611682,
        tracked = false
    ) @Composable { _: RowScope ->
    }
}
