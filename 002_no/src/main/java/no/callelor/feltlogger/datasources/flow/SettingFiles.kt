package no.callelor.feltlogger.datasources.flow

import no.callelor.common.model.registry.DataSourceRegistry

/**
 * Turns on the setting kept as the file [name] in the app's folder (for example
 * mapsGraphicsBlendingOn.setting, which BlendingSettings reads at start): the file is created.
 */
internal fun DataSourceRegistry.enableSetting(name: String) {
    val file = getFile(name)
    ensureFilePath(file.path)
    file.createNewFile()
}

/** Turns off the setting kept as the file [name] in the app's folder: the file is removed. */
internal fun DataSourceRegistry.disableSetting(name: String) {
    getFile(name).delete()
}
