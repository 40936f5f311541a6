/*
 * Holds the column adapter that converts AttachmentLocation to and from stored strings.
 */
package no.callelor.feltlogger.core

import app.cash.sqldelight.ColumnAdapter
import no.callelor.feltlogger.datasources.adapters.model.AttachmentLocation

class SyncStatusAdapters(val adapter: ColumnAdapter<AttachmentLocation, String>)
