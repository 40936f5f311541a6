package no.callelor.common.model.map

/** The reports the map can be opened to make a picture for. */
enum class MapReportKind { EndReport }

/** Which report the map's picture is made for. */
data class MapReportWrapper(val kind: MapReportKind)

/** The map's context while it makes the section image of a job's report. */
data class MapReportCommand(val report: MapReportWrapper) : MapCommand
