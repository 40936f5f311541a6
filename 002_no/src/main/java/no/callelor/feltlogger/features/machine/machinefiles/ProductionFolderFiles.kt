package no.callelor.feltlogger.features.machine.machinefiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.LoadResult
import no.callelor.common.model.LoadingResult
import no.callelor.common.model.SuccessResult
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.platform.storage.model.FileInfo as MachineFileEntry
import no.callelor.library.storage.files.observeFiles

/**
 * The files in the machine's folder [path] that pass [fileFilter] and, when [maxAgeMillis] is
 * given, were changed no longer ago than that. Loading first, then the list each time the folder
 * changes, or a failure while the folder cannot be read.
 */
internal fun LibraryCommonBase.readFiles(
    path: String,
    maxAgeMillis: Long?,
    fileFilter: (MachineFileEntry) -> Boolean,
): Flow<LoadResult<List<MachineFileEntry>>> =
    observeFiles(path) { true }
        .map { result ->
            when (result) {
                is ErrorResult -> result
                else -> {
                    val now = System.currentTimeMillis()
                    SuccessResult(
                        result.data.orEmpty().filter { file ->
                            fileFilter(file) && (maxAgeMillis == null || now - file.lastModified <= maxAgeMillis)
                        }
                    )
                }
            }
        }
        .onStart { emit(LoadingResult) }
