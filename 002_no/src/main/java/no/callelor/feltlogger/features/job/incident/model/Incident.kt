/*
 * Display model for one incident, with the navigation action it opens.
 */
package no.callelor.feltlogger.features.job.incident.model

data class Incident(
  val title: String,
  val severity: Severity,
  val category: Field,
  val type: Field,
  val description: Field,
  val intent: NavigateTo
)
