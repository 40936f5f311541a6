package no.callelor.library.report

/**
 * How a volume report was made: keyed in by hand, from a file picked by hand, or from a file the
 * auto-report found.
 */
enum class ReportMethod {
    ManualKey,
    ManualFile,
    AutoFile,
}
