package no.callelor.feltlogger.pickup

/**
 * Represents a single item in a list of product lines (ProductLines) for pickup
 * @param id used to identify the specific product line
 * @param deltaVolume item volume that can be presented in a fixed format
 * @param newTotalVolume item volume that can be presented in a fixed format
 */
data class Volumes(
    val id: VolumeId,
    val serverVolumeTotal: Volume,
    val deltaVolume: Volume,
    val newTotalVolume: Volume,
    val editEnable: Boolean,
    val isLastFocusableItem: Boolean
)
