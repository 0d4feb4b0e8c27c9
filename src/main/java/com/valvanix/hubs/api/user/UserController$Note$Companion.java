/*
 * Gives static access to the shared Note serializer, returning the same instance every call.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.KSerializer;

public final class UserController$Note$Companion {

    public final KSerializer serializer() {
        return UserController$Note$$serializer.INSTANCE;
    }
}
