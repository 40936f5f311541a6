/*
 * Map intent carrying a MapCommand; clearGraphicsAndCallout is false unless given.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.MapCommand

data class SetMapContext(val context: MapCommand, val clearGraphicsAndCallout: Boolean = false) : MapIntent(false)
