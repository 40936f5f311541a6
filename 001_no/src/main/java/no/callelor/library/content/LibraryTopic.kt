package no.callelor.library.content

import no.callelor.library.analytics.DeviationKind

/** The job topics the user can open from the job menu. */
enum class LibraryTopic : DeviationKind {
    WreckAndDowngrade,
    MeasuringTickets,
    ProductLines,
    KeyFigures,
    RemainingTasks,
}
