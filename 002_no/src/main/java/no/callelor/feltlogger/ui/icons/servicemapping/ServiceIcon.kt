package no.callelor.feltlogger.ui.icons.servicemapping

import app.resources.OptionalHolder
import app.resources.icDirZip
import app.resources.icFile
import app.resources.icFileDoc
import app.resources.icFileImage
import app.resources.icFileMachine
import no.callelor.feltlogger.datasources.go.dtos.FeltLoggAppConfig
import org.jetbrains.compose.resources.DrawableResource

// The machine's production file types, as the default app config lists them for syncing.
private val machineFileTypes: Set<String> by lazy {
    FeltLoggAppConfig().syncfiletypes.default.split(',').map { it.trim().lowercase() }.toSet()
}

private val imageFileTypes = setOf("jpg", "jpeg", "png", "gif", "bmp", "tif", "tiff", "webp")

private val documentFileTypes = setOf("pdf", "txt", "doc", "docx", "xls", "xlsx", "csv", "xml", "html", "htm", "json")

/**
 * The icon for a listed file, by the type its name ends with: a machine production file, an
 * image, a zip archive, a document, or any other file.
 */
fun String.serviceIcon(): DrawableResource =
    when (substringAfterLast('.', "").lowercase()) {
        in machineFileTypes -> OptionalHolder.icFileMachine
        in imageFileTypes -> OptionalHolder.icFileImage
        "zip" -> OptionalHolder.icDirZip
        in documentFileTypes -> OptionalHolder.icFileDoc
        else -> OptionalHolder.icFile
    }
