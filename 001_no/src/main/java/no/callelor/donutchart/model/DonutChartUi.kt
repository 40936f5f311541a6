package no.callelor.donutchart.model

/**
 * Holds the slices of one chart together with the flag for whether slice colours come from a
 * palette.
 */
data class DonutChartUi(val items: List<DonutChartItem>, val useColorPalette: Boolean)
