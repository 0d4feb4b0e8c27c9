/*
 * Stores three callbacks, a change-flag value and a selector, then on invoke passes them with the
 * Composer to one of two functions picked by the selector.
 */
package com.valvanix.hubs.ui.screens.settings

import androidx.compose.runtime.Composer
import coil.util._SvgUtils
import kotlin.TuplesKt
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

public class SettingsScreenLambda(
    val onBack: () -> Unit,
    val onArticleScreenSettings: () -> Unit,
    val onFeedSettings: () -> Unit,
    val changed: Int,
    val classId: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Restarts the composable with the captured change flags; the incoming flags are not used.
    public override operator fun invoke(composer: Composer, changed: Int) {
        // A classId of 0 calls SettingsScreen; any other value calls CommentItemMenu.
        when (this.classId) {
            // The captured flags are ORed with 1 before updateChangedFlags, so bit 0 is always
            // set: 4 becomes 5.
            0 -> _SvgUtils.SettingsScreen(
                onBack,
                onArticleScreenSettings,
                onFeedSettings,
                composer,
                TuplesKt.updateChangedFlags(this.changed or 1),
            )

            else -> _SvgUtils.CommentItemMenu(
                onBack,
                onArticleScreenSettings,
                onFeedSettings,
                composer,
                TuplesKt.updateChangedFlags(this.changed or 1),
            )
        }
    }
}
