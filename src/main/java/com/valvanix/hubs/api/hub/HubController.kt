/*
 * Fetches a hub's profile by alias, giving null when HubsApi.get does.
 */
package com.valvanix.hubs.api.hub

import com.valvanix.hubs.api.HubsApi

object HubController {
    suspend fun getHub(alias: String): Hub? = HubsApi.get("hubs/$alias/profile", Hub.serializer())
}
