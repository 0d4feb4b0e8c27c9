/*
 * The start command (README): runs MainActivity in Robolectric, the app's host here, against the
 * stand-in server, prints the texts the screen shows, then taps each text given in -Dtaps
 * (separated by "|"; "<back>" presses back, "type:words" types into the text field and performs its
 * IME action, where it has one) in turn, each once its text shows, and prints the screen after each tap.
 */
package start

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import com.valvanix.hubs.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun run() {
        printScreen("start")
        // With no taps property, only the start screen is printed. Empty entries, as from "||" or
        // a trailing "|", are skipped.
        System.getProperty("taps").orEmpty().split('|').filter { it.isNotBlank() }.forEach { tap ->
            if (tap == "<back>") {
                compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            } else if (tap.startsWith("type:")) {
                // onNode fails unless exactly one text field is on screen.
                val field = compose.onNode(hasSetTextAction())
                field.performTextInput(tap.removePrefix("type:"))
                // a field without an IME action (a comment's) is sent with its own button
                if (!hasImeAction(ImeAction.Default).matches(field.fetchSemanticsNode())) field.performImeAction()
            } else {
                val target = hasText(tap) or hasContentDescription(tap)
                // waits for a screen that is still loading; a text further down a list is scrolled to first
                val lists = compose.onAllNodes(hasScrollAction())
                compose.waitUntil("\"$tap\" shows", 5000) {
                    // The unmerged tree also finds texts that sit inside merged nodes such as
                    // buttons.
                    compose.onAllNodes(target, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() ||
                        lists.fetchSemanticsNodes().indices.any { runCatching { lists[it].performScrollToNode(target) }.isSuccess }
                }
                // performScrollTo throws for a node without a scrollable parent. That is ignored,
                // and the click still happens.
                compose.onAllNodes(target, useUnmergedTree = true).onFirst().apply { runCatching { performScrollTo() } }.performClick()
            }
            printScreen("after tapping \"$tap\"")
        }
    }

    /** Lets the app settle (its loads run off the main thread), then prints texts, [descriptions] and spinners. */
    private fun printScreen(title: String) {
        var text = ""
        // Up to 20 reads, 200 ms apart, about 4 s in all. It stops once two reads in a row match,
        // aren't empty and show no spinner. Otherwise the last read is printed as it is.
        for (attempt in 1..20) {
            compose.waitForIdle()
            val now = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().joinToString("\n") { texts(it) }
            if (now == text && now.isNotEmpty() && "(loading)" !in now) break
            text = now
            Thread.sleep(200)
        }
        println("=== $title ===\n$text")
    }

    /**
     * Depth-first: the node's texts, "(loading)" for a progress bar, then its non-empty
     * descriptions in brackets, then its children. Empty parts are dropped, so nodes without any
     * leave no blank lines. For example, a button with text "OK" and description "" gives just
     * "OK".
     */
    private fun texts(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.let { "(loading)" },
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.joinToString(" ", "[", "]"),
    ).plus(node.children.map(::texts)).filter { it.isNotEmpty() }.joinToString("\n")
}
