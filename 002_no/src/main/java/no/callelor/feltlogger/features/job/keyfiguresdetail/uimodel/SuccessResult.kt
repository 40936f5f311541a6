/*
 * Successful section result: an optional title with that section's data.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

data class SuccessResult<T>(
    val title: String?,
    val data: T
) : UiResult<T>() {
    override fun toString(): String = "Success(title=$title, data=$data)"
}
