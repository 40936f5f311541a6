/*
 * Singleton destination, visible only within its module, that has no data; toGreenBoxAction yields
 * null for it.
 */
package no.callelor.feltlogger.features.destination

internal data object PopEntireBackStack : Destination()
