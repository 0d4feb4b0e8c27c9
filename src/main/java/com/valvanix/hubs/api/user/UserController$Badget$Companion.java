/*
 * Gives static access to the shared Badget serializer, returning the same instance on every call.
 */
package com.valvanix.hubs.api.user;

import kotlinx.serialization.KSerializer;

public final class UserController$Badget$Companion {

    public final KSerializer serializer() {
        return UserController$Badget$$serializer.INSTANCE;
    }
}
