/*
 * Forwards to the serializer() of the nested FeltLoggAppConfig.JobTrackLogConfig type, so its
 * KSerializer can be reached through a top-level object.
 */
package no.callelor.feltlogger.datasources.go.dtos

import kotlinx.serialization.KSerializer

@Suppress("ClassName")
object FeltLoggAppConfigJobTrackLogConfigCompanion {
    fun serializer(): KSerializer<FeltLoggAppConfig.JobTrackLogConfig> =
        FeltLoggAppConfig.JobTrackLogConfig.serializer()
}
