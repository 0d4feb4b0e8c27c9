/*
 * Builds the article destination and checks the case where one article opens another from a link
 * and the user then goes back. The first article's saved id must keep the value written for it and
 * not be overwritten by the leaving article's cleanup. Navigation is driven through runOnIdle, and
 * texts from the server that StandInRule starts show which article is on screen.
 */
package com.valvanix.hubs.ui.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valvanix.hubs.ui.screens.imageViewer.ImageViewerState
import com.valvanix.hubs.waitFor
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule
import kotlin.reflect.typeOf

@RunWith(RobolectricTestRunner::class)
class MainNavigationArticleContentTest {
    /**
     * Uses a bare ComponentActivity, so the test supplies its own content instead of the app's.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    @Test
    fun leavingALinkedArticleKeepsTheIdOfTheArticleBehindIt() {
        // Assigned inside setContent, so it can be used only after the first composition;
        // runOnIdle waits for that.
        lateinit var navController: NavHostController
        // The article route as MainActivity joins it.
        compose.setContent {
            navController = rememberNavController()
            val rootCoroutineScope = rememberCoroutineScope { Dispatchers.Main }
            // remember keeps one MainNavigationArticleContent across recompositions, so both
            // article entries go through the same instance.
            val articleContent = remember { MainNavigationArticleContent(navController, ImageViewerState(), rootCoroutineScope) }
            NavHost(navController, startDestination = "main") {
                composable("main") {}
                // The route's Int argument is encoded through IntAsStringNavType, as given by the
                // typeMap.
                composable<NavigationScreen.Article>(typeMap = mapOf(typeOf<Int>() to IntAsStringNavType)) {
                    articleContent(this, it)
                }
            }
        }
        // Opens article 1, whose body links to the Flow article.
        compose.runOnIdle { navController.navigate(NavigationScreen.Article(1)) }
        compose.waitFor("Читать о Flow")
        // The link may lie below the visible part, so the scrollable body is scrolled to it before
        // the click.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Читать о Flow"))
        compose.onNodeWithText("Читать о Flow").performClick()
        // Холодный поток appears only in the linked article, so the second entry is now on top.
        compose.waitFor("Холодный поток")
        // A result handed back to the first article under the same key, as a screen hands one back.
        compose.runOnIdle { navController.previousBackStackEntry!!.savedStateHandle["id"] = 7 }
        // Back pops the linked article while the first entry's id holds 7.
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.waitFor("Читать о Flow")
        // The linked article's cleanup, run as it leaves, must take its own id, not the first one's.
        assertEquals(7, compose.runOnIdle { navController.currentBackStackEntry!!.savedStateHandle.get<Int>("id") })
    }
}
