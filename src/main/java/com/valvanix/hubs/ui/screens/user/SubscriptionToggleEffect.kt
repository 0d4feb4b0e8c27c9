/*
 * Toggles a subscription to a user through the controller, then releases the throttled button.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.MutableState
import com.valvanix.hubs.api.user.User
import com.valvanix.hubs.api.user.UserController

internal class SubscriptionToggleEffect(val user: User, val subscribed: MutableState<Boolean?>, val throttleButton: MutableState<Boolean?>) {
    suspend operator fun invoke() {
        subscribed.value = UserController.subscription(user.alias)
        // Runs only after the call returns, so if the call throws the button stays throttled.
        throttleButton.value = false
    }
}
