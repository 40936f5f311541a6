package no.callelor.feltlogger.features.map.main.model

import no.callelor.feltlogger.features.map.ui.IdentifyIntentState
import no.callelor.feltlogger.features.map.ui.IdentifyIntentWrapper
import no.callelor.feltlogger.features.map.ui.LayerOpacityChanged
import no.callelor.feltlogger.features.map.ui.MapIntent
import no.callelor.feltlogger.features.map.ui.NavigateTo
import no.callelor.feltlogger.features.map.ui.SetBaseLayer

/** The map screen's events are the map view model's intents under the names the sheet screen uses. */
typealias MapEvent = MapIntent

typealias Navigate = NavigateTo

typealias ChangeLayerOpacity = LayerOpacityChanged

typealias SelectMapLayer = SetBaseLayer

typealias ShowSheetContent = no.callelor.feltlogger.features.map.ui.ShowSheetContent

typealias ResetMapLayers = no.callelor.feltlogger.features.map.ui.ResetMapLayers

typealias BackPressed = no.callelor.feltlogger.features.map.ui.BackPressed

/** Identify events are the identify intents that the view model hands to the identify handler. */
typealias IdentifyEvent = IdentifyIntentState

typealias HandleIdentifyAction = IdentifyIntentWrapper
