/*
 * Checks profile rules against the server that StandInRule starts. It covers the JSON rules of the
 * WhoIs serializer and the optional parts of a company profile. It also covers how
 * BlockToggleEffect and SubscriptionToggleEffect set their state from the server's reply. There is
 * no Robolectric runner, so these tests run under plain JUnit.
 */
package com.valvanix.hubs.api.user

import androidx.compose.runtime.mutableStateOf
import com.valvanix.hubs.api.HubsApi
import com.valvanix.hubs.api.company.CompanyController
import com.valvanix.hubs.ui.screens.user.BlockToggleEffect
import com.valvanix.hubs.ui.screens.user.SubscriptionToggleEffect
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import stubs.StandInRule

class ProfilesRulesTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Refers to the serializer object of UserController's WhoIs by its JVM class name. The
     * unchecked cast gives it the typed KSerializer that decodeFromString and encodeToString take.
     */
    @Suppress("UNCHECKED_CAST")
    private val whoIs = `UserController$WhoIs$$serializer`.INSTANCE as KSerializer<`UserController$WhoIs`>

    @Test
    fun serializersRequireFieldsDefaultOptionalOnesAndRoundTrip() {
        // The JSON lacks only contacts, and the decode fails, so contacts is required.
        assertThrows(MissingFieldException::class.java) {
            HubsApi.json.decodeFromString(whoIs, """{"alias":"a","badgets":[],"aboutHtml":""}""")
        }
        val decoded = HubsApi.json.decodeFromString(
            whoIs,
            """{"alias":"a","badgets":[{"title":"t","description":"d"}],"aboutHtml":"<p>x</p>","contacts":[{"title":"c","url":"u","value":"v"}]}"""
        )
        // invitedBy and the contact's siteTitle are absent from the JSON and default to null.
        assertNull(decoded.invitedBy)
        assertNull((decoded.contacts[0] as `UserController$Contact`).siteTitle)
        // Encoding and decoding again yields an equal value.
        assertEquals(decoded, HubsApi.json.decodeFromString(whoIs, HubsApi.json.encodeToString(whoIs, decoded)))

        // cloudworks has no description, branding or related data. Each of these decodes to null
        // instead of failing.
        val company = runBlocking { CompanyController.getProfile("cloudworks") }!!
        assertNull(company.metadata.descriptionHtml)
        assertNull(company.settings.branding)
        assertNull(company.relatedData)
        // datasoft does have branding. Only the image's file name is compared, so the server's
        // address does not matter.
        assertEquals("branding-datasoft.png", runBlocking { CompanyController.getProfile("datasoft") }!!.settings.branding!!.imageUrl.substringAfterLast('/'))
    }

    @Test
    fun theServersAnswerOverridesTheOptimisticFlip() = runBlocking {
        val anna = UserController.getUser("anna_dev")!!
        val blocked = mutableStateOf<Boolean?>(false)
        // Calling the effect sends the request and writes the state the server reports. A second
        // call turns it back to false.
        BlockToggleEffect(anna, blocked)()
        assertEquals(true, blocked.value)
        BlockToggleEffect(anna, blocked)()
        assertEquals(false, blocked.value)

        // the screen thought it was not subscribed, but the stand-in had it subscribed: the toggle unsubscribes
        val ivan = UserController.getUser("ivan_k")!!
        val subscribed = mutableStateOf<Boolean?>(false)
        val throttle = mutableStateOf<Boolean?>(true)
        // throttle starts true, and the effect leaves it false.
        SubscriptionToggleEffect(ivan, subscribed, throttle)()
        assertEquals(false, subscribed.value)
        assertFalse(throttle.value!!)

        // The change lasts only for this test, because StandInRule sets baseUrl again before each
        // test.
        HubsApi.baseUrl = "http://127.0.0.1:9/"
        BlockToggleEffect(anna, blocked)()
        // When the request cannot reach the server, the state becomes null: neither the old value
        // nor the flipped one.
        assertNull(blocked.value)
    }
}
