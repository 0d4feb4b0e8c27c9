/*
 * Lays out an article's comments, lets the reader step through the new ones, and sends a reply.
 * CommentsScreen loads a CommentsCollection for the article and hands it to CommentsContent.
 * CommentsContent builds a CommentsScreenState from that collection to order the list, and a
 * navigation control state that holds the reader's place among the new comments. Both are
 * remembered against the collection object, so replacing the collection after a send rebuilds
 * them. Each row is drawn by CommentItem, which indents answers by their level.
 */
package com.valvanix.hubs.ui.screens.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.valvanix.hubs.api.comment.Comment
import com.valvanix.hubs.api.comment.CommentsCollection
import com.valvanix.hubs.api.comment.CommentsController
import com.valvanix.hubs.ui.common.HubsTopAppBar
import com.valvanix.hubs.ui.screens.article.ArticleBackIcon
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * The comments of an article as the screen lists them: the pinned ones first, then every comment
 * in its thread (each answer under the comment it answers).
 */
class CommentsScreenState(val collection: CommentsCollection) {
    /**
     * The pinned comments are listed apart and drawn flat. They are not part of the threads.
     */
    @Suppress("UNCHECKED_CAST")
    val pinned = collection.pinnedComments as List<Comment>

    /**
     * Orders comments depth first: each top-level comment (parentId null) is followed by its
     * answers, and every answer by its own answers, in the order the list holds them. Example:
     * A(id 1, root), B(2, parent 1), C(3, root), D(4, parent 2) gives A, B, D, C. A comment whose
     * parentId matches no comment in the list is never reached, so it is left out.
     */
    val threaded: List<Comment> = (collection.comments as List<Comment>).let { comments ->
        val answers = comments.groupBy { it.parentId }
        // Answers with the same parent keep their list order, because groupBy preserves it.
        fun thread(parentId: Int?): List<Comment> = answers[parentId].orEmpty().flatMap { listOf(it) + thread(it.id) }
        thread(null)
    }

    /**
     * New comments are taken in thread order, so stepping through them follows the list from top
     * to bottom.
     */
    val newCommentsIds = threaded.filter { it.isNew }.map { it.id }

    /** The position of a comment of the threads in the list (the pinned ones and a title come first). */
    fun itemIndexOf(commentId: Int) = pinned.size + 1 + threaded.indexOfFirst { it.id == commentId }
}

/**
 * Holds a list state. The nested class below keeps the reader's place among the new comments and
 * scrolls the list to it.
 */
class CommentsScreenNavigationState(val lazyListState: LazyListState) {
    /**
     * Where the reader is among the new comments: the label leads to the first one, then the
     * control steps through them.
     */
    class NewCommentsNavigationControlState(
        val commentsScreenState: CommentsScreenState,
        private val lazyListState: LazyListState,
    ) {
        /**
         * An index into newCommentsIds, not a comment id. It is Compose state, so the counter
         * redraws when it changes.
         */
        var currentCommentIndex by mutableIntStateOf(0)
        var showGoToNewCommentsButton by mutableStateOf(true)

        /**
         * Expects at least one new comment and an index in range; otherwise the list lookup
         * throws. Example: with 2 pinned comments and the current new comment third in the
         * threads, the list scrolls to item 2 + 1 + 2 = 5.
         */
        suspend fun scrollToCurrentComment() {
            lazyListState.scrollToItem(commentsScreenState.itemIndexOf(commentsScreenState.newCommentsIds[currentCommentIndex]))
        }
    }
}

/**
 * The control over the comments while some are new: the label to the new comments, then their
 * counter with the previous and next arrows.
 */
@Composable
fun NewCommentsControl(
    currentCommentNumber: Int,
    newCommentsCount: Int,
    onGoToNewCommentsLabelClick: () -> Unit,
    currentCommentButtonClick: () -> Unit,
    previousCommentButtonClick: () -> Unit,
    nextCommentButtonClick: () -> Unit,
    showGoToNewCommentsButton: Boolean,
) {
    // A round, raised surface that floats over the list.
    Surface(shape = CircleShape, elevation = 4.dp) {
        // The label fills the box (matchParentSize), so the box gives the size it fills.
        Box(Modifier.defaultMinSize(minWidth = 240.dp, minHeight = 48.dp), contentAlignment = Alignment.Center) {
            // Takes the visibility flag first and the counter numbers last, which differs from the
            // order of this function's own parameters.
            NewCommentsAnimatedContent(
                showGoToNewCommentsButton,
                onGoToNewCommentsLabelClick,
                currentCommentButtonClick,
                previousCommentButtonClick,
                nextCommentButtonClick,
                currentCommentNumber,
                newCommentsCount,
            )
        }
    }
}

/**
 * Loads the comments once per articleId. Until they arrive the collection is null and nothing
 * shows under the bar.
 */
@Composable
fun CommentsScreen(articleId: Int, onBackClick: () -> Unit) {
    var collection by remember { mutableStateOf<CommentsCollection?>(null) }
    // Runs again only when articleId changes.
    LaunchedEffect(articleId) { collection = CommentsController.getComments(articleId) }
    Scaffold(
        topBar = {
            HubsTopAppBar(
                title = { Text("Комментарии") },
                navigationIcon = { IconButton(onClick = onBackClick, content = ArticleBackIcon) }
            )
        }
    ) { padding ->
        collection?.let {
            // If sending succeeds, a new collection is built with the sent comment appended and
            // the pinned ones kept. The sent comment is threaded by its parentId like the rest.
            // Because the collection is a new object, CommentsContent rebuilds its state and
            // control, so the place among new comments goes back to the first one and the label
            // shows again.
            CommentsContent(it, Modifier.padding(padding)) { text ->
                CommentsController.sendComment(articleId, text)?.let { sent ->
                    collection = CommentsCollection(ArrayList(it.comments + sent), it.commentAccess, it.pinnedComments as List<*>)
                }
            }
        }
    }
}

/**
 * The pinned comments and the threads, the control over the new ones, and the field to write a
 * comment where the reader may comment.
 */
@Composable
fun CommentsContent(collection: CommentsCollection, modifier: Modifier = Modifier, onSend: suspend (String) -> Unit) {
    // Rebuilt only when a different collection object arrives.
    val state = remember(collection) { CommentsScreenState(collection) }
    // Not keyed on the collection, so the scroll position survives a rebuild after a send.
    val lazyListState = rememberLazyListState()
    // Keyed on the screen state, so a new collection also resets the index to 0 and shows the
    // label again.
    val control = remember(state) { CommentsScreenNavigationState.NewCommentsNavigationControlState(state, lazyListState) }
    val scope = rememberCoroutineScope()
    Column(modifier.fillMaxSize()) {
        Box(Modifier.weight(1f)) {
            // Item order is pinned, then one title, then the threads. itemIndexOf counts positions
            // on this order, so changing it here means changing that count too.
            LazyColumn(state = lazyListState) {
                // Pinned keys get a prefix so they cannot clash with the thread keys, which are
                // plain ids.
                items(state.pinned, key = { "pinned${it.id}" }) { CommentItem(it, pinned = true) }
                item { Text("Все комментарии", Modifier.padding(16.dp), style = MaterialTheme.typography.subtitle2) }
                items(state.threaded, key = { it.id }) { CommentItem(it, pinned = false) }
            }
            // The control appears only while the collection has new comments, which also keeps
            // scrollToCurrentComment within range.
            if (state.newCommentsIds.isNotEmpty()) {
                Box(Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
                    // The counter is one-based: index 0 shows as 1. Each of the four actions
                    // shares the scope and the control and differs only by its code. The returned
                    // composable is invoked right away.
                    NewCommentsControlContent(
                        control.currentCommentIndex + 1,
                        state.newCommentsIds.size,
                        NewCommentsNavigationAction(scope, control, 3),
                        NewCommentsNavigationAction(scope, control, 2),
                        NewCommentsNavigationAction(scope, control, 1),
                        NewCommentsNavigationAction(scope, control, 0),
                        control.showGoToNewCommentsButton,
                    )()
                }
            }
        }
        // The input row appears only when the collection's access allows commenting.
        if (collection.commentAccess.canComment) {
            val text = remember { mutableStateOf<Any?>(TextFieldValue()) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = text.value as TextFieldValue,
                    onValueChange = CommentTextFieldStateLambda(0, text),
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Комментарий") }
                )
                // Blank or whitespace-only messages are ignored.
                IconButton(onClick = {
                    val message = (text.value as TextFieldValue).text
                    if (message.isNotBlank()) {
                        // Sending suspends, so it runs in the screen's scope.
                        scope.launch {
                            onSend(message)
                            // The field is cleared once onSend returns, whether or not a comment
                            // was added.
                            text.value = TextFieldValue()
                        }
                    }
                }) {
                    Icon(Icons.AutoMirrored.Filled.Send, "Отправить")
                }
            }
        }
    }
}

/**
 * One comment row with a divider below it.
 */
@Composable
private fun CommentItem(comment: Comment, pinned: Boolean) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (comment.isNew) MaterialTheme.colors.secondary.copy(alpha = 0.1f) else MaterialTheme.colors.surface)
            .padding(start = 16.dp + 16.dp * (if (pinned) 0 else comment.level), end = 16.dp, top = 8.dp, bottom = 8.dp)
    ) {
        Text(
            (if (pinned) "Закреплён · " else "") + comment.author?.alias.orEmpty(),
            style = MaterialTheme.typography.caption
        )
        // The message is HTML, so it is reduced to its plain text.
        Text(Jsoup.parse(comment.message).text(), style = MaterialTheme.typography.body2)
    }
    Divider()
}
