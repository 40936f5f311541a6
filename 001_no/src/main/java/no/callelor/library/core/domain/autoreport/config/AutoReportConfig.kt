package no.callelor.library.core.domain.autoreport.config

/**
 * How the production folder is watched for new volume files: off unless [enabled]; looked at
 * every [interval] minutes; a file must be newer than [delay] hours for a notification; a file older than
 * [timeout] hours is not offered any more.
 */
data class AutoReportConfig(
    val enabled: Boolean,
    val interval: Long = 0,
    val delay: Long = 0,
    val timeout: Long = 0,
)

/**
 * Where the auto-report settings come from.
 */
interface AutoReportConfigDataSource {
    suspend fun fetchAutoReportConfig(): AutoReportConfig
}
