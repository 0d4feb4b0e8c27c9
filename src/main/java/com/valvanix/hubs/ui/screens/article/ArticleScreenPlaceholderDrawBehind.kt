package com.valvanix.hubs.ui.screens.article

import androidx.compose.material.Colors
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.dp

class ArticleScreenPlaceholderDrawBehind(
    private val colors: Colors,
    private val items: List<Float>,
    private val barHeight: Float,
    private val itemSpacing: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        // Fills the surface colour first so the bars sit on an opaque background.
        drawRect(colors.surface)
        val padding = 16.dp.toPx()
        // Inset shrinks size, so bar widths are measured inside the 16dp padding.
        inset(padding, padding) {
            // Bars are stacked vertically; each value widens its bar beyond half of the width
            for ((index, value) in items.withIndex()) {
                // Width runs from half the inset width at value 0 to the full width at value 1;
                // with a 300px inset area, 0.5 gives 225px. Rows repeat every barHeight +
                // itemSpacing.
                drawRoundRect(
                    color = colors.onSurface.copy(alpha = 0.1f),
                    topLeft = Offset(0f, (barHeight + itemSpacing) * index),
                    cornerRadius = CornerRadius(4.dp.toPx()),
                    size = Size(
                        size.width / 2 + (size.width / 2) * value,
                        barHeight,
                    ),
                )
            }
        }
    }
}
