@file:OptIn(InternalResourceApi::class)

package shared

import app.resources.DefaultHolder
import app.resources.deleteJob as appDeleteJob
import commonresources.CommonStrings
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res
import sharedresources.SharedHolder

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val valueString: StringResource by lazy {
    StringResource(
        "string:value",
        "value",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30782, 21),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29913, 21),
        ),
    )
}

val CommonStrings.value: StringResource
    get() = valueString

/** Key `delete_job`: the entry the app.resources accessor `DefaultHolder.deleteJob` points at. */
val Res.string.deleteJob: StringResource
    get() = DefaultHolder.appDeleteJob

private val headerItemString: StringResource by lazy {
    StringResource(
        "string:header_item",
        "header_item",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2584, 47),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2480, 47),
        ),
    )
}

val SharedHolder.headerItem: StringResource
    get() = headerItemString

private val saveButtonTextString: StringResource by lazy {
    StringResource(
        "string:save_button_text",
        "save_button_text",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29131, 32),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28334, 32),
        ),
    )
}

val SharedHolder.saveButtonText: StringResource
    get() = saveButtonTextString

private val titleItemString: StringResource by lazy {
    StringResource(
        "string:title_item",
        "title_item",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30131, 30),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29314, 26),
        ),
    )
}

val SharedHolder.titleItem: StringResource
    get() = titleItemString
