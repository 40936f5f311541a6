package no.callelor.measure.chart.data.model.state.entity

/**
 * The measure chart's data (the elevation profile along a measured line: its points and the time
 * and value ranges they span), as the native side's view model message carries it.
 */
typealias ChartData = no.callelor.common.proto.ChartData
