package no.callelor.common

/** The collection the self-check (egenkontroll) service resolved. The same message as [CollectionNameResult]. */
typealias EgenkontrollCollectionResult = CollectionNameResult
