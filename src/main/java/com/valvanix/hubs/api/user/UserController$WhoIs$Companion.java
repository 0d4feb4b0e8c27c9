/*
 * Gives static access to the shared WhoIs serializer, returning the same instance every call.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.KSerializer;

public final class UserController$WhoIs$Companion {

    public final KSerializer serializer() {
        return UserController$WhoIs$$serializer.INSTANCE;
    }
}
