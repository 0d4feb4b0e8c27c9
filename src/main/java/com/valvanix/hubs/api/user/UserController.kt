package com.valvanix.hubs.api.user

import com.valvanix.hubs.api.HubsApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive

/**
 * The site's calls about users: their card, whois, the reader's note, and the subscription and
 * block list toggles.
 */
abstract class UserController {
    /**
     * The casts below hold only while each INSTANCE serializes the class it is cast to.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        suspend fun getUser(alias: String): User? = HubsApi.get("users/$alias/card", User.serializer())

        suspend fun getWhoIs(alias: String): `UserController$WhoIs`? =
            HubsApi.get("users/$alias/whois", `UserController$WhoIs$$serializer`.INSTANCE as KSerializer<`UserController$WhoIs`>)

        suspend fun getNote(alias: String): `UserController$Note`? =
            HubsApi.get("users/$alias/note", `UserController$Note$$serializer`.INSTANCE as KSerializer<`UserController$Note`>)

        /** Subscribes to the user or unsubscribes; gives whether the reader is subscribed now. */
        suspend fun subscription(alias: String): Boolean? = toggle("users/$alias/subscription", "isSubscribed")

        /** Blocks the user or unblocks; gives whether the user is in the reader's block list now. */
        suspend fun blockListToggle(alias: String): Boolean? = toggle("users/$alias/block", "isInBlockList")

        /**
         * Posts an empty JSON object, and the key of the answer holds the new state. No answer or
         * a missing key gives null. A value that is not a boolean throws.
         */
        private suspend fun toggle(path: String, key: String) =
            HubsApi.post(path, "{}", JsonObject.serializer())?.get(key)?.jsonPrimitive?.boolean
    }
}
