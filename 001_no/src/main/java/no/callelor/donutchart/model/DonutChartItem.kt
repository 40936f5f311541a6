package no.callelor.donutchart.model

import no.callelor.common.model.badge.BadgeColor

data class DonutChartItem(val name: String, val factor: Float, val color: BadgeColor) {
    /** The slice's colour role, as the legend reads it. */
    val colorRole: BadgeColor get() = color

    /** The slice's share of the chart. */
    val value: Float get() = factor

    /** The slice's name under its legend dot. */
    val label: String get() = name

    /**
     * Prints as Item rather than DonutChartItem, with all three fields in declaration order.
     */
    override fun toString(): String = "Item(name=$name, factor=$factor, color=$color)"
}
