/*
 * Re-invokes one of three user screen composables with the arguments captured at construction.
 * Each public constructor fixes classId and stores its arguments in shared slots. invoke then
 * casts those slots back to the types that composable needs. The slot order differs from the
 * parameter order in places, so constructors and invoke must stay in step.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.core.math.MathUtils
import androidx.room.util.TableInfoKt
import coil.util._Lifecycles
import com.valvanix.hubs.api.article.ArticlesListModel
import com.valvanix.hubs.api.hub.HubsListModel
import kotlin.Unit

// Restart callback of the user screen composables; classId picks the composable that is invoked again
class UserProfileKtExternalSyntheticLambda0 private constructor(val classId: Int, val model: Any?, val listState: ScrollableState?, val onFirst: Any?, val onSecond: Any?, val onThird: Any?, val flag: Boolean) : Function2<Any?, Any?, Any?> {

    /**
     * classId 1 stores the articles page arguments in the order they arrive.
     */
    constructor(model: ArticlesListModel, state: LazyListState, onFirst: Function1<*, *>, onSecond: Function1<*, *>, onThird: Function1<*, *>, flag: Boolean, changed: Int) : this(1, model, state, onFirst, onSecond, onThird, flag)

    /**
     * classId 2 receives onThird before onSecond but stores each in its own slot. invoke passes
     * onFirst, onThird and onSecond in that order to restore the call's order.
     */
    constructor(model: HubsListModel, state: LazyListState, onFirst: Function1<*, *>, onThird: Function2<*, *, *>, onSecond: Function1<*, *>, flag: Boolean, changed: Int) : this(2, model, state, onFirst, onSecond, onThird, flag)

    /**
     * classId 0 stores the function in the model slot and the view model in the onThird slot.
     */
    constructor(flag: Boolean, model: Function0<*>, onFirst: Function1<*, *>, onSecond: Function1<*, *>, state: ScrollState, viewModel: UserScreenViewModel, changed: Int) : this(0, model, state, onFirst, onSecond, viewModel, flag)

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Each branch passes the composer it is given together with
        // AnchoredGroupPath.updateChangedFlags(1).
        when (classId) {
            0 -> _Lifecycles.UserProfile(flag, model as Function0<Unit>, onFirst as Function1<Any?, Unit>, onSecond as Function1<Any?, Unit>, listState as ScrollState, onThird as UserScreenViewModel, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            1 -> TableInfoKt.ArticlesListPage(model as ArticlesListModel, listState as LazyListState, onFirst as Function1<Any?, Unit>, onSecond as Function1<Any?, Unit>, onThird as Function1<Any?, Unit>, flag, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            else -> MathUtils.CommentsListPage(model as HubsListModel, listState as LazyListState, onFirst as Function1<Any?, Unit>, onThird as Function2<Any?, Any?, Unit>, onSecond as Function1<Any?, Unit>, flag, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
        }
        // The result is always Unit, whichever composable ran.
        return Unit
    }
}
