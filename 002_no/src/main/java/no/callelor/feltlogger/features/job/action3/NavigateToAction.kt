package no.callelor.feltlogger.features.job.action3

/**
 * The names the signing screen and its repository give the actions: opening a destination, and
 * signing as harvester or forwarder.
 */
typealias NavigateToAction = NavigateTo
typealias SignAsHarvesterAction = SignAsHarvester
typealias SignAsForwarderAction = SignAsForwarder
