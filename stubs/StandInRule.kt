/*
 * Runs the stand-in server (StandInServer, not the site) around a test or a run and points the
 * app's API setting at it.
 */
package stubs

import com.valvanix.hubs.api.HubsApi
import org.junit.rules.ExternalResource

class StandInRule : ExternalResource() {
    lateinit var server: StandInServer

    override fun before() {
        server = StandInServer()
        HubsApi.baseUrl = server.url
    }

    override fun after() = server.close()
}
