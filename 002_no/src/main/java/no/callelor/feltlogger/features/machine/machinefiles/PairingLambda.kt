/*
 * Combines the nullable control folder path and the upload-blocked flag into one Pair.
 */
package no.callelor.feltlogger.features.machine.machinefiles

// ============================================================
// Kombiner controlFolderPath + uploadBlocked til et par
// ============================================================
internal class PairingLambda {
    /**
     * The path goes first and the flag second.
     */
    suspend operator fun invoke(controlFolderPath: String?, uploadBlocked: Boolean) =
        (controlFolderPath to uploadBlocked)
}
