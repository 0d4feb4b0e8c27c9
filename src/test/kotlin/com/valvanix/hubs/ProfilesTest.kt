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

    private fun waitFor(text: String) {
        compose.waitForIdle()
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    private fun back() = compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun aUserProfileShowsWhoTheyAreAndItsTogglesFlip() {
        waitFor("Корутины в Kotlin без магии")
        compose.onNodeWithText("Корутины в Kotlin без магии").performClick()
        waitFor("anna_dev")
        compose.onNodeWithText("anna_dev").performClick()
        waitFor("Пишу про Kotlin и Android.")
        for (shown in listOf("Пользователь", "Спросить про корутины", "GitHub: anna-dev", "Приглашён пользователем ivan_k", "Старожил")) {
            compose.onNodeWithText(shown).assertExists()
        }
        tap("Подписаться")
        waitFor("Отписаться")
        tap("Заблокировать")
        waitFor("Разблокировать")
        tap("Разблокировать")
        waitFor("Заблокировать")

        back()
        waitFor("Сохранить")
        back()
        waitFor("История")
        compose.onNodeWithContentDescription("История").performClick()
        waitFor("Пользователь")
        compose.onNodeWithText("anna_dev").performClick()
        waitFor("Пишу про Kotlin и Android.")
    }

    @Test
    fun aCompanyShowsItsProfileBlogNewsFollowersAndEmployees() {
        waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Индексы в SQLite на практике").performClick()
        waitFor("Блог компании DataSoft")
        compose.onNodeWithText("Блог компании DataSoft").performClick()
        waitFor("Разработка систем хранения данных")
        for (shown in listOf("Компания", "Описание", "Информация", "Статус: active", "Вы подписаны")) {
            compose.onNodeWithText(shown).assertExists()
        }
        tap("Блог")
        waitFor("Индексы в SQLite на практике")
        compose.onNodeWithText("Как мы перевели сборку на Maven").assertDoesNotExist()
        tap("Новости")
        waitFor("Как мы перевели сборку на Maven")
        tap("Подписчики")
        waitFor("Анна Петрова")
        tap("Сотрудники")
        waitFor("db_master")
        compose.onNodeWithText("Анна Петрова").assertDoesNotExist()
        tap("Сотрудники")
        tap("Профиль")
        waitFor("Статус: active")
    }
}
