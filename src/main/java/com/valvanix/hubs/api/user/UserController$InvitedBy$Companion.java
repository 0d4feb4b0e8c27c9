/*
 * Gives static access to the shared InvitedBy serializer, returning the same instance every call.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.KSerializer;

public final class UserController$InvitedBy$Companion {

    public final KSerializer serializer() {
        return UserController$InvitedBy$$serializer.INSTANCE;
    }
}
