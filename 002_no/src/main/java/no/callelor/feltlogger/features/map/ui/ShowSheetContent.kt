package no.callelor.feltlogger.features.map.ui

import no.callelor.common.model.map.SheetContent

/**
 * Intent to show the given content in the map screen's sheet; NoSheetContent closes it.
 */
data class ShowSheetContent(val content: SheetContent) : MapIntent(false)
