package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.MutableState
import coil.util._SvgUtils
import com.valvanix.hubs.api.user.User
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the subscription state for user.alias and then clears throttleButton so the button can
 * be pressed again.
 */
internal class SubscriptionToggleEffect(val user: User, val subscribed: MutableState<Boolean?>, val throttleButton: MutableState<Boolean?>, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        (create(scope, completion) as SubscriptionToggleEffect).invokeSuspend(Unit)
        return Unit
    }

    override fun invokeSuspend(funResult: Any?): Any? {
        // The throttle is released only after this call returns; if it throws, throttleButton
        // stays set.
        subscribed.value = _SvgUtils.subscription(user.alias)
        throttleButton.value = false
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SubscriptionToggleEffect(user, subscribed, throttleButton, completion as Continuation<Any?>) as Continuation<Unit>
}
