package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.JsonHolder
import org.kodein.type.TypeReference

/**
 * Captures JsonHolder, the same type as JsonHolderType, so it resolves the same binding.
 */
class JsonHolderType2 : TypeReference<JsonHolder>()
