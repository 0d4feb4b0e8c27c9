/*
 * Opens the about screen from its icon and taps the write-to-developer button. It checks that a
 * chooser was started around a mailto ACTION_SENDTO intent, then goes back to the feed.
 */
package com.valvanix.hubs

import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * StandInRule is the outer rule, so it is in place before the activity launches and ends after
     * the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun aboutScreenWritesToTheDeveloperAndGoesBack() {
        compose.onNodeWithContentDescription("О приложении").performClick()
        compose.onNodeWithText("О приложении").assertExists()
        compose.onNodeWithText("Написать разработчику").performClick()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        // The untyped getParcelableExtra is deprecated from API 33. The !! fails the test if the
        // chooser carries no wrapped intent.
        @Suppress("DEPRECATION")
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        compose.back()
        compose.waitFor("Корутины в Kotlin без магии")
    }
}
