/*
 * Renders a user's badges as composable content. In mode 0 it emits a FlowRow with 8 dp spacing
 * between items and between rows. The FlowRow's content is a second instance of this class in mode
 * 1, built over the same badge list. Both modes skip their work when the composer reports no
 * change.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.Utils_jvmKt
import androidx.compose.ui.unit.dp
import coil.size.Dimension
import com.valvanix.hubs.api.user.User.WhoIs.Badge
import java.util.ArrayList
import kotlin.Unit

// mode 0 lays the badges out in a FlowRow, any other mode emits one Badge per entry
class BadgesFlowContent(val mode: Int, val badges: ArrayList<Badge>) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any = when (mode) {
        0 -> {
            val composerImpl = composer as ComposerImpl
            // The change check groups left to right as ((changed and 0x11) xor 0x10) == 0. For
            // changed = 0x10 it gives 0, so a skipping composer jumps to the group end. For
            // changed = 0x11 it gives 1, and the FlowRow is emitted.
            when {
                (changed as Number).toInt() and 0x11 xor 0x10 == 0 && composerImpl.skipping -> composerImpl.skipToGroupEnd()
                else -> FlowLayoutKt.FlowRow(
                    null,
                    Arrangement.spacedBy(8.dp),
                    Arrangement.spacedBy(8.dp),
                    0,
                    0,
                    null,
                    Utils_jvmKt.rememberComposableLambda(19579374, BadgesFlowContent(1, badges), composerImpl),
                    composerImpl,
                    1573296,
                    57
                )
            }
            Unit
        }

        else -> {
            val composerImpl = composer as ComposerImpl
            when {
                (changed as Number).toInt() and 0x11 xor 0x10 == 0 && composerImpl.skipping -> composerImpl.skipToGroupEnd()
                else -> for (it in badges)
                    // Each badge passes only its title and is emitted in list order. An empty list
                    // emits nothing.
                    Dimension.Badge(it.title, composerImpl, 0)
            }
            Unit
        }
    }
}
