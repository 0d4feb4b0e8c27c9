/*
 * Holds one set of comments together with the access settings for them and a separate collection
 * of pinned comments, all assigned once in the constructor.
 */
package com.valvanix.hubs.api.comment;

import java.util.ArrayList;
import java.util.List;

public final class CommentsCollection {
    public final ArrayList comments;
    public final CommentAccess commentAccess;
    public final Object pinnedComments;

    public CommentsCollection(ArrayList comments, CommentAccess commentAccess, List pinnedComments) {
        this.comments = comments;
        this.commentAccess = commentAccess;
        this.pinnedComments = pinnedComments;
    }
}
