package no.callelor.feltlogger.datasources.autoreport

import no.callelor.common.Logger
import no.callelor.feltlogger.datasources.gateway.AppConfigLoader
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig
import no.callelor.library.core.domain.autoreport.config.AutoReportConfig
import no.callelor.library.core.domain.autoreport.config.AutoReportConfigDataSource
import no.callelor.service.RemoteCallHelper

class AutoReportConfigDataSourceImpl(
    private val repository: AppConfigLoader
) : AutoReportConfigDataSource {
    private val logTag = "AutoReportConfigDataSourceImpl"

    override suspend fun fetchAutoReportConfig(): AutoReportConfig {

        return RemoteCallHelper.call("AutoReportConfig") {
            // Any exception while loading the config is caught here, so callers get a disabled
            // config instead of an error.
            try {
                val appConfig = repository.loadAppConfig()

                // When autoCopyFilesFromBox is null, auto-report is disabled and interval, delay
                // and timeout stay unset.
                val autoReportTriggerBox = appConfig.autoCopyFilesFromBox ?: return@call AutoReportConfig(false)

                AutoReportConfig(true,
                    autoReportTriggerBox.interval,
                    autoReportTriggerBox.delay,
                    autoReportTriggerBox.timeout)
            } catch (e: Exception) {
                // Only the message is logged; the exception itself is dropped.
                Logger.d(logTag, "Failed to get app config")
                AutoReportConfig(false)
            }
        }
    }

}

// The app config's box-copy settings under the auto-report config's names: how often the box is
// looked at (minutes), how new a file must be for a notification and how old it may be to be
// offered (hours).
private val FeltLoggAppConfig.AutoCopyFilesFromBox.interval: Long get() = boxCheckForNewFilesIntervalMinutes
private val FeltLoggAppConfig.AutoCopyFilesFromBox.delay: Long get() = howNewAFileMustBeToSendNotificationHours
private val FeltLoggAppConfig.AutoCopyFilesFromBox.timeout: Long get() = howOldAFileCanBeToShowUpInGuiHours
