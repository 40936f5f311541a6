package no.callelor.feltlogger.features.details.model

/** A feature asked for by its name, as the identify panel gives it. */
data class NamedFeature(val name: String)
