package no.callelor.feltlogger.datasources.flow

import java.io.File
import java.io.IOException
import no.callelor.feltlogger.AppInfo
import no.callelor.feltlogger.DirectXChecker

/**
 * Handles the graphics blending settings file and the blending default cache file.
 *
 * The settings file (mapsGraphicsBlendingOn.setting) turns on Compose interop blending when it
 * exists. On first launch, if [canBlend] reports support, the file is created automatically.
 * [initBlending] sets the blending system property accordingly.
 *
 * The default cache file (graphics_blending_can_blend_default.setting) stores the detected
 * device capability so it doesn't need re-detection.
 */
object BlendingSettings {

    /**
     * The directory name starts with a dot, so it sits hidden in the user's home directory.
     */
    private val settingsDir = "${System.getProperty("user.home")}${File.separator}.${AppInfo.appDirectoryName()}"
    private val blendingOnFile = "${settingsDir}${File.separator}mapsGraphicsBlendingOn.setting"
    private val blendingDefaultFile = "${settingsDir}${File.separator}graphics_blending_can_blend_default.setting"

    /**
     * Check OS and return whether the device supports blending.
     * Windows 8 → false, other Windows → [DirectXChecker.hasDirectX12], Mac → true, anything else → false.
     */
    @JvmStatic
    fun isBlendingSupported(): Boolean {
        val osName = System.getProperty("os.name") ?: ""
        println("BLENDING OS NAME: $osName")

        return when {
            // This test must stay before the plain "Windows" test, since "Windows 8" also contains
            // "Windows".
            osName.contains("Windows 8") -> {
                println("BLENDING Windows 8")
                false
            }
            osName.contains("Windows") -> {
                println("BLENDING Windows 10+")
                DirectXChecker.hasDirectX12()
            }
            osName.startsWith("Mac") -> {
                println("BLENDING Mac")
                true
            }
            else -> {
                println("BLENDING UNKNOWN")
                false
            }
        }
    }

    @JvmStatic
    fun readBlendingDefault(): Boolean? {
        val file = File(blendingDefaultFile)
        // Only the exact text "1" reads as true. Any other content, including an empty file, reads
        // as false, and a missing file gives null.
        return if (file.exists()) file.readText() == "1" else null
    }

    @JvmStatic
    fun writeBlendingDefault(value: Boolean) {
        File(blendingDefaultFile).writeText(if (value) "1" else "0")
    }

    /**
     * Create the settings directory and blending file
     * and set the blending system property accordingly.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun initBlending() {
        // A missing settings directory counts as first launch. The blending file is only
        // auto-created then, so deleting the file later keeps blending off.
        if (!File(settingsDir).exists()) {
            println("FIRST TIME LAUNCH")
            // If mkdir fails, createNewFile below throws IOException.
            File(settingsDir).mkdir()
            if (canBlend()) {
                println("Create setting file")
                File(blendingOnFile).createNewFile()
            }
        }

        if (File(blendingOnFile).exists()) {
            println("Blending on")
            // This property has to be set before any Compose window is created, or it has no
            // effect.
            System.setProperty("compose.interop.blending", "true")
        } else {
            println("Blending off")
        }
    }
}
