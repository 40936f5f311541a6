/*
 * Float interval from from to to, with no check that from is smaller.
 */
package no.callelor.chart.model

data class Range(val from: Float, val to: Float)
