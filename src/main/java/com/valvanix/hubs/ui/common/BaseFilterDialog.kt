/*
 * Wraps a filter editor in an AlertDialog. The caller's content is laid out in a Column, and the
 * dismiss button and any dismiss request both call onDismiss, while the confirm button calls
 * onApply.
 */
package com.valvanix.hubs.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * The dialog a screen's filter is edited in, with its cancel and apply buttons.
 */
@Composable
fun BaseFilterDialog(title: String, onDismiss: () -> Unit, onApply: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Column(content = content) },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(text = "Отмена")
            }
        },
        confirmButton = {
            TextButton(onClick = onApply) {
                // The dialog holds no visibility state of its own, so onApply must hide it if
                // applying should close it.
                Text(text = "Применить")
            }
        },
    )
}
