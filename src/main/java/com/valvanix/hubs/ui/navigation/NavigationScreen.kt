package com.valvanix.hubs.ui.navigation

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.Serializable

/**
 * The app's destinations that take arguments.
 */
sealed interface NavigationScreen {
    @Serializable
    data class Article(val id: Int) : NavigationScreen

    @Serializable
    data class Comments(val articleId: Int) : NavigationScreen

    @Serializable
    data class User(val alias: String) : NavigationScreen

    @Serializable
    data class Hub(val alias: String) : NavigationScreen

    @Serializable
    data class Company(val alias: String) : NavigationScreen
}

/**
 * Hands an Int argument over as a string, as MainNavigationArticleContent reads the article id.
 */
object IntAsStringNavType : NavType<Int>(false) {
    /**
     * false means the argument cannot be null. The value is stored as a string, so it must be read
     * with getString and not getInt.
     */
    override fun put(bundle: Bundle, key: String, value: Int) = bundle.putString(key, value.toString())

    /**
     * A missing key gives null. A value that is not a number throws NumberFormatException.
     */
    override fun get(bundle: Bundle, key: String) = bundle.getString(key)?.toInt()

    override fun parseValue(value: String) = value.toInt()
}
