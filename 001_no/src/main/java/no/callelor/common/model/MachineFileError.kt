package no.callelor.common.model

/** The failed result a screen's content hands to its error callback. */
typealias BoxSettings = ModelResult.Error<*>

/** A failed result from reading the machine's files. */
class MachineFileError(
    errorMessage: String? = null,
    throwable: Throwable? = null,
) : ModelResult.Error<Nothing>(errorMessage, throwable)
