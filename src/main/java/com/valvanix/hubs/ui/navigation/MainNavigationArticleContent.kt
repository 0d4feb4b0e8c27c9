/*
 * Connects the article destination of the navigation graph to ArticleScreen. It reads the article
 * id from the back stack entry's arguments and turns each screen callback into a call on the
 * shared NavHostController. Image taps go to the shared image viewer state instead. Leaving
 * through a callback, or the entry leaving composition, launches on the root scope a removal of
 * the "id" key from this entry's saved state.
 */
package com.valvanix.hubs.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.valvanix.hubs.ui.screens.article.ArticleScreen
import com.valvanix.hubs.ui.screens.imageViewer.ImageViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.text.toIntOrNull

class MainNavigationArticleContent(
    private val navController: NavHostController,
    private val imageViewerState: ImageViewerState,
    private val rootCoroutineScope: CoroutineScope,
) {

    /**
     * Runs as the composable content of the article destination, given its animated scope and its
     * back stack entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // The id arrives as a string argument; a missing or non-numeric value gives null here.
        val article: Int? = it.arguments?.getString("id")?.toIntOrNull()
        // This article's own entry's state, taken while the entry is alive: by the time the
        // removal runs, the current entry may be the new destination or this one destroyed.
        val savedStateHandle = it.savedStateHandle
        // Shared step run when the article screen is left
        val onLeaveArticle: () -> Unit = remember {
            {
                // Removing a key already gone returns null, so running this from both a click and
                // the disposal below does no harm.
                rootCoroutineScope.launch {
                    savedStateHandle.remove<Int>("id")
                }
            }
        }
        // Keyed on the id, so the removal also runs when the id changes, before the effect
        // restarts.
        DisposableEffect(article) {
            onDispose {
                onLeaveArticle()
            }
        }
        // The transition lets the screen follow the destination's enter and exit animation.
        ArticleScreen(
            commentId = null,
            articleId = article!!,
            onBackClick = remember(navController) {
                {
                    onLeaveArticle()
                    navController.popBackStack()
                }
            },
            onCommentsClick = remember(navController, article) {
                {
                    onLeaveArticle()
                    // Keyed on the article as well, so the route always carries the current id.
                    navController.navigate(NavigationScreen.Comments(article))
                }
            },
            onUserClick = remember(navController) {
                { alias: String ->
                    onLeaveArticle()
                    navController.navigate(NavigationScreen.User(alias))
                }
            },
            onHubClick = remember(navController) {
                { alias: String ->
                    onLeaveArticle()
                    navController.navigate(NavigationScreen.Hub(alias))
                }
            },
            onCompanyClick = remember(navController) {
                { alias: String ->
                    onLeaveArticle()
                    navController.navigate(NavigationScreen.Company(alias))
                }
            },
            onImageClick = remember(imageViewerState) {
                { imageUrl: String ->
                    imageViewerState.show(imageUrl)
                }
            },
            onArticleClick = remember(navController) {
                { articleId: Int ->
                    navController.navigate(NavigationScreen.Article(articleId))
                }
            },
            transition = animatedContentScope.transition,
            navBackStackEntry = it,
        )
    }
}
