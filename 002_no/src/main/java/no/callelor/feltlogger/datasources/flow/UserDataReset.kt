package no.callelor.feltlogger.datasources.flow

import java.io.File

/**
 * On the next app start the entire user data directory is deleted,
 * except for the marker file and the [keptFileNames].
 *
 * Requesting a reset only places a marker file in the root directory
 * of the user data area (the *user data root*). On the next app start
 * [resetUserData] checks for this marker; if it exists, every other
 * root entry (files and directories) is removed, except the
 * [keptFileNames], and finally the marker itself.
 */
object UserDataReset {

    private const val RESET_MARKER = ".delete_all_user_data_on_next_start"

    /**
    * Files that should never be deleted during user data reset.
    */
    private val keptFileNames = setOf(
        "mapsGraphicsBlendingOn.setting",
        "graphics_blending_can_blend_default.setting"
    )

    /**
     * Creates the root if needed so the marker can always be written.
     */
    @JvmStatic
    fun markForReset(path: String) {
        val rootDir = File(path)
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        // Only the marker's presence matters; its content is never read.
        File(rootDir, RESET_MARKER).writeText("1")
    }

    /**
     * Returns null when no reset was requested, otherwise counts of deleted and preserved entries.
     * Throws if anything could not be removed.
     */
    fun resetUserData(path: String): ResetResult? {
        val rootDir = File(path)
        val markerFile = File(rootDir, RESET_MARKER)
        if (!markerFile.exists()) {
            return null
        }

        val errors = mutableListOf<String>()
        val keptExcluded = mutableListOf<File>()
        // Each entry inside deleted directories is counted too, so a folder holding two files adds
        // 3.
        var deleted = deleteUserDataExceptKeptFiles(rootDir, keptExcluded, errors)
        ensureUserDataDirectoryExists(rootDir)
        // Verification runs before the marker is removed, so a failed reset throws and leaves the
        // marker for a retry on the next start.
        verifyUserDataDeleted(rootDir, errors)
        assertNoErrors(errors)

        // The marker goes last, and only after everything else is confirmed deleted.
        delete(markerFile, errors).also { deleted += it }
        assertNoErrors(errors)

        return ResetResult(deleted, keptExcluded.size)
    }

    /**
     * Delete all user data except the kept files, which are collected
     * into [kept]. The marker is removed by the caller.
     */
    private fun deleteUserDataExceptKeptFiles(
        start: File,
        kept: MutableList<File>,
        errors: MutableList<String>
    ): Int {
        var count = 0
        // listFiles() returns null for a missing or unreadable root, and then nothing is deleted.
        start.listFiles()?.forEach { entry ->
            if (entry.name == RESET_MARKER) return@forEach
            when {
                // Kept names are matched only at the root level. Kept files nested inside
                // directories are deleted.
                entry.name in keptFileNames -> kept.add(entry)
                else -> count += delete(entry, errors)
            }
        }
        return count
    }

    private fun delete(file: File, errors: MutableList<String>): Int {
        var count = 0
        if (file.isDirectory) {
            // Children are removed first because File.delete() fails on a non-empty directory.
            file.listFiles()?.forEach { child -> count += delete(child, errors) }
        }
        // Skips entries that are already gone, so they are neither counted nor reported.
        if (file.exists()) {
            if (file.delete()) {
                count += 1
            } else {
                errors.add("Failed to delete ${file.absolutePath}")
            }
        }
        return count
    }

    private fun ensureUserDataDirectoryExists(userDataRoot: File) {
        if (!userDataRoot.exists()) {
            userDataRoot.mkdirs()
        }
    }

    private fun verifyUserDataDeleted(
        userDataRoot: File,
        errors: MutableList<String>
    ) {
        val remaining = userDataRoot.listFiles()
            ?.filter { it.name != RESET_MARKER && it.name !in keptFileNames }
            .orEmpty()
        if (remaining.isNotEmpty()) {
            errors.add("Files remain after user data reset: ${remaining.joinToString { it.absolutePath }}")
        }
    }

    private fun assertNoErrors(errors: MutableList<String>) {
        if (errors.isEmpty()) {
            return
        }
        // Throws IllegalStateException carrying every collected message.
        error(errors.joinToString("\n"))
    }
}
