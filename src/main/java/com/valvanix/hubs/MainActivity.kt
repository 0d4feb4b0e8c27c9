package com.valvanix.hubs

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.MaterialTheme
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valvanix.hubs.ui.screens.AboutScreen
import com.valvanix.hubs.ui.screens.main.MainScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                val navController = rememberNavController()
                NavHost(navController, startDestination = "main") {
                    composable("main") {
                        MainScreen(onArticleClick = {}, onAboutClick = { navController.navigate("about") })
                    }
                    composable("about") {
                        AboutScreen(onBackClick = { navController.popBackStack() })
                    }
                }
            }
        }
    }
}
