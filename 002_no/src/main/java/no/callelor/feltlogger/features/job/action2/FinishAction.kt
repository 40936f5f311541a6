/*
 * Singleton finish action whose toString prints just Finish.
 */
package no.callelor.feltlogger.features.job.action2

data object FinishAction : JobAction() {

    override fun toString(): String = "Finish"
}
