/*
 * Binds a company snippet to a string callback; invoking it hands the snippet's alias to the
 * callback.
 */
package com.valvanix.hubs.ui.screens.search

import com.valvanix.hubs.api.company.list.CompanySnippet

internal class CompanyClickAction(
    private val classId: Int,
    private val function: (String) -> Unit,
    private val snippet: CompanySnippet,
) : (() -> Unit) {
    override fun invoke(): Unit {
        when (classId) {
    0 -> function(snippet.alias)
    else -> function(snippet.alias)
}
    }
}
