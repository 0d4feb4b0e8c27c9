/*
 * Scrolls the list behind a tab back to its top, choosing the target from the tab label. One
 * instance serves either screen, so each constructor slot maps to a different tab in each mode.
 * Callers must pass a first-state object whose type matches classId, because the cast happens only
 * when that tab is handled.
 */
package com.valvanix.hubs.ui.screens.search

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

import com.valvanix.hubs.api.CollapsingContentState
import com.valvanix.hubs.ui.common.ScrollUpMethods

import kotlinx.coroutines.CoroutineScope

// classId 0 handles the search tabs, any other value the profile tabs (first state is then a ScrollState)
internal class SearchTabScroller(
    private val classId: Int,
    private val articlesFilterContentState: Any,
    private val articlesLazyListState: LazyListState,
    private val hubsLazyListState: LazyListState,
    private val companiesLazyListState: LazyListState,
    private val usersLazyListState: LazyListState,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
        index: Int,
        tabText: String,
    ) {
        when (classId) {
            0 -> {
                when {
                    // Labels match by prefix, so text appended after the name still selects the
                    // branch; an unmatched label does nothing.
                    tabText.startsWith("Публикации") -> {
                        (articlesFilterContentState as CollapsingContentState).show()
                        // Only the articles tab also calls show() on the filter content before the
                        // list scrolls.
                        ScrollUpMethods.scrollLazyList(articlesLazyListState)
                    }
                    tabText.startsWith("Хабы") -> ScrollUpMethods.scrollLazyList(hubsLazyListState)
                    tabText.startsWith("Компании") -> ScrollUpMethods.scrollLazyList(companiesLazyListState)
                    tabText.startsWith("Пользователи") -> ScrollUpMethods.scrollLazyList(usersLazyListState)
                }
            }
            else -> {
                when {
                    // The profile tab is a plain scroll container, so its ScrollState animates to
                    // offset 0 instead of a lazy-list scroll; a first state of any other type
                    // throws here.
                    tabText.startsWith("Профиль") -> (articlesFilterContentState as ScrollState).animateScrollTo(0)
                    tabText.startsWith("Блог") -> ScrollUpMethods.scrollLazyList(articlesLazyListState)
                    tabText.startsWith("Новости") -> ScrollUpMethods.scrollLazyList(hubsLazyListState)
                    tabText.startsWith("Подписчики") -> ScrollUpMethods.scrollLazyList(companiesLazyListState)
                    tabText.startsWith("Сотрудники") -> ScrollUpMethods.scrollLazyList(usersLazyListState)
                }
            }
        }
    }

}
