package no.callelor.library.core.common.service

import no.callelor.library.core.common.LibraryCommonBase

/**
 * The library's common service, as the Kodein type keys LibraryCommonProvider and
 * LibraryCommonBindingProvider name it: the platform settings base that the service module binds.
 */
typealias CommonService = LibraryCommonBase
