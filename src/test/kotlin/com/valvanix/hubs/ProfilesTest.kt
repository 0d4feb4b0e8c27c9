/*
 * One test opens an author's profile from an article and checks its about, note, contact, inviter
 * and badge lines. It flips the subscribe and block buttons, then reopens the profile from the
 * history. The other test opens a company from an article's blog line and walks its tabs: the blog
 * lists only that article and the news tab the other one. It then checks followers and employees
 * and returns to the profile.
 */
package com.valvanix.hubs

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StandInRule

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInRule()).around(compose)

    /**
     * Scrolls the node into view first, since buttons and tabs may sit below the visible part of a
     * scrolling screen.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    @Test
    fun aUserProfileShowsWhoTheyAreAndItsTogglesFlip() {
        compose.waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        compose.waitFor("anna_dev")
        compose.onNodeWithText("anna_dev").performClick()
        compose.waitFor("Пишу про Kotlin и Android.")
        for (shown in listOf("Пользователь", "Спросить про корутины", "GitHub: anna-dev", "Приглашён пользователем ivan_k", "Старожил")) {
            compose.onNodeWithText(shown).assertExists()
        }
        // Each tap waits for the opposite label to show that the toggle took effect. Block is
        // flipped twice so both directions are checked.
        tap("Подписаться")
        compose.waitFor("Отписаться")
        tap("Заблокировать")
        compose.waitFor("Разблокировать")
        tap("Разблокировать")
        compose.waitFor("Заблокировать")

        compose.back()
        compose.waitFor("Корутины в Kotlin без магии")
        compose.back()
        compose.waitFor("История")
        compose.onNodeWithContentDescription("История").performClick()
        compose.waitFor("Пользователь")
        compose.onNodeWithText("anna_dev").performClick()
        compose.waitFor("Пишу про Kotlin и Android.")
    }

    @Test
    fun aCompanyShowsItsProfileBlogNewsFollowersAndEmployees() {
        compose.waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Индексы в SQLite на практике").performClick()
        compose.waitFor("Блог компании DataSoft")
        compose.onNodeWithText("Блог компании DataSoft").performClick()
        compose.waitFor("Разработка систем хранения данных")
        for (shown in listOf("Компания", "Описание", "Информация", "Статус: active", "Вы подписаны")) {
            compose.onNodeWithText(shown).assertExists()
        }
        tap("Блог")
        compose.waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Как мы перевели сборку на Maven").assertDoesNotExist()
        tap("Новости")
        compose.waitFor("Как мы перевели сборку на Maven")
        tap("Подписчики")
        compose.waitFor("Анна Петрова")
        tap("Сотрудники")
        compose.waitFor("db_master")
        // A follower's name must be gone once employees show, so the list is replaced, not
        // appended to.
        compose.onNodeWithText("Анна Петрова").assertDoesNotExist()
        // The employees tab is tapped again before switching back to the profile tab, where the
        // status line returns.
        tap("Сотрудники")
        tap("Профиль")
        compose.waitFor("Статус: active")
    }
}
