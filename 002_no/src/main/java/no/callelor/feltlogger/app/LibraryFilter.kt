/*
 * Adapts DefaultNameMatcher's library-name check into a function value, shared through one
 * companion instance.
 */
package no.callelor.feltlogger.app

import no.callelor.library.core.DefaultNameMatcher

class LibraryFilter : (String) -> Boolean {
    override fun invoke(libraryName: String): Boolean {
        return DefaultNameMatcher.matches(libraryName)
    }

    companion object {
        val instance = LibraryFilter()
    }
}
