/*
 * Stateless action with one shared instance, printed simply as Finish.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data object FinishAction : KeyFiguresAction() {
    override fun toString(): String = "Finish"
}
