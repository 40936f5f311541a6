/*
 * Thrown by extractEntry when no entry matches or it is a directory.
 */
package no.callelor.feltlogger.datasources.files

class EntryNotFoundException : Exception()
