/*
 * Pairs a blob's placement for wide layouts with its placement for narrower ones.
 */
package no.callelor.blob

data class Blob(val largeScreen: BlobPosition, val screen: BlobPosition)
