package no.callelor.feltlogger.datasources.gateway

/**
 * The language update that [AppConfigService.setLanguage] runs: sends [language] to the native
 * side through the service's SetLanguage call ([setLanguageLambda]).
 */
class LanguageUpdate(
    private val service: AppConfigService,
    private val language: String,
) {
    suspend operator fun invoke(): Any = service.setLanguageLambda(language)
}
