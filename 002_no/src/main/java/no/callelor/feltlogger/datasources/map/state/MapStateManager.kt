package no.callelor.feltlogger.datasources.map.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.datasources.events.AppScope

class MapStateManager(
    private val repository: JobQueries,
    private val dataSource: AppScope
) {
    private val tag = "MapStateDataSource"

    /**
     * Starts as Loading until the first refreshJob in init has read the current job.
     */
    private val mutableJobState: MutableStateFlow<MapJobState> = MutableStateFlow(Loading)
    private val mutableVisible: MutableStateFlow<Boolean> = MutableStateFlow(true)

    init {
        // Runs asynchronously, so jobState may still be Loading right after construction.
        dataSource.launch {
            refreshJob()
        }
    }
    val jobState: StateFlow<MapJobState> = mutableJobState
    val visible: StateFlow<Boolean> = mutableVisible

    /**
     * The map's state for the navigation host, following the job state (see [MapState]); hidden
     * until the current job has been read.
     */
    val mapState: StateFlow<MapState> =
        jobState.map { it.toMapState() }
            .stateIn(dataSource.scope, SharingStarted.Eagerly, jobState.value.toMapState())

    /** The map has the whole window (a minimized job or a section image), so back goes to the map first. */
    val isMapActive: Boolean
        get() = jobState.value.toMapState() is FullscreenMapState

    suspend fun refreshJob() {
        // No current job gives NoJobSelected; a found job is always shown expanded, not minimized.
        val job = repository.getCurrentJob().executeAsOneOrNull()
        if (job != null) setJobState(Job(job.orgNum, job.orderId, false))
        else setJobState(NoJobSelected)
    }

    /**
     * StateFlow drops equal values, so emitting the same data class state again does not notify
     * collectors.
     */
    suspend fun setJobState(state: MapJobState) = mutableJobState.emit(state)

    suspend fun setVisible(visible: Boolean) {
        mutableVisible.emit(visible)
    }

    // Brings a minimized job or a section image back to the full job view; true if the state changed.
    suspend fun isJobSectionLoaded(): Boolean =
        when (val state = jobState.value) {
            // Nothing to restore while loading or without a job, so the state is left unchanged.
            Loading,
            NoJobSelected -> false

            is MapSectionImageForJob -> {
                // Leaves the section image and rebuilds the expanded Job from the same
                // organisation and order.
                setJobState(
                    Job(
                        orgNum = state.orgNum,
                        orderId = state.orderId,
                        minimize = false
                    )
                )
                true
            }

            is Job ->
                if (state.isMinimized) {
                    setJobState(state.copy(minimize = false))
                    true
                } else false
        }

    fun hasSectionImage(): Boolean = jobState.value is MapSectionImageForJob

    /** The navigation host's name for [setVisible]: whether the map is visible under the screens. */
    suspend fun setMapVisible(visible: Boolean) = setVisible(visible)

    /**
     * Back on the map: a minimized job or a section image returns to the full job view (see
     * [isJobSectionLoaded]); false when the map has nothing to pop, so the screens are popped.
     */
    suspend fun popMap(): Boolean = isJobSectionLoaded()
}
