/*
 * Both member functions return Unit and do nothing else.
 */
package no.callelor.feltlogger.features.job.report

class ShowVolumeActions {
fun noOpFirst() = Unit
fun noOpSecond() = Unit
}
