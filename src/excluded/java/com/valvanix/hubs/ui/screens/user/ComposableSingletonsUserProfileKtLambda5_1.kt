/*
 * Draws one Text label inside a RowScope slot, and the constructor's classId picks which label.
 * The companion makes seven fixed instances, with classId 0 to 6, and the ComposableSingletons
 * objects wrap them in ComposableLambdaImpl. Each call to invoke branches on classId. Every branch
 * first asks whether the composer may skip, and draws only when it may not.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ColorsKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposerImpl
import kotlin.math.MathKt

/**
 * classId is fixed at construction. Values 0 to 5 have their own branch, and any other value,
 * including 6, falls to else.
 */
class `ComposableSingletons$UserProfileKt$lambda_5$1`(val classId: Int) :
    Function3<RowScope, ComposerImpl, Int, Unit> {

    companion object {
        @JvmField
        val `INSTANCE$1` = `ComposableSingletons$UserProfileKt$lambda_5$1`(1)

        @JvmField
        val `INSTANCE$2` = `ComposableSingletons$UserProfileKt$lambda_5$1`(2)

        @JvmField
        val `INSTANCE$3` = `ComposableSingletons$UserProfileKt$lambda_5$1`(3)

        @JvmField
        val `INSTANCE$4` = `ComposableSingletons$UserProfileKt$lambda_5$1`(4)

        @JvmField
        val `INSTANCE$5` = `ComposableSingletons$UserProfileKt$lambda_5$1`(5)

        @JvmField
        val `INSTANCE$6` = `ComposableSingletons$UserProfileKt$lambda_5$1`(6)

        /**
         * classId 0 is the "Показать ещё" label, wrapped as lambda_5 of the user profile
         * singletons.
         */
        @JvmField
        val INSTANCE = `ComposableSingletons$UserProfileKt$lambda_5$1`(0)
    }

    override fun invoke(scope: RowScope, composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // Skips only when changed has bit 0x10 set, bit 0x01 clear, and the composer is
                // skipping. For example, changed = 16 gives 16 and 0x11 = 16, so it may skip,
                // while changed = 17 gives 17 and always draws.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The secondary color is read from LocalColors on each draw, so the label
                    // follows the current theme.
                    TextKt.Text__4IGK_g(
                        "Показать ещё", null,
                        composer.consume(ColorsKt.LocalColors).getSecondary_0d7_KjU(), 0L, null,
                        MathKt.getSp(0), null, 0L, 0, false, 0, 0, null, composer, 12582918, 0, 130938
                    )
                }
            }
            1 -> {
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Uses default text styling. Branches 2 to 6 match this call and differ only
                    // in the string.
                    TextKt.Text__4IGK_g(
                        "Отмена", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            2 -> {
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Выйти", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            3 -> {
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Статьи", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            4 -> {
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Новости", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            // Repeats the string of instance 3 as a separate instance, which the bookmarks filter
            // wrapper uses.
            5 -> {
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Статьи", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            else -> {
                // Reached by classId 6 and by any value outside 0 to 5. It repeats the string of
                // instance 4.
                if (changed and 0x11 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Новости", null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
        }
    }
}
