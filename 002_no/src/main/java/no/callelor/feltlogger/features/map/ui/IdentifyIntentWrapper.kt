/*
 * Carries an IdentifyIntent so it can travel as an IdentifyIntentState.
 */
package no.callelor.feltlogger.features.map.ui

import no.callelor.feature.map.mapfeatures.tracking.identify.actions.IdentifyIntent

data class IdentifyIntentWrapper(val intent: IdentifyIntent) :
    IdentifyIntentState()
