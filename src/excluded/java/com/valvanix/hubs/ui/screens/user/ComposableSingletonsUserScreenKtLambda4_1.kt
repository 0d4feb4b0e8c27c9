/*
 * Adapts the generic filter-content signature to the user articles filter. It merges the caller's
 * change bits with its own per-argument checks and calls `_FileSystems.UserArticlesFilter`, unless
 * every argument is unchanged and the composer may skip.
 */
package com.valvanix.hubs.ui.screens.user

import androidx.compose.runtime.ComposerImpl
import coil.util._FileSystems
import com.valvanix.hubs.api.Filter

class `ComposableSingletons$UserScreenKt$lambda_4$1` :
    Function5<Filter, () -> Unit, (Any?) -> Unit, ComposerImpl, Int, Unit> {

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$UserScreenKt$lambda_4$1`()
    }

    override fun invoke(
        filter: Filter,
        onDismiss: () -> Unit,
        onDone: (Any?) -> Unit,
        composer: ComposerImpl,
        changed: Int
    ) {

        (filter as UserArticlesFilter)

        // Each argument has its own slot of bits: 6 for filter, 48 for onDismiss and 384 for
        // onDone. A slot is checked here only when the caller left it zero.
        var dirty = changed
        if (changed and 6 == 0) {
            // Sets 4 if filter changed and 2 if it is the same. onDismiss and onDone follow with
            // 32 or 16 and 256 or 128.
            dirty = changed or if (composer.changed(filter)) 4 else 2
        }
        if (changed and 48 == 0) {
            dirty = dirty or if (composer.changedInstance(onDismiss)) 32 else 16
        }
        if (changed and 384 == 0) {
            dirty = dirty or if (composer.changedInstance(onDone)) 256 else 128
        }
        // It may skip only if dirty and 1171 equals 1170: all three "same" bits set, bit 1 clear
        // and bit 1024 set. For example, changed = 0 with nothing changed gives dirty = 146, and
        // 146 is not 1170, so it draws.
        if (dirty and 1171 != 1170 || !composer.skipping) {
            // dirty and 1022 keeps bits 1 to 9 only. For example, 1170 and 1022 gives 146.
            _FileSystems.UserArticlesFilter(filter, onDismiss, onDone, composer, dirty and 1022)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
