package no.callelor.donutchart.model

/**
 * Holds the slices of one chart together with the flag for whether slice colours come from a
 * palette.
 */
data class DonutChartUi(val items: List<DonutChartItem>, val useColorPalette: Boolean) {
    /** True when the slices take mixed steps of the palette rather than their own role colours. */
    val isMixed: Boolean get() = useColorPalette
}
