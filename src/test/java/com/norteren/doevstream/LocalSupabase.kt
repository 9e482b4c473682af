package com.norteren.doevstream

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.SupabaseClientBuilder
import io.github.jan.supabase.auth.Auth
import io.github.jan.supabase.auth.MemorySessionManager
import io.github.jan.supabase.createSupabaseClient
import io.github.jan.supabase.postgrest.Postgrest

/** A Supabase client on a test's local server: its session only in memory, never refreshed by itself. */
fun localSupabaseClient(url: String, more: SupabaseClientBuilder.() -> Unit = {}): SupabaseClient =
    createSupabaseClient(url, "anon-key") {
        install(Auth) {
            sessionManager = MemorySessionManager()
            autoLoadFromStorage = false
            alwaysAutoRefresh = false
        }
        install(Postgrest)
        more()
    }
