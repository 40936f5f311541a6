package no.callelor.feltlogger.features.job.keyfiguresdetail

/**
 * The key figures detail loader under the name its collectors and the key figures view model use.
 */
typealias KeyFiguresDetailViewModel = KeyFiguresRepository
