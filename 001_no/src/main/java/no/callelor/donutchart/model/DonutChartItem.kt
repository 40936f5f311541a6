package no.callelor.donutchart.model

import no.callelor.common.model.badge.BadgeColor

data class DonutChartItem(val name: String, val factor: Float, val color: BadgeColor) {
    /**
     * Prints as Item rather than DonutChartItem, with all three fields in declaration order.
     */
    override fun toString(): String = "Item(name=$name, factor=$factor, color=$color)"
}
