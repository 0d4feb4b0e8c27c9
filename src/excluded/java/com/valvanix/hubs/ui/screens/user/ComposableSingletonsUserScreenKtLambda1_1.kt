/*
 * Supplies the content for the user screen and profile lambdas: headers, icons and a logout box,
 * with the piece chosen by classId. The companion makes ten fixed instances, with classId 0 to 9,
 * and the ComposableSingletons objects wrap each one in ComposableLambdaImpl. Each invoke first
 * checks whether the composer may skip the group, and only then emits its content. Instances 2, 4
 * and 6 emit nothing in either branch. Instance 7 builds its layout node by hand through the
 * composer's node calls, which must run in the order shown.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.ColorsKt
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import coil.util._Lifecycles
import kotlin.reflect.jvm.KTypesJvm

/**
 * classId picks the branch in invoke. Values 0 to 8 have their own branch, and 9 or any other
 * value falls to else.
 */
class `ComposableSingletons$UserScreenKt$lambda_1$1`(val classId: Int) :
    Function2<ComposerImpl, Int, Unit> {

    companion object {
        @JvmField
        val `INSTANCE$1` = `ComposableSingletons$UserScreenKt$lambda_1$1`(1)

        @JvmField
        val `INSTANCE$2` = `ComposableSingletons$UserScreenKt$lambda_1$1`(2)

        @JvmField
        val `INSTANCE$3` = `ComposableSingletons$UserScreenKt$lambda_1$1`(3)

        @JvmField
        val `INSTANCE$4` = `ComposableSingletons$UserScreenKt$lambda_1$1`(4)

        @JvmField
        val `INSTANCE$5` = `ComposableSingletons$UserScreenKt$lambda_1$1`(5)

        @JvmField
        val `INSTANCE$6` = `ComposableSingletons$UserScreenKt$lambda_1$1`(6)

        @JvmField
        val `INSTANCE$7` = `ComposableSingletons$UserScreenKt$lambda_1$1`(7)

        /**
         * INSTANCE, with classId 0, draws the "Пользователь" title and is wrapped as lambda_1 of
         * the user screen singletons.
         */
        @JvmField
        val INSTANCE = `ComposableSingletons$UserScreenKt$lambda_1$1`(0)

        @JvmField
        val `INSTANCE$8` = `ComposableSingletons$UserScreenKt$lambda_1$1`(8)

        @JvmField
        val `INSTANCE$9` = `ComposableSingletons$UserScreenKt$lambda_1$1`(9)
    }

    override fun invoke(composer: ComposerImpl, changed: Int) {
        when (classId) {
            0 -> {
                // Skips only when the low two bits of changed equal 2 and the composer is
                // skipping. For example, changed = 2 gives 2, so it may skip, while changed = 3 or
                // 0 always draws.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Пользователь",
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                    )
                }
            }
            1 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header uses subtitle1 read from LocalTypography and 12f padding on every
                    // side. Instances 3 and 5 repeat this call with other strings.
                    TextKt.Text__4IGK_g(
                        "Заметка",
                        OffsetKt.padding_3ABfNKs(Modifier, 12f), 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, composer.consume(TypographyKt.LocalTypography).subtitle1,
                        composer, 54, 0, 65532
                    )
                }
            }
            // Has no else branch, so this instance renders nothing whether or not it skips.
            2 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Описание",
                        OffsetKt.padding_3ABfNKs(Modifier, 12f), 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, composer.consume(TypographyKt.LocalTypography).subtitle1,
                        composer, 54, 0, 65532
                    )
                }
            }
            4 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TextKt.Text__4IGK_g(
                        "Информация",
                        OffsetKt.padding_3ABfNKs(Modifier, 12f), 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, composer.consume(TypographyKt.LocalTypography).subtitle1,
                        composer, 54, 0, 65532
                    )
                }
            }
            6 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-width padded box node holding the centered logout text
                    val companion = Modifier
                    // Fills the maximum width first and then pads by 12f, so the padding sits
                    // inside the full width.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.FillWholeMaxWidth, 12f)
                    // Box measure policy with TopStart alignment and false for the second
                    // argument. The text below overrides the alignment with its own align
                    // modifier.
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The current compound key hash is captured before the node starts, so it can
                    // be compared with the remembered value below.
                    val compoundKeyHash = composer.compoundKeyHash
                    val map = composer.currentCompositionLocalScope()
                    val materializedModifier = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    // Opens a reusable node group, which must be closed by composer.end(true)
                    // after the children are emitted.
                    composer.startReusableNode()
                    // A fresh node is created only while inserting. On recomposition the existing
                    // node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These setters act on the node just created or reused, so they must follow
                    // createNode or useNode.
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insert, or when the remembered value no
                    // longer equals the current hash. This avoids rewriting it on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // The text takes the error color from LocalColors and weight W500, and is
                    // centered in the box through BoxScopeInstance.align.
                    TextKt.Text__4IGK_g(
                        "Выйти из аккаунта",
                        with(BoxScopeInstance) { companion.align(Alignment.Center) },
                        composer.consume(ColorsKt.LocalColors).getError_0d7_KjU(), 0L, FontWeight.W500,
                        0L, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131032
                    )
                    // Closes the node opened by startReusableNode, after its child text has been
                    // emitted.
                    composer.end(true)
                }
            }
            8 -> {
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Back-arrow icon with an empty content description, wrapped as lambda_2 of
                    // the user screen singletons.
                    IconKt.Icon_ww6aTOc(_Lifecycles.getArrowBack(), "", null, 0L, composer, 48, 12)
                }
            }
            else -> {
                // Reached by classId 9 and by any value outside 0 to 8. It draws the share icon
                // with an empty description.
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconKt.Icon_ww6aTOc(KTypesJvm.getShare(), "", null, 0L, composer, 48, 12)
                }
            }
        }
    }
}
