package no.callelor.common

/** Progress of a map download. The same message as [FileUpload]. */
typealias MapDownloadProgress = FileUpload
