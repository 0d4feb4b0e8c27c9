package com.valvanix.hubs.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Both lambdas draw the same full-width box with a spinner centred inside it.
 */
object `ComposableSingletons$LazyHabrSnippetsColumnKt` {
    // Created but never referenced anywhere.
    private val lambda_1: ComposableLambda = composableLambdaInstance(
        key = 10190207,
        tracked = false
    ) @Composable {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(alignment = Alignment.Center)
            )
        }
    }

    /**
     * The only lambda here exposed as a field; tracked is false, so it captures no state to
     * follow.
     */
    @JvmField
    val lambda_2: ComposableLambda = composableLambdaInstance(
        key = -681423253,
        tracked = false
    ) @Composable {
        // The box's own TopStart alignment is overridden by the spinner's align(Center).
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(alignment = Alignment.Center)
            )
        }
    }
}
