package no.callelor.feltlogger.features.navigation

import no.callelor.feature.files.OpenLocalFileService as LocalFileService
import org.c.b.w

/**
 * TypeToken for LocalFileService
 */
class LocalFileServiceTypeToken : w<LocalFileService>()
