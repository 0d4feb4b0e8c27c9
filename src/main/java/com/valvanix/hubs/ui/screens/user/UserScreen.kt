/*
 * Profile screen for one alias. The user, the who-is data and the reader's note load in three
 * separate produceState calls keyed on the alias, each starting null, so sections appear as their
 * data arrives. The body stays empty until the user itself has loaded, and that load also records
 * the profile in the history database. UserButtons keeps its own toggle state, reset whenever a
 * new User object arrives, and runs each toggle in a coroutine.
 */
package com.valvanix.hubs.ui.screens.user

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.valvanix.hubs.api.history.HistoryDatabase
import com.valvanix.hubs.api.history.HistoryEntity
import com.valvanix.hubs.api.history.HistoryUser
import com.valvanix.hubs.api.user.User
import com.valvanix.hubs.api.user.UserController
import com.valvanix.hubs.api.user.`UserController$Badget`
import com.valvanix.hubs.api.user.`UserController$Contact`
import com.valvanix.hubs.api.user.`UserController$Note`
import com.valvanix.hubs.api.user.`UserController$WhoIs`
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.screens.article.ArticleBackIcon
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * A section of a profile: its title and what it holds.
 */
@Composable
internal fun ProfileSection(title: String, content: @Composable () -> Unit) {
    // Title and content lines are spaced 4 dp apart, with 8 dp above and below each section.
    Column(Modifier.padding(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, style = MaterialTheme.typography.subtitle2)
        content()
    }
}

/**
 * Sends the address of a page of the site with a share intent.
 */
internal fun Context.shareLink(url: String) =
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), null))

/**
 * Shares a page of the site with a share intent.
 */
@Composable
internal fun ShareButton(url: String) {
    val context = LocalContext.current
    IconButton(onClick = { context.shareLink(url) }) {
        Icon(Icons.Filled.Share, "Поделиться")
    }
}

/**
 * A user's profile: about, the reader's note, information (contacts, who invited them), badges, and
 * the subscribe and block buttons. Opening it records it in the history.
 */
@Composable
fun UserScreen(alias: String, onBackClick: () -> Unit) {
    val context = LocalContext.current
    // A new alias reloads the user. The history entry is upserted only when the user loaded, with
    // an empty avatar URL when the user has none.
    val user by produceState<User?>(null, alias) {
        value = UserController.getUser(alias)?.also {
            HistoryDatabase.getDb(context).dao().upsert(HistoryEntity.of(HistoryUser(it.alias, it.avatarUrl.orEmpty())))
        }
    }
    val whoIs by produceState<`UserController$WhoIs`?>(null, alias) { value = UserController.getWhoIs(alias) }
    val note by produceState<`UserController$Note`?>(null, alias) { value = UserController.getNote(alias) }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text("Пользователь") },
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleBackIcon) },
                actions = { ShareButton("https://habr.com/ru/users/$alias/") }
            )
        }
    ) { padding ->
        val shown = user ?: return@Scaffold
        Column(
            Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(shown.avatarUrl, null, Modifier.size(56.dp))
                Column {
                    Text(shown.alias, style = MaterialTheme.typography.h6)
                    shown.fullname?.let { Text(it) }
                    shown.speciality?.let { Text(it, style = MaterialTheme.typography.caption) }
                }
            }
            // The about text arrives as HTML and is reduced to plain text.
            whoIs?.let { ProfileSection("Описание") { Text(Jsoup.parse(it.aboutHtml).text()) } }
            note?.text?.let { ProfileSection("Заметка") { Text(it) } }
            // Contacts and badges show only once who-is data has loaded. The casts expect lists of
            // Contact and Badget and throw otherwise. The inviter line needs both invitedBy and
            // issuerLogin.
            whoIs?.let { info ->
                ProfileSection("Информация") {
                    for (contact in info.contacts as List<`UserController$Contact`>) Text(contact.title + ": " + contact.value)
                    info.invitedBy?.issuerLogin?.let { Text("Приглашён пользователем $it") }
                }
                ProfileSection("Значки") {
                    for (badge in info.badgets as List<`UserController$Badget`>) Text(badge.title)
                }
            }
            UserButtons(shown)
        }
    }
}

/**
 * Labels treat null as false. The subscribe button is disabled from the tap while throttleButton
 * is true, so a second tap is ignored; the block button has no such guard. subscribed and blocked
 * start from the user's own flags and reset when a new User arrives, while throttleButton is kept
 * across users.
 */
@Composable
private fun UserButtons(user: User) {
    val scope = rememberCoroutineScope()
    val subscribed = remember(user) { mutableStateOf<Boolean?>(user.isSubscribed) }
    val throttleButton = remember { mutableStateOf<Boolean?>(false) }
    val blocked = remember(user) { mutableStateOf<Boolean?>(user.isInBlockList) }
    Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(
            enabled = throttleButton.value != true,
            onClick = {
                throttleButton.value = true
                scope.launch { SubscriptionToggleEffect(user, subscribed, throttleButton)() }
            }
        ) {
            Text(if (subscribed.value == true) "Отписаться" else "Подписаться")
        }
        OutlinedButton(onClick = { scope.launch { BlockToggleEffect(user, blocked)() } }) {
            Text(if (blocked.value == true) "Разблокировать" else "Заблокировать")
        }
    }
}
