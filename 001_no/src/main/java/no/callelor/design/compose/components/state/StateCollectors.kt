package no.callelor.design.compose.components.state

import no.callelor.ui.compose.components.state.FlowStateKt

/** A state flow read as Compose state, as the screens that are kept in their compiled form call it. */
typealias StateCollectors = FlowStateKt
