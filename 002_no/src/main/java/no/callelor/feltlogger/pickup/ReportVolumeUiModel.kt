/*
 * Screen state: assortment list, optional total volume, save button and pickup locations to pick.
 */
package no.callelor.feltlogger.pickup

data class ReportVolumeUiModel(
    val assortments: List<AssortmentUiModel>,
    val totalVolume: TotalVolume?,
    val saveButton: ButtonModel,
    val mustPickLocation: List<PickPickupLocation>,
)
