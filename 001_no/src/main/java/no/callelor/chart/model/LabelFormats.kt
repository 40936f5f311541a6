package no.callelor.chart.model

/** Labels an axis with the value rounded to whole metres, as in 13m. */
data object NoLabelFormat : AxisLabel()

/** Labels an axis with the value exactly as it is. */
data object ValueLabelFormat : AxisLabel()

/** Labels an axis with the value rounded to a whole number, with no unit. */
data object HiddenLabelFormat : AxisLabel()
