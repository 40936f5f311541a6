package no.callelor.feltlogger.attachment

/**
 * How an attachment sync with the forestry system went: ConnectedToSkogData when the sync ran,
 * NotConnected when there was no connection or the sync failed on the way.
 */
enum class AttachmentSyncResult {
    ConnectedToSkogData,
    NotConnected,
}
