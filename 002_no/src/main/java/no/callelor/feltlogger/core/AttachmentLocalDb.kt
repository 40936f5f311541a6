package no.callelor.feltlogger.core

import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

/**
 * Local record of one attachment, tied to its order by orgNum and orderId.
 */
data class AttachmentLocalDb(

	val orgNum: String,
	// info to recognize which order attachment belongs to
	val orderId: String,
	val fileName: String,
	val fileId: String,
	val path: String,
  val localPath: String,
	val ssid: String,
	val syncStatus: AttachmentLocation,
  val rpiDate: Long?,
  // date on which attachment was changed
  val lastChanged: Long
) {
	/** Where the file is kept, read from [syncStatus]. */
	val location: AttachmentLocation get() = syncStatus

	val localFilePath: String get() = localPath

	/** When the file last changed, as [lastChanged]. */
	val timestamp: Long get() = lastChanged
}
