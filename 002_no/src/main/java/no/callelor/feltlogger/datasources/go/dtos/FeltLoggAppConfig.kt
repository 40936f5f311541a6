package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization fills in any field the decoded input
 * omits.
 */
@Serializable
data class FeltLoggAppConfig(
  val androidKillBelow: Int = 0,
  val androidWarnBelow: Int = 0,
  val desktopKillBelow: String = "2.2.1",
  val desktopWarnBelow: String = "2.2.1",
  val autoCopyFilesFromBox: AutoCopyFilesFromBox? = null,
val jobTrackLogConfig:JobTrackLogConfig = JobTrackLogConfig(5, 33, 25, 10, 10, 6),
  val syncfiletypes: SyncFileTypes = SyncFileTypes(
    "apt,drf,ktr,prd,pri,stm,prl,hpr,mom,oin,pin,spi,fpr,thp,hqc,fqc,foi,fdi,ogi,ogr",
    listOf()
  ),
  val keeprpifilesdays: Int =30,
  val pdfgenerator:String ="https://sync.pdfservice.example/generate-pdf",
  val productionFileMaxAgeDays: Int = 90


) {
  /** The address of the PDF service that turns HTML into a PDF. */
  val pdfService: String get() = pdfgenerator

  /**
   * No defaults here, so decoding fails unless all three fields are present whenever this object
   * appears.
   */
  @Serializable
  data class AutoCopyFilesFromBox(
    val boxCheckForNewFilesIntervalMinutes: Long,
    val howNewAFileMustBeToSendNotificationHours: Long,
    val howOldAFileCanBeToShowUpInGuiHours: Long
  )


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
    ) {
        /** A point whose horizontal accuracy (metres) is not below this is kept off the track. */
        val accuracyLimit: Double get() = maxHorizontalInaccuracy.toDouble()

        /** More far jumps in a row than this discard the line being recorded. */
        val maxOutlierPoints: Int get() = maxConsecutiveOutlierCount

        /** A line of this many points is saved as one track segment. */
        val pointsPerSave: Int get() = minSaveSegmentLength
    }
}
