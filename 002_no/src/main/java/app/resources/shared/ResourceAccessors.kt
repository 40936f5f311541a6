@file:OptIn(InternalResourceApi::class)

package app.resources.shared

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import sharedresources.SharedHolder

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val mapDownloadingString: StringResource by lazy {
    StringResource(
        "string:map_downloading",
        "map_downloading",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4451, 43),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4267, 43),
        ),
    )
}

fun SharedHolder.getMapDownloading(): StringResource = mapDownloadingString
