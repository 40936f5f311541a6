/*
 * A volume selection that restricts reporting to one location id.
 */
package no.callelor.feltlogger.features.job.reportvolume

data class Picked(val id: String) : VolumeSelection()
