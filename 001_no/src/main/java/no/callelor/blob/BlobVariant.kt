/*
 * Groups the primary, secondary and tertiary blob placements; being sealed, its subclasses stay in
 * this module.
 */
package no.callelor.blob

sealed class BlobVariant(
    val primaryBlob: Blob,
    val secondaryBlob: Blob,
    val tertiaryBlob: Blob
)
