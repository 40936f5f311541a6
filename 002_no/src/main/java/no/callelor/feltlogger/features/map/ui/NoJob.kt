/*
 * Job state singleton that holds no orgNum or orderId, unlike Job.
 */
package no.callelor.feltlogger.features.map.ui

data object NoJob : JobState()
