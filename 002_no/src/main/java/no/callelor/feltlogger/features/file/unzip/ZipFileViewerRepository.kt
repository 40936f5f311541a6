/*
 * Lists the entries of a zip archive as a screen state and carries out the action picked from that
 * list. loadZipFile emits one state: either Unzipped, with a ShowFile action per entry and an
 * OpenPath action when geo-reference files are present, or Loading after handing the file to an
 * external opener. openZipFile then runs the chosen action. It can navigate, extract one entry and
 * open it locally, or read the whole archive as a geo-referenced image and add it as a map layer.
 */
package no.callelor.feltlogger.features.file.unzip

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import no.callelor.common.Logger
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.session.AuthSession
import no.callelor.common.model.toast.ToastService
import no.callelor.feature.map.index.MapFeatureIndex
import no.callelor.feature.map.layers.AddMapLayer
import no.callelor.feature.map.layers.MapLayerSource
import no.callelor.feltlogger.datasources.files.ZipDataSource
import no.callelor.feltlogger.datasources.map.IdentifyService
import no.callelor.feltlogger.features.file.unzip.state.LaunchIntent
import no.callelor.feltlogger.features.file.unzip.state.Loading
import no.callelor.feltlogger.features.file.unzip.state.OpenPath
import no.callelor.feltlogger.features.file.unzip.state.ShowFile
import no.callelor.feltlogger.features.file.unzip.state.UnzipAction
import no.callelor.feltlogger.features.file.unzip.state.File as UnzipFile
import no.callelor.feltlogger.features.file.unzip.state.UnzipState
import no.callelor.feltlogger.features.file.unzip.state.Unzipped
import no.callelor.feltlogger.features.destination.OpenFileExternal
import no.callelor.feltlogger.features.destination.OpenLocalFile
import no.callelor.service.readableMessage
import okio.ByteString.Companion.toByteString
import resources.StringRes
import resources.geoZipImported
import resources.zipError

class ZipFileViewerRepository(
    private val dispatcher: AuthSession,
    private val zipSource: ZipDataSource,
    private val view: ToastService,
    private val asyncExecutor: DataSource,
    private val geoRefImageSource: IdentifyService,
    private val mapLayerRepository: MapLayerSource,
    private val mapLayerFactory: MapFeatureIndex,
) {

    private val tag: String = "ZipFileViewerRepository"

    // A georeferenced image needs both a world file (.jgw) and a projection file (.prj).
    private fun hasGeoReferenceFiles(files: List<String>) =
        files.any { it.contains(".jgw") } && files.any { it.contains(".prj") }

    /**
     * Each branch returns Unit. The ShowFile and OpenPath branches turn caught exceptions into
     * toasts, while a throwing navigate in the LaunchIntent branch propagates to the caller.
     */
    suspend fun openZipFile(action: UnzipAction): Unit = when (action) {
        is LaunchIntent -> dispatcher.navigate(action.intent)
        is ShowFile -> try {
            // extractEntry returns a file path. The name passed to OpenLocalFile is that path's
            // last segment, not the entry name from the action.
            val path = zipSource.extractEntry(action.path, action.name)
            Logger.debug(tag, "SUCCESS: $path")
            val file = File(path)
            dispatcher.navigate(OpenLocalFile(path, file.name))
        } catch (e: Exception) {
            Logger.error(tag, "Failed to open zip", e)
            view.showError(asyncExecutor.getString(StringRes.zipError))
        }

        is OpenPath -> {
            // The read happens before the try, so an unreadable archive throws out of openZipFile
            // instead of showing an error toast.
            val data = File(action.path).readBytes()
            try {
                // The whole archive is passed to readGeoRefImage as bytes, so memory use grows
                // with the archive size.
                val newGeoZip = geoRefImageSource.readGeoRefImage(data.toByteString())
                val mapLayerView = mapLayerFactory.createLayer(newGeoZip)
                mapLayerRepository.dispatch(AddMapLayer(mapLayerView))
                view.showSuccess(asyncExecutor.getString(StringRes.geoZipImported))
            } catch (e: Exception) {
                Logger.error(tag, "Failed to add geo ref image to map", e)
                // Falls back to the literal "Failed" when readableMessage yields null.
                view.showErrorMessage(e.readableMessage() ?: "Failed")
            }
        }
    }

    /** The view model's name for [loadZipFile]. */
    fun observeZipFile(filePath: String, fileName: String): Flow<UnzipState> = loadZipFile(filePath, fileName)

    fun loadZipFile(filePath: String, fileName: String): Flow<UnzipState> = flow {
        Logger.debug(tag, "filePath: $filePath, fileName: $fileName")
        // The state is emitted after the try, so a collector that stops early (first()) is not
        // caught here as a failure.
        val listed: UnzipState = try {
            val files = ZipDataSource.listEntries(filePath)
            // Matching is by substring. Entries "map.jgw" and "map.prj" enable the action, and so
            // would "a.prj.txt" with "b.jgw.bak".
            val openGeoZipAction = OpenPath(filePath).takeIf { hasGeoReferenceFiles(files) }
                Unzipped(
                    openGeoZipAction,
                    files.map {
                        UnzipFile(
                            it,
                            ShowFile(
                                filePath,
                                it
                            )
                        )
                    })
        } catch (e: Exception) {
            Logger.error(tag, "Failed to open zip", e)
            // The failure is not rethrown. The user is sent to an external opener and the flow
            // still emits Loading, so a collector gets exactly one value either way.
            dispatcher.navigate(OpenFileExternal(filePath, fileName))
            Loading
        }
        emit(listed)
    }
}
