/*
 * Supplies app-wide singletons through Hilt. One OkHttpClient backs the Ktor client and every
 * Retrofit service. The TMDB and Trakt services each add an interceptor on a copy made with
 * newBuilder, so the shared client itself stays unchanged. The Room databases are opened with
 * their migration chains. Named strings are read from manifest meta-data through setting.
 * AppSessionManager, at the end, stores the Supabase Auth session in SharedPreferences.
 */
package com.norteren.doevstream.core.di

import android.content.Context
import android.content.pm.PackageManager
import androidx.room.Room
import com.google.gson.Gson
import com.norteren.doevstream.core.database.DoevDatabase
import com.norteren.doevstream.core.network.api.StremioAddonService
import com.norteren.doevstream.core.network.api.TmdbService
import com.norteren.doevstream.core.network.api.TraktService
import com.norteren.doevstream.feature.downloads.data.DownloadsDatabase
import com.norteren.doevstream.feature.iptv.data.IptvDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.functions.Functions
import io.github.jan.supabase.postgrest.Postgrest
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.AppPreferences

/**
 * The app's singletons that no constructor of its own builds: the Supabase client, the HTTP stack,
 * the Retrofit services and the Room databases. Server addresses and keys are settings, the
 * meta-data of the manifest's application element.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /** A meta-data value of the application element; "" when it is not set. */
    fun setting(context: Context, name: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(name).orEmpty()

    /**
     * A singleton, so every user of Supabase shares one Auth session, which AppSessionManager
     * loads and saves.
     */
    @Provides
    @Singleton
    fun provideSupabaseClient(@ApplicationContext context: Context): SupabaseClient =
        createSupabaseClient(setting(context, "supabase_url"), setting(context, "supabase_anon_key")) {
            // The session is kept in the app's own storage, as on a device (supabase-kt's JVM default is the
            // user-wide java.util.prefs store, shared by every run and test on the machine).
            install(Auth) { sessionManager = AppSessionManager(context) }
            install(Postgrest)
            install(Functions)
        }

    /**
     * A single client, so its connection pool and threads are reused by Ktor, by the Retrofit
     * services and by the copies built from it.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient()

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideHttpClient(okHttpClient: OkHttpClient): HttpClient = HttpClient(OkHttp) {
        // With preconfigured set, the Ktor engine uses the shared OkHttpClient instead of building
        // its own.
        engine { preconfigured = okHttpClient }
    }

    /** TMDB API v3; every request carries the API key as the api_key parameter. */
    @Provides
    @Singleton
    fun provideTmdbService(@ApplicationContext context: Context, okHttpClient: OkHttpClient, gson: Gson): TmdbService {
        // Called as a plain function rather than injected. The key is read once, when this
        // singleton is built, and every request reuses that value.
        val apiKey = provideTmdbApiKey(context)
        // newBuilder copies the shared client, so this interceptor applies only to TMDB requests.
        val client = okHttpClient.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            // The key is appended to the request's existing query. For example, a path with
            // ?language=en ends up as ?language=en&api_key=KEY.
            chain.proceed(request.newBuilder().url(request.url.newBuilder().addQueryParameter("api_key", apiKey).build()).build())
        }.build()
        // The base URL ends in a slash, so the relative paths of TmdbService resolve under the /3/
        // segment instead of replacing it.
        return Retrofit.Builder().baseUrl("https://api.themoviedb.org/3/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(TmdbService::class.java)
    }

    /** Trakt API; every request carries the client id, the API version and the active profile's token. */
    @Provides
    @Singleton
    fun provideTraktService(@ApplicationContext context: Context, okHttpClient: OkHttpClient, gson: Gson, prefs: AppPreferences): TraktService {
        // Read once, when the service is built; every request carries the same client id.
        val clientId = provideTraktClientId(context)
        val client = okHttpClient.newBuilder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("trakt-api-key", clientId)
                .header("trakt-api-version", "2")
            // runBlocking blocks the OkHttp call thread until the token flow yields its current
            // value. Because first is read on each request, a profile switch shows up in the next
            // call. A null token means the request is sent without an Authorization header.
            runBlocking { prefs.activeTraktAccessTokenFlow.first() }?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build()
        return Retrofit.Builder().baseUrl("https://api.trakt.tv/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(TraktService::class.java)
    }

    /** Add-on requests name their full URL; the base is Cinemeta's. */
    @Provides
    @Singleton
    fun provideStremioAddonService(okHttpClient: OkHttpClient, gson: Gson): StremioAddonService =
        Retrofit.Builder().baseUrl(StremioAddonService.CINEMETA + "/").client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson)).build().create(StremioAddonService::class.java)

    /**
     * The migrations chain from 1 through 9, so a stored database at any of those versions is
     * upgraded one step at a time. No destructive fallback is set, so Room fails at open on a
     * version the chain cannot reach rather than wiping the data.
     */
    @Provides
    @Singleton
    fun provideDoevDatabase(@ApplicationContext context: Context): DoevDatabase =
        Room.databaseBuilder(context, DoevDatabase::class.java, "doevstream.db")
            .addMigrations(
                DoevDatabase.Migration1to2, DoevDatabase.Migration2to3, DoevDatabase.Migration3to4, DoevDatabase.Migration4to5,
                DoevDatabase.Migration5to6, DoevDatabase.Migration6to7, DoevDatabase.Migration7to8, DoevDatabase.Migration8to9,
            )
            .build()

    /**
     * Only the 1 to 2 migration is registered, so a downloads.db at version 1 is upgraded in
     * place.
     */
    @Provides
    @Singleton
    fun provideDownloadsDatabase(@ApplicationContext context: Context): DownloadsDatabase =
        Room.databaseBuilder(context, DownloadsDatabase::class.java, "downloads.db")
            .addMigrations(DownloadsDatabase.MIGRATION_1_2)
            .build()

    /**
     * No migrations are registered, so this builder cannot upgrade a stored iptv.db from an older
     * schema version.
     */
    @Provides
    @Singleton
    fun provideIptvDatabase(@ApplicationContext context: Context): IptvDatabase =
        Room.databaseBuilder(context, IptvDatabase::class.java, "iptv.db").build()

    /**
     * Not a singleton, so each injection reads the manifest meta-data again.
     */
    @Provides
    @Named("youtube_api_key")
    fun provideYoutubeApiKey(@ApplicationContext context: Context): String = setting(context, "youtube_api_key")

    /**
     * Also called directly by provideTmdbService, outside of injection.
     */
    @Provides
    @Named("tmdb_api_key")
    fun provideTmdbApiKey(@ApplicationContext context: Context): String = setting(context, "tmdb_api_key")

    @Provides
    @Named("mdblist_url")
    fun provideMdbListUrl(@ApplicationContext context: Context): String = setting(context, "mdblist_url")

    @Provides
    @Named("mdblist_api_key")
    fun provideMdbListApiKey(@ApplicationContext context: Context): String = setting(context, "mdblist_api_key")

    /**
     * Also called directly by provideTraktService, outside of injection.
     */
    @Provides
    @Named("trakt_client_id")
    fun provideTraktClientId(@ApplicationContext context: Context): String = setting(context, "trakt_client_id")

    @Provides
    @Named("trakt_client_secret")
    fun provideTraktClientSecret(@ApplicationContext context: Context): String = setting(context, "trakt_client_secret")
}

/** Keeps the signed-in session in the app's SharedPreferences. */
class AppSessionManager(context: Context) : io.github.jan.supabase.auth.SessionManager {
    /**
     * MODE_PRIVATE keeps the file to this app. One key, session, holds the whole session as JSON.
     */
    private val prefs = context.getSharedPreferences("supabase_session", Context.MODE_PRIVATE)

    /**
     * apply updates the in-memory prefs at once and writes to disk in the background, so a
     * loadSession that follows sees the new value.
     */
    override suspend fun saveSession(session: io.github.jan.supabase.auth.user.UserSession) {
        prefs.edit().putString("session", kotlinx.serialization.json.Json.encodeToString(session)).apply()
    }

    /**
     * Returns null when nothing is stored. A stored string that no longer decodes as a UserSession
     * makes decodeFromString throw.
     */
    override suspend fun loadSession(): io.github.jan.supabase.auth.user.UserSession? =
        prefs.getString("session", null)?.let { kotlinx.serialization.json.Json.decodeFromString(it) }

    /**
     * Removing the key makes the next loadSession return null.
     */
    override suspend fun deleteSession() {
        prefs.edit().remove("session").apply()
    }
}
