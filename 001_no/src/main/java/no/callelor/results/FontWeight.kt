package no.callelor.results

/** Weight of a line of cell text; BOLD marks sums and headers. */
enum class FontWeight {
    NORMAL,
    SOFT,
    BOLD,
}
