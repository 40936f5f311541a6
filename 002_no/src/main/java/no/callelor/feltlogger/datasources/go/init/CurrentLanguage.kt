package no.callelor.feltlogger.datasources.go.init

import java.util.Locale
import no.callelor.common.model.source.DataSource

/**
 * The language the program's texts are given in, as the native side takes it at start
 * (InitAndStartMobileNative's language argument).
 */
class CurrentLanguage(private val locale: Locale) {
    /** The language code alone, for example "nb" or "en". */
    fun config(): String = locale.language
}

/**
 * The language the texts of this source are looked up in: the string resources follow the
 * program's default locale, which the language setting changes.
 */
fun DataSource.current(): CurrentLanguage = CurrentLanguage(Locale.getDefault())
