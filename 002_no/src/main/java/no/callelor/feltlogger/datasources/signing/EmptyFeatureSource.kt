package no.callelor.feltlogger.datasources.signing

/**
 * Nothing is signed yet and no waiting case applies, so there is no signing progress to show.
 */
data object EmptyFeatureSource : SigningState()
