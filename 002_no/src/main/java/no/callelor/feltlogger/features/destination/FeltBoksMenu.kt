package no.callelor.feltlogger.features.destination

/**
 * The FeltBoks menu. No screen is named for it, so it is a plain destination: the navigation
 * handler pushes nothing for it, and toGreenBoxAction maps it to the FeltBoksMenu action.
 */
data object FeltBoksMenu : Destination()
