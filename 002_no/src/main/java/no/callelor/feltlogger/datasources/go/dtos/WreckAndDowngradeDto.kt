/*
 * A serializable table: a title, an update number and optional groups of rows, each row holding
 * three text cells.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.Serializable

@Serializable
data class WreckAndDowngradeDto(
    val title: String,
    val groupList: List<WreckAndDowngradeGroup>?,
    val updated: Double
) {
    @Serializable
    data class WreckAndDowngradeGroup(
        val title: String? = null,
        val header: WreckAndDowngradeRow? = null,
        val items: List<WreckAndDowngradeRow>
    )

    @Serializable
    data class WreckAndDowngradeRow(
        val cell1: String,
        val cell2: String,
        val cell3: String,
        val bold: Boolean = false
    )

    companion object
}
