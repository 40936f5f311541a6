/*
 * Callback event pairing an order id with a nullable FileUpload.
 */
package no.callelor.feltlogger.datasources.go.events

import no.callelor.common.FileUpload

data class DownloadMapOffline(
    val orderId: String,
    val prepareOffline: FileUpload?,
) : CallbackEvent()
