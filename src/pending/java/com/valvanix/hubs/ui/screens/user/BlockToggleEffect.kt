package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.MutableState
import coil.util._SvgUtils
import com.valvanix.hubs.api.user.User
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class BlockToggleEffect(val user: User, val blocked: MutableState<Boolean?>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as BlockToggleEffect).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(funResult: Any?): Any? {
        // Flips the stored value at once so the UI reacts before the call returns. This needs a
        // non-null value, or the cast fails.
        blocked.value = !(blocked.value as Boolean)
        // The result of the toggle call then overwrites the optimistic flip.
        blocked.value = _SvgUtils.blockListToggle(user.alias)
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = BlockToggleEffect(user, blocked, completion as Continuation<Any?>) as Continuation<Unit>
}
