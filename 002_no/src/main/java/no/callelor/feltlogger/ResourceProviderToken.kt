@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package no.callelor.feltlogger

import no.callelor.common.model.source.DataSource

import org.kodein.type.TypeReference

/**
 * Token for the resource provider.
 */
internal class ResourceProviderToken : TypeReference<DataSource>()
