/*
 * Single intent instance with no data; data object gives readable toString.
 */
package no.callelor.feltlogger.features.job.action

data object Reload : Intent()
