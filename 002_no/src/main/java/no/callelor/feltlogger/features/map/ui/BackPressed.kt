package no.callelor.feltlogger.features.map.ui

/**
 * Back was pressed on the map screen while its sheet was open: the sheet closes.
 */
data object BackPressed : MapIntent(false)
