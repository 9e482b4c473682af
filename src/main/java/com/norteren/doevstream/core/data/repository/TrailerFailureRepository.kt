package com.norteren.doevstream.core.data.repository

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/** Records trailers that could not be played (no server side is known, so they are logged). */
@Singleton
class TrailerFailureRepository @Inject constructor() {
    fun record(
        platform: String,
        profileId: String?,
        title: String?,
        imdbId: String?,
        ytId: String?,
        reason: String,
        triedSources: String?,
        country: String?,
        appVersion: String?,
        device: String?,
    ) {
        Log.w(
            "TrailerFailure",
            "$reason platform=$platform profile=$profileId title=$title imdb=$imdbId yt=$ytId " +
                "tried=$triedSources country=$country version=$appVersion device=$device",
        )
    }
}
