package no.callelor.library.repository

/**
 * The library's repository, bound as a singleton in the desktop module. No caller reads a member
 * of it yet, so it declares none.
 */
class LibraryRepository
