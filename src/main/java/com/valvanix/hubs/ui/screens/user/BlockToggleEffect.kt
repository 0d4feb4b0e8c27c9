/*
 * Toggles a user's block state: the flipped value is shown at once, then replaced by the server's
 * answer.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.MutableState
import com.valvanix.hubs.api.user.User
import com.valvanix.hubs.api.user.UserController

internal class BlockToggleEffect(val user: User, val blocked: MutableState<Boolean?>) {
    suspend operator fun invoke() {
        // Requires a non-null value, or the cast throws.
        blocked.value = !(blocked.value as Boolean)
        blocked.value = UserController.blockListToggle(user.alias)
    }
}
