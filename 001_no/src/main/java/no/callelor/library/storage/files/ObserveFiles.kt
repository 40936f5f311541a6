package no.callelor.library.storage.files

import java.io.File
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import no.callelor.common.model.ErrorResult
import no.callelor.common.model.Result2
import no.callelor.common.model.SuccessResult
import no.callelor.library.core.common.LibraryCommonBase
import no.callelor.library.platform.storage.model.FileInfo

/**
 * The files in the folder [path] whose names pass [filter], read again every [interval]; emits
 * when the list changes, or an error while the folder cannot be read.
 */
@Suppress("UnusedReceiverParameter")
fun LibraryCommonBase.observeFiles(
    path: String,
    interval: Duration = 30.seconds,
    filter: (String) -> Boolean,
): Flow<Result2<List<FileInfo>>> = flow {
    while (true) {
        val dir = File(path)
        val files = dir.listFiles()
        if (files == null) {
            emit(ErrorResult(IllegalStateException("Cannot read folder $path")))
        } else {
            emit(SuccessResult(files.filter { it.isFile && filter(it.name) }.map(::FileInfo).sortedBy { it.name }))
        }
        delay(interval)
    }
}.distinctUntilChanged { a, b -> a.data == b.data && (a is ErrorResult) == (b is ErrorResult) }
    .flowOn(Dispatchers.IO)
