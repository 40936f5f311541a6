package no.callelor.library.core

/**
 * Tells whether a library name is the app's native library, libfeltlogg: the base name JNA loads it
 * by ("feltlogg", as in `Native.load("feltlogg", ...)`), or that name as a library file on any of
 * the platforms the app is built for (`libfeltlogg.so`, `libfeltlogg.dylib`, `feltlogg.dll`, and
 * what [System.mapLibraryName] makes of it here). A path, with '/' or '\\' between its parts, is
 * matched by its file name.
 */
object DefaultNameMatcher {
    /** The base name of the native library, as JNA is given it. */
    const val LIBRARY_NAME = "feltlogg"

    private val fileNames: Set<String> = setOf(
        LIBRARY_NAME,
        System.mapLibraryName(LIBRARY_NAME),
        "lib$LIBRARY_NAME.so",
        "lib$LIBRARY_NAME.dylib",
        "$LIBRARY_NAME.dll",
    )

    fun matches(libraryName: String): Boolean =
        libraryName.trim().substringAfterLast('/').substringAfterLast('\\') in fileNames
}
