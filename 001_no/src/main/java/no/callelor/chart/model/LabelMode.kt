package no.callelor.chart.model

/**
 * What a series of chart points shows, which decides its colour, point size and fill: produced
 * and forwarded volume, or elevation.
 */
enum class LabelMode {
    Produced,
    Forwarded,
    Elevation,
}
