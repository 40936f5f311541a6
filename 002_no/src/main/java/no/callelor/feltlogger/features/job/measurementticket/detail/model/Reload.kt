/*
 * Intent with no payload; as a data object it has one instance and a readable toString.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

data object Reload : Intent()
