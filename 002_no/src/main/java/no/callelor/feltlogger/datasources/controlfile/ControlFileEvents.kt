package no.callelor.feltlogger.datasources.controlfile

import no.callelor.feltlogger.datasources.go.events.ControlFile

/**
 * The organisation a control file upload event belongs to: control files are uploaded and kept per
 * organisation, so the event's file id is the organisation's number.
 */
internal val ControlFile.orgNum: String get() = fileId
