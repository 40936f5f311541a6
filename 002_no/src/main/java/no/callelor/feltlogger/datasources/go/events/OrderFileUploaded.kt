/*
 * Callback event carrying an order id, orgNum, local file id and message.
 */
package no.callelor.feltlogger.datasources.go.events

data class OrderFileUploaded(
    val orderId: String,
    val orgNum: String,
    val localFileId: String,
    val message: String,
) : CallbackEvent()
