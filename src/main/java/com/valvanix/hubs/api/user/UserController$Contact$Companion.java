/*
 * Gives static access to the shared Contact serializer, returning the same instance every call.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.KSerializer;

public final class UserController$Contact$Companion {

    public final KSerializer serializer() {
        return UserController$Contact$$serializer.INSTANCE;
    }
}
