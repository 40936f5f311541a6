package no.callelor.library.store.core

import kotlinx.coroutines.flow.Flow

/**
 * Tracks where the machine writes its production files: the folder, null while none is set.
 */
interface LocationTracker {
    fun productionDirectory(): Flow<String?>
}
