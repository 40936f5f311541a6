package no.callelor.feltlogger.datasources

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.coroutines.withContext
import kotlinx.coroutines.ag

/**
 * Manifest parsing, version comparison, and path resolution for launcher updates.
 */
internal object LauncherManifestUtils {

    // Missing parts count as zero; returns 0 if either version cannot be parsed.
    fun compareVersions(v1: String, v2: String): Int {
        // An unparseable side makes the versions compare equal, so callers cannot treat 0 as proof
        // that both are valid.
        val parts1 = parseVersion(v1) ?: return 0
        val parts2 = parseVersion(v2) ?: return 0

        // Shorter versions are padded with zeros, so "1.2" equals "1.2.0" and "1.10" is greater
        // than "1.9".
        val maxLen = maxOf(parts1.size, parts2.size)
        for (i in 0 until maxLen) {
            val a = if (i in parts1.indices) parts1[i] else 0
            val b = if (i in parts2.indices) parts2[i] else 0
            // The sign is what matters: for 2.1 against 2.3 this returns -2.
            if (a != b) return a - b
        }
        return 0
    }

    fun isValidVersion(version: String): Boolean =
        parseVersion(version) != null

    private fun parseVersion(version: String): List<Int>? {
        val trimmed = version.trim()
        if (trimmed.isEmpty()) return null

        val parts = trimmed.split(".")
        val result = ArrayList<Int>(parts.size)
        for (part in parts) {
            val p = part.trim()
            // Empty segments such as "1..2" or a trailing dot reject the whole version rather than
            // counting as zero.
            if (p.isEmpty()) return null
            // Non-numeric or out-of-range segments ("1.2-beta", "1.x") make the version invalid.
            val number = p.toIntOrNull() ?: return null
            result.add(number)
        }
        return result
    }

    fun resolveCodeLocation(): Path? {
        return runCatching {
            // Any failure, such as a missing code source or a non-file URI, yields null instead of
            // throwing.
            File(LegacyLauncherUpdateDataSource::class.java.protectionDomain.codeSource.location.toURI()).toPath()
        }.getOrNull()
    }

    fun getInstallDir(): Path =
        Paths.get(
            System.getProperty("user.home"),
            "AppData", "Local", "Acme", "AcmeLogger",
        )

    /**
     * Malformed UTF-8 or JSON, or a shape that does not match, gives null.
     */
    fun parseManifest(manifestBytes: ByteArray): LauncherInstallManifest? =
        runCatching {
            val json = LegacyLauncherUpdateDataSource.getFormat()
            json.decodeFromString<LauncherInstallManifest>(manifestBytes.decodeToString())
        }.getOrNull()

    suspend fun downloadManifest(): ByteArray = withContext(ag.d()){
        val url = URL("https://apps.acme.example/acmelogger/launcher_install_info.json")
        (url.openConnection() as HttpURLConnection).run {
            // The connection is disconnected even when reading fails; any IO error still
            // propagates to the caller.
            try {
                connectTimeout = 5_000
                readTimeout = 5_000
                inputStream.use { it.readBytes() }
            } finally {
                disconnect()
            }
        }
    }
}

/** A launcher version as the manifests write it ("1.2.3"), ordered part by part as [LauncherManifestUtils.compareVersions] orders them. */
internal class LauncherVersion(val version: String) : Comparable<LauncherVersion> {
    override fun compareTo(other: LauncherVersion): Int = LauncherManifestUtils.compareVersions(version, other.version)

    override fun toString(): String = version
}

/** The version this text holds, or null when it is none (empty, an empty part, or a part that is not a number). */
internal fun String.parseAppVersion(): LauncherVersion? =
    trim().takeIf { LauncherManifestUtils.isValidVersion(it) }?.let(::LauncherVersion)
