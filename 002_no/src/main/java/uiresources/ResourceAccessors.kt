@file:OptIn(InternalResourceApi::class)

package uiresources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val showOsmString: StringResource by lazy {
    StringResource(
        "string:georef_show_on_map",
        "georef_show_on_map",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31867, 42),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30994, 42),
        ),
    )
}

val Res.string.ShowOSM: StringResource
    get() = showOsmString
