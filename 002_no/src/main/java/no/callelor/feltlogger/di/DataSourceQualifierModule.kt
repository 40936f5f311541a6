package no.callelor.feltlogger.di

import no.callelor.common.model.language.MessageSource
import no.callelor.common.model.source.DataSource
import org.c.a.lo
import org.jetbrains.compose.resources.StringResource
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The app's texts under the other name callers look them up by: a [MessageSource] that reads
 * through the shared [DataSource] binding, so a message is given in the language the user chose,
 * the same as every other text.
 */
internal val DataSourceQualifierModule: lo = lo("data_source_qualifier") {
    bindSingleton<MessageSource> { DataSourceMessages(instance()) }
}

private class DataSourceMessages(private val source: DataSource) : MessageSource {
    override suspend fun getStringResource(key: StringResource): String = source.getString(key)
}
