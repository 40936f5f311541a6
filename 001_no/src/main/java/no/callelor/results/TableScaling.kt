package no.callelor.results

/**
 * How a table fits its columns to the width it is given. ScaleOrScroll widens every column by the
 * same share when the content fits and keeps the natural widths (the table then scrolls) when it
 * does not; FirstColumnScales gives the first column whatever width the other columns leave.
 */
enum class TableScaling {
    ScaleOrScroll,
    FirstColumnScales,
}
