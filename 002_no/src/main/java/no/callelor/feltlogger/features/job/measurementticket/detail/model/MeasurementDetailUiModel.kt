/*
 * Holds what the detail screen shows: info rows and titled tables, built by Fetcher.toUiModel.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

data class MeasurementDetailUiModel(
    val info: List<NameValueIcon>,
    val assortmentTable: List<TableSection>
)
