/*
 * Locates a PDF by orgNum, orderId and fileName, which the loader sets to the entry title.
 */
package no.callelor.feltlogger.features.job.forestfire

data class ShowPdf(
    val orgNum: String,
    val orderId: String,
    val fileName: String
) : JobAction()
