package no.callelor.feltlogger.di

import no.callelor.common.model.source.DataSource
import org.kodein.type.TypeReference

/**
 * A runtime-retained type token for DataSource, used by Kodein lookups.
 */
class DataSourceType : TypeReference<DataSource>()
