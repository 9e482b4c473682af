/*
 * Serves a small in-memory PostgREST over loopback for tests where devices share one account.
 * Requests for a named table under /rest/v1/ are handled under one lock: POST inserts or upserts,
 * DELETE removes matching rows, and every other method lists matching rows. Paths that name no
 * table go to file. device() imports a session for user-1 into a client aimed at base, so several
 * clients read and write the same tables.
 */
package unnamed

import com.norteren.doevstream.localSupabaseClient
import com.sun.net.httpserver.HttpServer
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.user.UserInfo
import io.github.jan.supabase.auth.user.UserSession
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * One account's back end for the devices of a test, on loopback: the PostgREST tables named (rows
 * in memory; eq filters, newest first for a descending order, inserts, upserts on their conflict
 * columns, deletes), [added] completing an inserted row as the table's defaults do; any other path
 * answers with [file], or 404.
 */
class AccountServer(
    vararg names: String,
    private val file: (String) -> String? = { null },
    private val added: (String, JsonObject) -> JsonObject = { _, row -> row },
) {
    // One list per table name, in insertion order; a repeated name gives one list.
    val tables = names.associateWith { ArrayList<JsonObject>() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    // Read after the server is created, so it carries the port the OS picked.
    val base = "http://127.0.0.1:${server.address.port}"

    // Each filter other than select, order, on_conflict and columns must be eq.<value>.
    // user_id=eq.user-1 matches a row whose user_id is user-1. A row lacking the column compares
    // as eq.null, and a query with no filters matches every row.
    private fun matches(row: JsonObject, query: Map<String, String>) =
        query.filterKeys { it != "select" && it != "order" && it != "on_conflict" && it != "columns" }
            .all { (k, v) -> v == "eq." + row[k]?.jsonPrimitive?.content }

    init {
        server.createContext("/") { ex ->
            val path = ex.requestURI.path
            // Parameters without = are dropped and only values are URL-decoded; a repeated key
            // keeps its last value.
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val table = path.removePrefix("/rest/v1/")
            val rows = tables[table]
            var code = 200
            val body = synchronized(tables) {
                // Any method other than POST or DELETE lists matching rows. An order ending in
                // .desc only reverses insertion order, so the newest insert comes first; no column
                // is sorted.
                when {
                    // A path that is no table goes to file, and a null from it answers 404 with
                    // {}.
                    rows == null -> file(path) ?: run { code = 404; "{}" }
                    ex.requestMethod == "POST" -> {
                        // POST bodies are read as a JSON array, and each row passes through added
                        // before it is stored.
                        val new = Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()).jsonArray
                            .map { added(table, it.jsonObject) }
                        val keys = query["on_conflict"]?.split(',').orEmpty()
                        // Upsert: with on_conflict=user_id,profile_id, an old row equal to a new
                        // one on both columns is removed first, so the new row replaces it at the
                        // end of the list.
                        if (keys.isNotEmpty()) rows.removeAll { old -> new.any { row -> keys.all { old[it] == row[it] } } }
                        rows.addAll(new)
                        code = 201
                        JsonArray(new).toString()
                    }
                    // DELETE with no filters empties the table.
                    ex.requestMethod == "DELETE" -> { rows.removeAll { matches(it, query) }; code = 204; "" }
                    else -> rows.filter { matches(it, query) }
                        .let { if (query["order"].orEmpty().endsWith(".desc")) it.reversed() else it }
                        .let { JsonArray(it).toString() }
                }
            }.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // A length of -1 sends no body, as the 204 delete needs; close ends the exchange after
            // any write.
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            if (body.isNotEmpty()) ex.responseBody.write(body)
            ex.close()
        }
        server.start()
    }

    fun stop() = server.stop(0)

    /** One device signed in to the account "user-1": its own Supabase client on this server. */
    @OptIn(kotlin.time.ExperimentalTime::class)
    fun device(client: SupabaseClient = localSupabaseClient(base)): SupabaseClient = client.also {
        // Imports a session for user-1 without auto-refresh, then returns the same client it was
        // given.
        runBlocking {
            it.auth.importSession(UserSession("at", "rt", expiresIn = 3600, tokenType = "bearer",
                user = UserInfo(aud = "authenticated", id = "user-1")), autoRefresh = false)
        }
    }
}
