package no.callelor.common.model.source

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource

/**
 * Gives the screens and data sources the texts of the app's string resources, in the language the
 * user chose. [getString] is the lookup; the other names are the same lookup under the names the
 * callers use.
 */
interface DataSource {
    suspend fun getString(resource: StringResource, vararg formatArgs: Any): String
    /** Readies the lookups before the app's services start (PreferencesDataSource: the chosen language). */
    suspend fun load() {}

    suspend fun fetch(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun run(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun query(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun send(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun load(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun get(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun execute(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend operator fun invoke(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun resolveString(resource: StringResource, vararg formatArgs: Any): String = getString(resource, *formatArgs)
    suspend fun fetchTitle(query: StringResource, vararg formatArgs: Any): String = getString(query, *formatArgs)
    /** For callers outside coroutines: waits for the lookup on the calling thread. */
    fun getStringBlocking(resource: StringResource, vararg formatArgs: Any): String =
        runBlocking { getString(resource, *formatArgs) }

    suspend fun getStringInstance(resource: StringResource, vararg formatArgs: Any): String =
        getString(resource, *formatArgs)
}
