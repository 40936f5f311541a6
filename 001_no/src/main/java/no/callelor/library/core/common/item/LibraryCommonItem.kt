package no.callelor.library.core.common.item

import no.callelor.library.core.common.LibraryCommonBase

/**
 * The library's common base under the name the Kodein type key TypedHolder70 gives it.
 */
typealias LibraryCommonItem = LibraryCommonBase
