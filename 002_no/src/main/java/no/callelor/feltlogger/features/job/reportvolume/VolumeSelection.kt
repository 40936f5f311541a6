/*
 * Base type for the pickup selection that the volume report repository observes.
 */
package no.callelor.feltlogger.features.job.reportvolume

sealed class VolumeSelection
