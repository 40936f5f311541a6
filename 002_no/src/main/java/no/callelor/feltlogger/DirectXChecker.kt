package no.callelor.feltlogger

import java.nio.file.Files
import java.nio.file.Path

import javax.xml.parsers.DocumentBuilderFactory

import org.w3c.dom.Element
import org.w3c.dom.Node

/**
 * Utility class to check for DirectX-related capabilities by executing the
 * 'dxdiag' command and analyzing its XML output.
 */
object DirectXChecker {

    /**
     * Executes the dxdiag command and checks if any display device
     * reports Direct3D feature level 12_0, 12_1 or 12_2.
     *
     * @return true if a DirectX 12 compliant device is found, false otherwise.
     */
    @JvmStatic
    fun hasDirectX12(): Boolean {
        // The file is created up front so its path can be handed to dxdiag; every exit path below
        // must delete it.
        val tempFile = Files.createTempFile("dxdiag_output", ".xml")
        val fileName = tempFile.toAbsolutePath().toString()
        // Set only when dxdiag exits with 0; it decides which finally block deletes the file, so
        // each path deletes it exactly once.
        var isSuccessful = false

        try {
            println("Running dxdiag to check hardware feature levels...")

            // 1. Execute dxdiag command
            // /x: XML output file name
            val process = ProcessBuilder("dxdiag", "/x", fileName).run {
                // Merging stderr into stdout leaves a single output stream for the process.
                redirectErrorStream(true)
                start()
            }

            // Blocks until dxdiag ends; the XML file is read only after this, since it is complete
            // only once the process has exited.
            val exitCode = process.waitFor()

            if (exitCode == 0) {
                println("dxdiag finished successfully. Parsing output file: $fileName")
                isSuccessful = true
            } else {
                println("dxdiag failed with exit code: $exitCode")
            }

        } catch (e: Exception) {
            println("Error running dxdiag: ${e.message}")
            e.printStackTrace()
            // Returning here still runs the finally block, which deletes the file because
            // isSuccessful is still false.
            return false
        } finally {
            // Clean up the file if dxdiag failed or could not be started
            if (!isSuccessful) {
                try { Files.deleteIfExists(tempFile) } catch (e: Exception) {}
            }
        }

        // 2. Parse the XML output
        if (isSuccessful) {
            var hasDx12 = false
            try {
                // Any parse failure is logged and reported as false rather than thrown, so the
                // caller only ever sees true or false.
                hasDx12 = parseDisplayDevices(tempFile)
            } catch (e: Exception) {
                println("Error parsing dxdiag XML output: ${e.message}")
                e.printStackTrace()
            } finally {
                // Clean up the temporary file
                try {
                    Files.deleteIfExists(tempFile)
                    println("Deleted temporary file: $fileName")
                } catch (e: Exception) {
                    System.err.println("Failed to delete temporary file: $fileName")
                }
            }
            return hasDx12
        } else {
            return false
        }
    }

    /**
     * Parses the DXDIAG XML file to check the feature levels of all display devices.
     *
     * @param dxDiagXmlFile The path to the XML output file from dxdiag.
     * @return true if any display device reports a feature level of 12_0, 12_1 or 12_2.
     */
    private fun parseDisplayDevices(dxDiagXmlFile: Path): Boolean {
        // Initialize the XML parser
        val dbFactory = DocumentBuilderFactory.newInstance()
        // Important: Disable external entity processing for security.
        dbFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        // Together with the doctype ban above, this stops the file from pulling in or expanding
        // external entities.
        dbFactory.isExpandEntityReferences = false

        val dBuilder = dbFactory.newDocumentBuilder()
        val doc = dBuilder.parse(dxDiagXmlFile.toFile())
        // Merges adjacent text nodes so textContent reads each value as one string.
        doc.documentElement.normalize()

        // Get the list of display devices
        val displayDeviceNodes = doc.getElementsByTagName("DisplayDevice")
        var dx12Found = false

        // Iterate through the display devices until one with DirectX 12 is found
        for (i in 0 until displayDeviceNodes.length) {
            val node = displayDeviceNodes.item(i)

            // getElementsByTagName yields elements, so this check only guards the cast below.
            if (node.nodeType == Node.ELEMENT_NODE) {
                val element = node as Element

                // Get the text content of the FeatureLevels tag (e.g., "12_0")
                val featureLevelNode = element.getElementsByTagName("FeatureLevels").item(0)

                if (featureLevelNode != null) {
                    val featureLevelString = featureLevelNode.textContent
                    println("Found Feature Levels for device ${i + 1}: $featureLevelString")

                    // Check for "12_0", "12_1" or "12_2"
                    if (featureLevelString.contains("12_0") || featureLevelString.contains("12_1") || featureLevelString.contains("12_2")) {
                        dx12Found = true
                        // One matching device is enough, so the remaining devices are not checked.
                        break
                    }
                } else {
                    println("Could not find FeatureLevels tag for device ${i + 1}")
                }
            }
        }

        if (!dx12Found) {
            println("No display device found with DirectX 12 Feature Level (12_0 or higher).")

            // Report the overall DirectX version for information
            val apiVersionElement = doc.getElementsByTagName("DirectXVersion").item(0)
            if (apiVersionElement != null) {
                println("Reported DirectX Version (OS/API level): ${apiVersionElement.textContent}")
            }
        }

        return dx12Found
    }
}
