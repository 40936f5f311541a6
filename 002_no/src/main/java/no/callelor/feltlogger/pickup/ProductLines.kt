/*
 * Groups a product line title, its optional DistributeFromFileModel, and its volumes.
 */
package no.callelor.feltlogger.pickup

data class ProductLines(
    val title: String,
    val distributeFromFile: DistributeFromFileModel?,
    val volumes: Volumes
)
