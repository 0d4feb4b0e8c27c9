package com.valvanix.hubs.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared label content for the dialog buttons, built once and reused so each recomposition gets
 * the same lambda instance instead of a new one.
 */
object `ComposableSingletons$BaseFilterDialogKt` {
    @JvmField
    val lambda_1: ComposableLambda = composableLambdaInstance(
        key = 115226208,
        tracked = false
    ) @Composable { _: RowScope ->
        Text(text = "Отмена")
    }

    /**
     * The key must stay unique among these lambdas, because Compose uses it to identify the group.
     */
    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(
        key = 2036930645,
        tracked = false
    ) @Composable { _: RowScope ->
        Text(text = "Применить")
    }
}
