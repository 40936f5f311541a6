package no.callelor.feltlogger.features.map.flow.ui

import no.callelor.feltlogger.features.map.ui.ClientMapState

/** What loading the client map of a job gives: the client map's state. */
typealias MapLoadState = ClientMapState
