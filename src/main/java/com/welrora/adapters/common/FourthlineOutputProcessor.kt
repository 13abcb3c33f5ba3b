/*
 * Builds the JSON objects that outputs share: fail JSON, a location and a video recording.
 */
package com.welrora.adapters.common

import g8.VideoRecording
import org.json.JSONObject

/**
 * The JSON pieces every output shares.
 */
object FourthlineOutputProcessor {

    fun toFailJson(code: Int, description: String): JSONObject =
        JSONObject().put("errorCode", code).put("errorDescription", description)

    /**
     * first is written as latitude and second as longitude.
     */
    fun provideJsonLocation(location: Pair<Double, Double>): JSONObject =
        JSONObject().put("latitude", location.first).put("longitude", location.second)

    /**
     * The video goes out as its file URI.
     */
    internal fun provideJsonVideoRecording(videoRecording: VideoRecording): JSONObject =
        JSONObject().put("video", videoRecording.file.toURI().toString())
}
