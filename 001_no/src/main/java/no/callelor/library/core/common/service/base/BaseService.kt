package no.callelor.library.core.common.service.base

import no.callelor.library.core.common.LibraryCommonBase

/**
 * The base of the library's common service, as the Kodein type key BaseServiceBindingProvider names
 * it: the platform settings base that the service module binds.
 */
typealias BaseService = LibraryCommonBase
