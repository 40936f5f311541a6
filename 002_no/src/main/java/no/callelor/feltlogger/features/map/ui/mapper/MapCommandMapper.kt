package no.callelor.feltlogger.features.map.ui.mapper

import no.callelor.common.model.map.MapCommand
import no.callelor.feature.map.layers.MapCommandRequest

/** The map context a command request from the map asks for (edit a feature, start a sketch, ...). */
fun toMapCommand(event: MapCommandRequest): MapCommand = event.command
