/*
 * Supplies composable content for a feed filter screen as a two-argument function: invoke receives
 * a composer and an integer of change flags, and the id fixed at construction picks one of three
 * column layouts. Each layout opens a layout node with a column measure policy, writes composition
 * locals, the key hash and a modifier into it, then emits titled sections through
 * HubChipKt.TitledColumn_iHT_50w. Each section body is a remembered lambda that captures one of
 * the four states. The layouts for id 1 and for every other id scroll vertically and choose their
 * middle section from the current value of showArticles, while id 0 emits three fixed sections.
 */
package com.valvanix.hubs.ui.screens.main

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.Actual_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.valvanix.hubs.ui.common.HubChipKt
import kotlin.jvm.functions.Function2

// Builds one of the feed filter columns; id selects which one.
class MyFeedFilterLambda(
    val showArticles: MutableState<*>,
    val showNews: MutableState<*>,
    val minRating: MutableState<*>,
    val complexity: MutableState<*>,
    val id: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is cast to ComposerImpl and p2 to Number, so any other argument types throw
     * ClassCastException. The when below matches only 0 and 1 exactly and sends every other id,
     * including negative ones or 2, to the last branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val composer = p1 as ComposerImpl
                // The body is skipped when the low two bits of the flags equal 2 and the composer
                // reports skipping. For example, flags 6 give 6 and 3 = 2, so the previous output
                // is kept, while flags 1 give 1 and lead to full emission.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Children of this column are spaced 8 apart and aligned to the start edge,
                    // and unlike the other two branches it gets no scroll modifier.
                    val aligned = Arrangement.spacedBy_0680j_4(8f)
                    val companion = Modifier
                    val policy = ColumnKt.columnMeasurePolicy(aligned, Alignment.Start, composer, 6)
                    // The key hash and the composition-local map are read before startReusableNode
                    // and are written into the node further down.
                    val compoundKeyHash = composer.compoundKeyHash
                    val map = composer.currentCompositionLocalScope()
                    val modifier = Actual_jvmKt.materializeModifier(composer, companion)
                    val constructor = ComposeUiNode.Constructor
                    // While the composer is inserting, a new UI node is built from the
                    // constructor; on later passes the existing node is taken with useNode, so it
                    // and its state are kept.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition locals and the modifier are handed to
                    // the node on every pass that is not skipped, so a reused node receives the
                    // current values.
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // RowScope.m is reached only when the node is new or the remembered value no
                    // longer equals the current key hash.
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, modifier, ComposeUiNode.SetModifier)
                    // Each section passes a label, nulls and 0.0f for its other parameters, and a
                    // body from rememberComposableLambda. The integer key lets the composer keep
                    // the same lambda across recompositions.
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u0422\u0438\u043f \u043f\u0443\u0431\u043b\u0438\u043a\u0430\u0446\u0438\u0438",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            1395266524,
                            `MyFeedFilterKt$MyFeedFilter$2$1$1`(showArticles, showNews, 0),
                            composer
                        ), composer, 1572870, 62
                    )
                    // The second and third sections use one lambda class and differ only in the
                    // leading integer and the state they get: 0 with minRating here and 14 with
                    // complexity below.
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u041f\u043e\u0440\u043e\u0433 \u0440\u0435\u0439\u0442\u0438\u043d\u0433\u0430",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            -1905127597,
                            `MyFeedFilterKt$MyFeedFilter$2$1$2`(0, minRating),
                            composer
                        ), composer, 1572870, 62
                    )
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u0423\u0440\u043e\u0432\u0435\u043d\u044c \u0441\u043b\u043e\u0436\u043d\u043e\u0441\u0442\u0438",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            -686847980,
                            `MyFeedFilterKt$MyFeedFilter$2$1$2`(14, complexity),
                            composer
                        ), composer, 1572870, 62
                    )
                    // end(true) closes the node opened by startReusableNode. Removing either call
                    // leaves the composer's groups unbalanced.
                    composer.end(true)
                }
                // Unit is returned whether the body ran or was skipped.
                return Unit
            }
            1 -> {
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The scroll state is remembered in this composition, so the scroll position
                    // carries over between recompositions.
                    val modifier = ImageKt.`verticalScroll$default`(
                        Modifier,
                        ImageKt.rememberScrollState(composer), 14
                    )
                    // Spacing here is 9, against the 8 used by branch 0.
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(9f),
                        Alignment.Start, composer, 6
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val map = composer.currentCompositionLocalScope()
                    // The scrolling modifier is materialized against this composer before set_impl
                    // stores it on the node below.
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // showArticles supplies the first section and also decides the middle one, so
                    // a change to it affects two places in this column.
                    val state = showArticles
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            -103367926,
                            `MyFeedFilterKt$MyFeedFilter$2$1$2`(3, state),
                            composer
                        ), composer, 1572870, 62
                    )
                    // Reading the value during composition makes a change to showArticles
                    // recompose this body. The cast throws unless the state holds a non-null
                    // Boolean.
                    if (state.value as Boolean) {
                        // The two branches use distinct replace-group keys, so when the Boolean
                        // flips, the composer replaces the old section's slots instead of matching
                        // them against the other branch.
                        composer.startReplaceGroup(-363823896)
                        HubChipKt.TitledColumn_iHT_50w(
                            "\u041f\u043e\u0440\u043e\u0433 \u0440\u0435\u0439\u0442\u0438\u043d\u0433\u0430",
                            null, null, null, 0.0f, null,
                            Utils_jvmKt.rememberComposableLambda(
                                -699405211,
                                `MyFeedFilterKt$MyFeedFilter$2$1$2`(4, showNews),
                                composer
                            ), composer, 1572870, 62
                        )
                        // end(false) closes the replace group rather than a node. Each branch
                        // closes exactly the group it opened.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-362838592)
                        HubChipKt.TitledColumn_iHT_50w(
                            "\u041f\u0435\u0440\u0438\u043e\u0434", null, null, null, 0.0f, null,
                            Utils_jvmKt.rememberComposableLambda(
                                -1344296530,
                                `MyFeedFilterKt$MyFeedFilter$2$1$2`(5, minRating),
                                composer
                            ), composer, 1572870, 62
                        )
                        composer.end(false)
                    }
                    // The last section is emitted after either branch, so the column holds three
                    // sections in both cases.
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u0423\u0440\u043e\u0432\u0435\u043d\u044c \u0441\u043b\u043e\u0436\u043d\u043e\u0441\u0442\u0438",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            1393154625,
                            `MyFeedFilterKt$MyFeedFilter$2$1$2`(6, complexity),
                            composer
                        ), composer, 1572870, 62
                    )
                    // This closes the scrolling column's node. It has to come after every section
                    // so that all of them become its children.
                    composer.end(true)
                }
                return Unit
            }
            else -> {
                // This branch follows the id 1 layout step for step. Only the group keys and the
                // integers 10 to 13 handed to the section lambda differ, so any layout change must
                // be made in both places.
                val composer = p1 as ComposerImpl
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = ImageKt.`verticalScroll$default`(
                        Modifier,
                        ImageKt.rememberScrollState(composer), 14
                    )
                    val policy = ColumnKt.columnMeasurePolicy(
                        Arrangement.spacedBy_0680j_4(9f),
                        Alignment.Start, composer, 6
                    )
                    val compoundKeyHash = composer.compoundKeyHash
                    val map = composer.currentCompositionLocalScope()
                    val materialized = Actual_jvmKt.materializeModifier(composer, modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    AnchoredGroupPath.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    AnchoredGroupPath.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                        RowScope.m(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                    }
                    AnchoredGroupPath.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    // showArticles is read through this local both for the first section and for
                    // the branch choice below.
                    val state = showArticles
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            847879329,
                            `MyFeedFilterKt$MyFeedFilter$2$1$2`(10, state),
                            composer
                        ), composer, 1572870, 62
                    )
                    // As in branch 1, a true value emits the section built with showNews, and
                    // otherwise the section built with minRating.
                    if (state.value as Boolean) {
                        composer.startReplaceGroup(897070983)
                        HubChipKt.TitledColumn_iHT_50w(
                            "\u041f\u043e\u0440\u043e\u0433 \u0440\u0435\u0439\u0442\u0438\u043d\u0433\u0430",
                            null, null, null, 0.0f, null,
                            Utils_jvmKt.rememberComposableLambda(
                                784689340,
                                `MyFeedFilterKt$MyFeedFilter$2$1$2`(11, showNews),
                                composer
                            ), composer, 1572870, 62
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(898056287)
                        HubChipKt.TitledColumn_iHT_50w(
                            "\u041f\u0435\u0440\u0438\u043e\u0434", null, null, null, 0.0f, null,
                            Utils_jvmKt.rememberComposableLambda(
                                -158997435,
                                `MyFeedFilterKt$MyFeedFilter$2$1$2`(12, minRating),
                                composer
                            ), composer, 1572870, 62
                        )
                        composer.end(false)
                    }
                    HubChipKt.TitledColumn_iHT_50w(
                        "\u0423\u0440\u043e\u0432\u0435\u043d\u044c \u0441\u043b\u043e\u0436\u043d\u043e\u0441\u0442\u0438",
                        null, null, null, 0.0f, null,
                        Utils_jvmKt.rememberComposableLambda(
                            295247256,
                            `MyFeedFilterKt$MyFeedFilter$2$1$2`(13, complexity),
                            composer
                        ), composer, 1572870, 62
                    )
                    // This closes the node opened by startReusableNode above, matching the nesting
                    // of the other two branches.
                    composer.end(true)
                }
                return Unit
            }
        }
    }
}
