package no.callelor.feature.map.language

import no.callelor.common.model.language.Language

/** The language the map is shown in: the app's current one (LanguageRepository.languageState). */
typealias LanguageState = Language
