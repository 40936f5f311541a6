/*
 * Declares an empty singleton object with no state or members.
 */
package no.callelor.blob

object BlobHolder
