package com.norteren.doevstream.core.supabase

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of cw_excluded: a title hidden from the profile's continue-watching row. */
@Serializable
data class RemoteCwExcluded(
    @SerialName("profile_id") val profileId: String,
    @SerialName("content_id") val contentId: String,
    @SerialName("excluded_at") val excludedAt: String? = null,
)

/** A row of devices; one per user and device id. */
@Serializable
data class RemoteDevice(
    @SerialName("user_id") val userId: String,
    @SerialName("device_id") val deviceId: String,
    @SerialName("device_name") val deviceName: String? = null,
    val platform: String? = null,
    @SerialName("app_version") val appVersion: String? = null,
    val id: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("last_seen") val lastSeen: String? = null,
)

/** A row of watch_progress; [updatedAt] is ISO-8601. */
@Serializable
data class UserProgressRow(
    @SerialName("user_id") val userId: String,
    @SerialName("profile_id") val profileId: String,
    @SerialName("content_id") val contentId: String,
    @SerialName("content_type") val contentType: String,
    val season: Int? = null,
    val episode: Int? = null,
    @SerialName("position_ms") val positionMs: Long,
    @SerialName("duration_ms") val durationMs: Long,
    val finished: Boolean,
    @SerialName("updated_at") val updatedAt: String,
)

/** Identifies watch_progress rows to delete; null season and episode mean a movie. */
@Serializable
data class WatchProgressDeleteKey(
    @SerialName("profile_id") val profileId: String,
    @SerialName("content_id") val contentId: String,
    val season: Int? = null,
    val episode: Int? = null,
)
