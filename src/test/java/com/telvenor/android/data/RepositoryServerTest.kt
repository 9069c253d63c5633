/*
 * Starts Koin with the app's http, data and database modules and takes ApiService from it, so each
 * call passes through the real repositories to the test server that AppTest provides. One test
 * checks that an added bookmark reaches the server and is listed back. Another checks that states
 * are cached in the database and fetched again only when the download flag is set. The last checks
 * that offline with nothing cached, the merchant list is empty.
 */
package com.telvenor.android.data

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.telvenor.android.data.database.AppDao
import com.telvenor.android.di.DataModule
import com.telvenor.android.di.DatabaseModule
import com.telvenor.android.di.HttpModule
import com.telvenor.android.model.BookmarkRequest
import com.telvenor.android.model.StateItemListPRQ
import com.telvenor.android.model.UsersMerchantItemListRequest
import com.telvenor.android.repository.ApiService
import com.telvenor.android.testing.AppTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The repositories as Koin builds them (http, data and database modules), against the server stand-in. */
@Config(application = Application::class)
class RepositoryServerTest : AppTest() {
    private lateinit var api: ApiService

    @Before
    fun startKoin() {
        // Koin is started before each test, and ApiService is resolved only after the modules are
        // loaded.
        startKoin {
            androidContext(app)
            modules(listOf(HttpModule.getModule(), DataModule.getModule(), DatabaseModule.getModule()))
        }
        api = get(ApiService::class.java)
    }

    /**
     * Casts to Either.Right, so a Left result fails the test with a cast error instead of passing
     * on a missing value.
     */
    private fun <R> Either<*, R>.value(): R = (this as Either.Right).b

    @Test
    fun bookmarkAddedThroughTheRepositoryIsTheServersAndListedBack() = runBlocking {
        val codes = server.state.merchants.map { it.get("merchantcode").asString }
        fun listed(loginId: String) = server.state.bookmarks.filter { it.get("_owner").asString == loginId }.map { it.get("merchantcode").asString }
        // Picks a member who has not yet bookmarked every merchant, so there is a merchant code
        // left to add.
        val loginId = server.state.members.map { it.get("loginid").asString }.first { !listed(it).containsAll(codes) }
        val listed = listed(loginId)
        val code = codes.first { it !in listed }
        fun request(act: String) = BookmarkRequest(act, "CHANNEL_ID_PLACEHOLDER", "CHANNEL_SECRET_PLACEHOLDER", loginId, merchantCode = code)

        assertTrue(api.addBookmark(request("bookmarkadd")).value()!!.isStatus)
        assertTrue(server.state.bookmarks.any { it.get("merchantcode").asString == code })
        // The listed bookmarks must be the member's earlier ones followed by the new code, in that
        // order.
        assertEquals(listed + code, api.getBookmarks(request("bookmarks")).value()!!.records!!.map { it.merchantcode })
    }

    @Test
    fun statesAreStoredAndServedFromTheCacheUntilADownloadIsAsked() = runBlocking {
        val names = server.state.states.map { it.get("name").asString }
        fun request(downloading: Boolean) = StateItemListPRQ("state", "YOUR_USER_KEY", "YOUR_AUTH_CODE", downloading)

        assertEquals(names, api.fetchStates(request(false)).value()!!.records!!.map { it.stateTitle })
        // Reads the DAO on Dispatchers.IO; after the first fetch, the server's states are already
        // stored in the database.
        assertEquals(names, withContext(Dispatchers.IO) { get(AppDao::class.java).getStates() }.map { it.stateTitle })

        // A state added only on the server is not seen with the flag false, because the cached
        // list is returned; with the flag true the list is names plus "Abuja".
        server.state.states.add(JsonObject().apply { addProperty("id", 999); addProperty("name", "Abuja") })
        assertEquals(names, api.fetchStates(request(false)).value()!!.records!!.map { it.stateTitle })
        assertEquals(names + "Abuja", api.fetchStates(request(true)).value()!!.records!!.map { it.stateTitle })
    }

    @Test
    fun offlineWithNothingCachedTheMerchantListIsEmpty() = runBlocking {
        // Setting no active network info puts the app offline before the request is made.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val request = UsersMerchantItemListRequest("usermerchants", "CHANNEL_ID_PLACEHOLDER", "CHANNEL_SECRET_PLACEHOLDER", "1")
        assertEquals(emptyList<Any>(), api.getUsersMerchantList(request).value()!!.records)
    }
}
