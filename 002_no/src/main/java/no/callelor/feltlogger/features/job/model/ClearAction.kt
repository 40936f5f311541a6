/*
 * Singleton job action with no data, whose toString gives the fixed text "Clear".
 */
package no.callelor.feltlogger.features.job.model

data object ClearAction: JobAction(false) {
    override fun toString(): String = "Clear"
}
