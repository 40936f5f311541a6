/*
 * Returned when pdfRequired holds and the service type's status checks all pass.
 */
package no.callelor.feltlogger.datasources.signing

data object WaitingForPDF : SigningState()
