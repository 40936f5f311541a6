/*
 * Result for a section that has no data, carrying only a message.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class EmptyResult(val message: String) : UiResult<Nothing>() {
    override fun toString(): String = "EmptyMessage(message=$message)"
}
