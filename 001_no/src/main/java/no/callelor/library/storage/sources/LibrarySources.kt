package no.callelor.library.storage.sources

/**
 * The library's three stores, which the database module binds one by one under their own types.
 * No caller reads a member of the stores yet, so they declare none.
 */
class LibrarySources(
    val itemSource: LibraryItemSource,
    val userSource: LibraryUserSource,
    val entrySource: LibraryEntrySource,
)

interface LibraryItemSource

interface LibraryUserSource

interface LibraryEntrySource
