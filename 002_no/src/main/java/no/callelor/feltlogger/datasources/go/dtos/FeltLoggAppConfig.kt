package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

class FeltLoggAppConfig {

    @Serializable
    data class CustomSyncFileType(val box: Int, val types: String)

    /**
     * custom may be null as well as empty.
     */
    @Serializable
    data class SyncFileTypes(val default: String, val custom: List<CustomSyncFileType>?)

    /**
     * If the decoded input omits forestFireDangerRefreshHours, it falls back to 6.
     */
    @Serializable
    data class JobTrackLogConfig(
        val minDistance: Int,
        val maxDistance: Int,
        val maxHorizontalInaccuracy: Int,
        val minSaveSegmentLength: Int,
        val maxConsecutiveOutlierCount: Int,
        val forestFireDangerRefreshHours: Int = 6
    )

}
