package no.callelor.feltlogger.features.job.incident.model

/** The incidents screen's model: the incident list and its add button. */
typealias IncidentsModel = IncidentsUiModel
