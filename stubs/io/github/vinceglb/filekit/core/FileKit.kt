// Stand-in for the FileKit 0.8 picker API that the program names (io.github.vinceglb.filekit.core: FileKit.pickDirectory,
// FileKit.pickFile with PickerMode.Single, results read by path), over the served FileKit 0.10 dialogs: 0.8 on Linux
// without a desktop file-dialog service falls back to a Swing chooser and reads no selection from it (multi-select off),
// so a chosen folder came back as null; 0.10's pickers return it. Only the members the program calls.
package io.github.vinceglb.filekit.core

import java.io.File
import io.github.vinceglb.filekit.FileKit as FileKit10
import io.github.vinceglb.filekit.PlatformFile as PlatformFile10
import io.github.vinceglb.filekit.dialogs.FileKitMode
import io.github.vinceglb.filekit.dialogs.FileKitType
import io.github.vinceglb.filekit.dialogs.openDirectoryPicker
import io.github.vinceglb.filekit.dialogs.openFilePicker

object FileKit {
    /** The chosen folder, or null when the chooser is cancelled; [initialDirectory] is where it opens. */
    suspend fun pickDirectory(title: String? = null, initialDirectory: String? = null): PlatformDirectory? =
        FileKit10.openDirectoryPicker(title, initialDirectory?.let { PlatformFile10(File(it)) })?.let { PlatformDirectory(it.file) }

    /** One chosen file of any type, or null when the chooser is cancelled. */
    suspend fun pickFile(mode: PickerMode = PickerMode.Single, title: String? = null, initialDirectory: String? = null): PlatformFile? =
        FileKit10.openFilePicker(FileKitType.File(), FileKitMode.Single, title, initialDirectory?.let { PlatformFile10(File(it)) })
            ?.let { PlatformFile(it.file) }
}

/** How many files the picker returns: the program picks one. */
sealed class PickerMode {
    data object Single : PickerMode()
}

data class PlatformDirectory(val file: File) {
    val path: String get() = file.path
}

data class PlatformFile(val file: File) {
    val path: String get() = file.path
}
