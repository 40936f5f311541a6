/*
 * Screen state: a heading plus the pickup locations to list.
 */
package no.callelor.feltlogger.features.job.pickup.model

data class GoToPickupLocationUiModel(
    val title: String,
    val pickLocation: List<PickPickupLocation>,
)
