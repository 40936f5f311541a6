/*
 * One attachment row, where date is already formatted text and intent opens the PDF.
 */
package no.callelor.feltlogger.features.job.forestfire

data class PdfFeature(
    val title: String,
    val comment: String,
    val date: String,
    val intent: JobAction
) : FeatureItem()
