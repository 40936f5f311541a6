/*
 * Screen state for the incident list, plus the add button shown with it.
 */
package no.callelor.feltlogger.features.job.incident.model

data class IncidentsUiModel(val incidentList: List<Incident>, val buttonAdd: Button)
