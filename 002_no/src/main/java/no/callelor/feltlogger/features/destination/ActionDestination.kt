/*
 * Pairs a destination with a name string; OpenLocalFile can hold one as an optional field.
 */
package no.callelor.feltlogger.features.destination

data class ActionDestination(
  val destination: Destination,
  val name: String,
)
