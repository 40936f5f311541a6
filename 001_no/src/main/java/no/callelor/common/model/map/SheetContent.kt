package no.callelor.common.model.map

/**
 * What the map screen's bottom sheet (or, on a large screen, its side drawer) shows. One content
 * at a time; [NoSheetContent] closes the sheet.
 */
sealed interface SheetContent

/** Nothing: the sheet is hidden. */
data object NoSheetContent : SheetContent

/** The form of the feature being edited. */
data object EditFeatureSheetContent : SheetContent

/** The features found by an identify on the map. */
data object IdentifySheetContent : SheetContent

/** The list of feature types that can be added to the job. */
data object AddFeatureSheetContent : SheetContent

/** The production report of the part of the map in [selection]. */
data class ProductionReportSheetContent(val selection: MapSelection) : SheetContent

/** The search among the map's features. */
data object SearchSheetContent : SheetContent
