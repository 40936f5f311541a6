package no.callelor.common

/** The places a map search found. The same message as [SearchResult]. */
typealias MapSearchResponse = SearchResult
