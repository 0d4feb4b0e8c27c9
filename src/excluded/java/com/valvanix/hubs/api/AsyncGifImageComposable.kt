/*
 * Holds the arguments of one composable call and, when run with a composer, makes that call again
 * with refreshed changed flags. All arguments sit in generic slots (item, style, extra, content),
 * and each branch of invoke casts them back to the types its target expects. Each constructor
 * fills the slots in the order its branch reads them: the first always uses kind 0, the third
 * always kind 3, and the second takes kind from its caller.
 */
package com.valvanix.hubs.api

import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.BiasAlignment.Horizontal
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.core.math.MathUtils

import coil.decode.ImageSources
import coil.util.DrawableUtils

import com.valvanix.hubs.api.hub.list.HubSnippet
import com.valvanix.hubs.api.user.list.UserSnippet
import com.valvanix.hubs.ui.common.feedCards.hub.HubCardStyle
import com.valvanix.hubs.ui.common.feedCards.user.UserCardStyle

import kotlin.Function
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.reflect.jvm.KTypesJvm

/**
 * Recomposition callback shared by several composables; [kind] selects which one is called again.
 */
class AsyncGifImageComposable private constructor(
    val kind: Int,
    val modifier: Modifier,
    val item: Any?,
    val style: Any?,
    val extra: Any?,
    val content: Function<*>?,
    val changed: Int,
    val defaults: Int
) : Function2<ComposerImpl, Int, Unit> {

    /**
     * Always kind 0: model goes into item, contentScale into style, contentDescription into extra
     * and callback into content.
     */
    constructor(
        modifier: Modifier,
        model: Any?,
        contentScale: ContentScale?,
        contentDescription: String?,
        callback: Function1<*, *>?,
        changed: Int,
        defaults: Int
    ) : this(0, modifier, model, contentScale, contentDescription, callback, changed, defaults)

    /**
     * Kind is the last argument. 1 and 2 pick the card branches; any value not 0, 1 or 2 falls to
     * the else branch.
     */
    constructor(
        item: HubsLazyListItem?,
        modifier: Modifier,
        style: Any?,
        extra: Function<*>?,
        content: Function<*>?,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, modifier, item, style, extra, content, changed, defaults)

    /**
     * Always kind 3, with the slots shuffled: alignment goes into item, arrangement into style and
     * title into extra, which is where the else branch reads them back.
     */
    constructor(
        title: String?,
        modifier: Modifier.Companion,
        horizontalAlignment: Horizontal?,
        verticalArrangement: Vertical?,
        content: ComposableLambdaImpl?,
        changed: Int,
        defaults: Int
    ) : this(3, modifier, horizontalAlignment, verticalArrangement, title, content, changed, defaults)

    /**
     * The passed Int is ignored; the stored changed value is used instead. Each branch sets its
     * lowest bit before updateChangedFlags and passes defaults unchanged.
     */
    override fun invoke(composer: ComposerImpl, ignored: Int) {
        // Casts let null through because every target type is nullable. A stored value of another
        // type throws ClassCastException.
        when (kind) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                ImageSources.AsyncGifImage(
                    modifier, item, style as ContentScale?, extra as String?,
                    content as Function1<*, *>?, composer, updateChangedFlags, defaults
                )
            }
            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                DrawableUtils.HubCard(
                    item as HubSnippet?, modifier, style as HubCardStyle?, extra as Function0<*>?,
                    content as Function3<*, *, *, *>?, composer, updateChangedFlags, defaults
                )
            }
            // Compared with kind 1, the function arities swap: extra must be a Function2 and
            // content a Function0.
            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                KTypesJvm.UserCard(
                    item as UserSnippet?, modifier, style as UserCardStyle?, extra as Function2<*, *, *>?,
                    content as Function0<*>?, composer, updateChangedFlags, defaults
                )
            }
            else -> {
                // Also handles kind 3 and stray values such as -1 or 7. A modifier that is not
                // Modifier.Companion fails its cast here.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                MathUtils.ArticleTitledColumn(
                    extra as String?, modifier as Modifier.Companion, item as Horizontal?,
                    style as Vertical?, content as ComposableLambdaImpl?, composer, updateChangedFlags, defaults
                )
            }
        }
    }
}
