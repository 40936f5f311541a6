/*
 * Action holding orgNum and orderId for a reload; toString prints Reload.
 */
package no.callelor.feltlogger.features.job.action2

data class ReloadAction(
    val orgNum: String,
    val orderId: String,
) : JobAction() {

    override fun toString(): String = "Reload(orgNum=$orgNum, orderId=$orderId)"
}
