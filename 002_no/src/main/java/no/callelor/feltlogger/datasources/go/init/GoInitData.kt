/*
 * Holds the start-up settings GoInitializer reads when it starts the native side.
 */
package no.callelor.feltlogger.datasources.go.init

data class GoInitData(
    val folder: String,
    val releaseType: String,
    val environment: String,
    val versionCode: String,
    val osVersion: String,
    val deviceModel: String = "",
)
