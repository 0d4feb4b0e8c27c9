/*
 * Holds prebuilt composable lambdas for the company screen, its blog-article filter and its
 * profile, each made once through composableLambdaInstance and stored in a @JvmField. The values
 * are created when their nested object is first accessed, and the same instance is reused on every
 * recomposition. Each lambda reads its incoming changed flags and composer.skipping. When the bits
 * say nothing changed and skipping is allowed, it calls skipToGroupEnd; otherwise it emits its
 * content: a fixed Text, an Icon, or the filter UI. The filter lambda first merges per-argument
 * change checks into those flags before it decides.
 */
package com.valvanix.hubs.ui.screens.company

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvanix.hubs.api.Filter
import coil.util._Lifecycles
import kotlin.reflect.jvm.KTypesJvm

object ComposableSingletons {
    object CompanyScreenKt {
        /**
         * A changed value of 2 under mask 3 means bit 0 is clear and bit 1 is set. Only in that
         * case, and only while composer.skipping is true, is the Text skipped.
         */
        @JvmField val lambda_1: ComposableLambda =
            composableLambdaInstance(699003748, false) { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    Text(
                        text = "Компания",
                        composer = composer,
                        start = 6,
                        arg = 0,
                        end = 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

        /**
         * Uses the same skip test as lambda_1 but emits an Icon, whose vector comes from
         * _Lifecycles.getArrowBack() and whose content description is empty.
         */
        @JvmField val lambda_2: ComposableLambda =
            composableLambdaInstance(-1709427454, false) { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    Icon(
                        imageVector = _Lifecycles.getArrowBack(),
                        contentDescription = "",
                        composer = composer,
                        start = 48,
                        arg = 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

        /**
         * Built like lambda_2, but the vector comes from KTypesJvm.getShare().
         */
        @JvmField val lambda_3: ComposableLambda =
            composableLambdaInstance(1066012147, false) { composer: Composer, changed: Int ->
                if ((changed and 3) != 2 || !composer.skipping) {
                    Icon(
                        imageVector = KTypesJvm.getShare(),
                        contentDescription = "",
                        composer = composer,
                        start = 48,
                        arg = 12,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

        /**
         * Filter slot taking a Filter and two callbacks. It must receive a
         * CompanyBlogArticlesFilter, because the cast below throws ClassCastException for any
         * other Filter.
         */
        @JvmField val lambda_4: ComposableLambda =
            composableLambdaInstance(
                -27935261,
                false,
            ) {
                filter: Filter,
                onDismiss: () -> Unit,
                onDone: (Any?) -> Unit,
                composer: Composer,
                changed: Int,
                ->
                val companyFilter = filter as CompanyBlogArticlesFilter
                // Merge each argument's change state into the incoming change flags
                val changed1 =
                    if ((changed and 6) == 0) {
                        // Bits 1–2 (mask 6) are zero when the caller left the first argument's
                        // state unknown, so composer.changed is asked; 4 marks it changed and 2
                        // marks it the same.
                        changed or
                            (if (composer.changed(
                                    companyFilter,
                                )
                            ) {
                                4
                            } else {
                                2
                            })
                    } else {
                        changed
                    }
                // The callbacks are compared with changedInstance, which checks by instance. They
                // use mask 48 (16 same, 32 changed) and mask 384 (128 same, 256 changed).
                val changed2 =
                    if ((changed and 48) == 0) {
                        changed1 or
                            (if (composer.changedInstance(
                                    onDismiss,
                                )
                            ) {
                                32
                            } else {
                                16
                            })
                    } else {
                        changed1
                    }
                val changed3 =
                    if ((changed and 384) == 0) {
                        changed2 or
                            (if (composer.changedInstance(
                                    onDone,
                                )
                            ) {
                                256
                            } else {
                                128
                            })
                    } else {
                        changed2
                    }
                // 1170 is 1024+128+16+2, so a skip needs all three arguments marked same, bit 10
                // set and bit 0 clear. For example, incoming 1024 with nothing changed gives
                // changed3 = 1024+2+16+128 = 1170, and the call is skipped if composer.skipping is
                // true.
                if ((changed3 and 1171) != 1170 || !composer.skipping) {
                    // changed3 and 1022 keeps only bits 1–9, the three argument slots, and drops
                    // bit 0 and bit 10 before passing the flags on.
                    CompanyBlogArticlesFilter(
                        companyFilter,
                        onDismiss,
                        onDone,
                        composer,
                        changed3 and 1022,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
    }

    object CompanyBlogArticlesFilterKt {
        /**
         * Mask 17 tests only bits 0 and 4, so the RowScope argument's bits 1–3 never decide
         * whether this label is skipped. It draws when bit 4 is clear, bit 0 is set, or skipping
         * is off.
         */
        @JvmField val lambda_1: ComposableLambda =
            composableLambdaInstance(
                2122573285,
                false,
            ) { scope: RowScope, composer: Composer, changed: Int ->
                if ((changed and 17) != 16 || !composer.skipping) {
                    Text(
                        text = "Новые",
                        composer = composer,
                        start = 6,
                        arg = 0,
                        end = 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

        /**
         * Second option label, with the same skip test as lambda_1 in this object.
         */
        @JvmField val lambda_2: ComposableLambda =
            composableLambdaInstance(
                1885563292,
                false,
            ) { scope: RowScope, composer: Composer, changed: Int ->
                if ((changed and 17) != 16 || !composer.skipping) {
                    Text(
                        text = "Лучшие",
                        composer = composer,
                        start = 6,
                        arg = 0,
                        end = 131070,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
    }

    object CompanyProfileKt {
        /**
         * Inverted form of the usual test: it checks for a skip first, and otherwise draws a
         * header with 12.dp padding on every side. The header uses subtitle1 from the Typography
         * that LocalTypography supplies at this point in composition.
         */
        @JvmField val lambda_1: ComposableLambda =
            composableLambdaInstance(-1302784695, false) { composer: Composer, changed: Int ->
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        text = "Описание",
                        modifier = Modifier.padding(12.dp),
                        style = composer.consume<Typography>(LocalTypography).subtitle1,
                        composer = composer,
                        start = 54,
                        arg = 0,
                        end = 65532,
                    )
                }
            }

        /**
         * Emits no content. Its only branch ends the group when skipping, and otherwise the lambda
         * returns without drawing anything.
         */
        @JvmField val lambda_2: ComposableLambda =
            composableLambdaInstance(
                363089000,
                false,
            ) { composer: Composer, changed: Int ->
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }

        /**
         * Second section header, built exactly like lambda_1 above apart from its text.
         */
        @JvmField val lambda_3: ComposableLambda =
            composableLambdaInstance(
                -1563633106,
                false,
            ) { composer: Composer, changed: Int ->
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Text(
                        text = "Информация",
                        modifier = Modifier.padding(12.dp),
                        style = composer.consume<Typography>(LocalTypography).subtitle1,
                        composer = composer,
                        start = 54,
                        arg = 0,
                        end = 65532,
                    )
                }
            }

        /**
         * Like lambda_2, a slot with no content in either case.
         */
        @JvmField val lambda_4: ComposableLambda =
            composableLambdaInstance(
                1277008909,
                false,
            ) { composer: Composer, changed: Int ->
                if (changed and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
    }
}
