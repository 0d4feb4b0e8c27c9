/*
 * Sets up the app's single activity: it installs a global Coil image loader, then builds the
 * Compose UI, in which a NavHost maps each route to a screen. Screens never touch the
 * NavController themselves. They receive callbacks (openArticle, openHub, openUser, goBack and a
 * few inline ones) that push or pop entries on one shared back stack. Article entries are drawn by
 * one remembered MainNavigationArticleContent, which holds the controller, the image viewer state
 * and the root coroutine scope. The ImageViewer shares that viewer state and sits over the NavHost
 * in a Box.
 */
package com.valvanix.hubs

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import coil.Coil
import coil.ImageLoader
import com.valvanix.hubs.api.CommonImageRequestFetcherFactory
import com.valvanix.hubs.ui.navigation.IntAsStringNavType
import com.valvanix.hubs.ui.navigation.MainNavigationArticleContent
import com.valvanix.hubs.ui.navigation.NavigationScreen
import com.valvanix.hubs.ui.screens.AboutScreen
import com.valvanix.hubs.ui.screens.comments.CommentsScreen
import com.valvanix.hubs.ui.screens.company.CompanyScreen
import com.valvanix.hubs.ui.screens.history.HistoryScreen
import com.valvanix.hubs.ui.screens.hub.HubScreen
import com.valvanix.hubs.ui.screens.imageViewer.ImageViewer
import com.valvanix.hubs.ui.screens.imageViewer.ImageViewerState
import com.valvanix.hubs.ui.screens.main.MainScreen
import com.valvanix.hubs.ui.screens.offline.OfflineArticlesListScreen
import com.valvanix.hubs.ui.screens.search.SearchScreen
import com.valvanix.hubs.ui.screens.user.UserScreen
import kotlinx.coroutines.Dispatchers
import kotlin.reflect.typeOf

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app's image loader: saved articles' images come from the phone's storage.
        Coil.setImageLoader(ImageLoader.Builder(this).components { add(CommonImageRequestFetcherFactory(applicationContext, 0)) }.build())
        setContent {
            MaterialTheme {
                // rememberNavController keeps one controller across recompositions, and every
                // callback below closes over this same instance, so all screens move through one
                // back stack.
                val navController = rememberNavController()
                // A single viewer state is handed both to the article content and to the
                // ImageViewer drawn at the end of the Box, so what the article side puts into it
                // is what the viewer shows.
                val imageViewerState = remember { ImageViewerState() }
                // Dispatched, not run at once: what an article screen launches here as the activity
                // closes is cancelled with the scope instead of reaching destroyed back stack entries.
                val rootCoroutineScope = rememberCoroutineScope { Dispatchers.Main }
                // Built once with remember, so every Article destination is drawn by the same
                // object rather than a new one per recomposition. It is invoked below with the
                // destination's animation scope and its back stack entry.
                val articleContent = remember { MainNavigationArticleContent(navController, imageViewerState, rootCoroutineScope) }
                // Each shared callback pushes a new typed route, so opening article 7 from the
                // feed and then again from a company page leaves two Article entries on the stack.
                val openArticle = { id: Int -> navController.navigate(NavigationScreen.Article(id)) }
                val openHub = { alias: String -> navController.navigate(NavigationScreen.Hub(alias)) }
                val openUser = { alias: String -> navController.navigate(NavigationScreen.User(alias)) }
                // popBackStack returns a Boolean, and the trailing Unit gives goBack the type ()
                // -> Unit instead of () -> Boolean.
                val goBack = { navController.popBackStack(); Unit }
                Box {
                    // Screens without arguments use plain string routes, while the rest use typed
                    // routes whose fields become the entry's arguments. The app opens on the main
                    // route.
                    NavHost(navController, startDestination = "main") {
                        composable("main") {
                            MainScreen(
                                onArticleClick = openArticle,
                                onSearchClick = { navController.navigate("search") },
                                onOfflineClick = { navController.navigate("offline") },
                                onHistoryClick = { navController.navigate("history") },
                                onAboutClick = { navController.navigate("about") },
                            )
                        }
                        composable("about") {
                            AboutScreen(onBackClick = goBack)
                        }
                        composable("search") {
                            SearchScreen(
                                onBackClick = goBack,
                                onArticleClick = openArticle,
                                onHubClick = openHub,
                                onCompanyClick = { alias -> navController.navigate(NavigationScreen.Company(alias)) },
                                onUserClick = openUser,
                            )
                        }
                        composable("offline") {
                            OfflineArticlesListScreen(onBackClick = goBack, onArticleClick = openArticle)
                        }
                        composable("history") {
                            HistoryScreen(
                                onBackClick = goBack,
                                onHubClick = openHub,
                                onUserClick = openUser,
                            )
                        }
                        // Int fields of the Article route are carried through IntAsStringNavType
                        // instead of the default Int nav type.
                        composable<NavigationScreen.Article>(typeMap = mapOf(typeOf<Int>() to IntAsStringNavType)) {
                            articleContent(this, it)
                        }
                        composable<NavigationScreen.Comments> {
                            // toRoute rebuilds the route object from the entry's arguments, so the
                            // screen receives the same articleId it was navigated with.
                            CommentsScreen(it.toRoute<NavigationScreen.Comments>().articleId, onBackClick = goBack)
                        }
                        composable<NavigationScreen.User> {
                            UserScreen(it.toRoute<NavigationScreen.User>().alias, onBackClick = goBack)
                        }
                        composable<NavigationScreen.Company> {
                            CompanyScreen(
                                it.toRoute<NavigationScreen.Company>().alias,
                                onBackClick = goBack,
                                onArticleClick = openArticle,
                                onUserClick = openUser,
                            )
                        }
                        composable<NavigationScreen.Hub> {
                            HubScreen(it.toRoute<NavigationScreen.Hub>().alias, onBackClick = goBack, onArticleClick = openArticle)
                        }
                    }
                    // It is drawn after the NavHost inside the Box, so it appears above whichever
                    // screen is showing.
                    ImageViewer(imageViewerState)
                }
            }
        }
    }
}
