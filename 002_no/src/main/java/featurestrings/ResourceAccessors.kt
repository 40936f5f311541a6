@file:OptIn(InternalResourceApi::class)

package featurestrings

import app.resources.DefaultHolder
import app.resources.failedToSaveOrgNotCreated as appFailedToSaveOrgNotCreated
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val boxNameRequestString: StringResource by lazy {
    StringResource(
        "string:box_name_request",
        "box_name_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 936, 36),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 872, 36),
        ),
    )
}

val FeatureStrings.boxNameRequest: StringResource
    get() = boxNameRequestString

/** Key `failed_to_save_org_not_created`: the entry the app.resources accessor `DefaultHolder.failedToSaveOrgNotCreated` points at. */
val FeatureStrings.failedToSaveOrgNotCreated: StringResource
    get() = DefaultHolder.appFailedToSaveOrgNotCreated

private val machineNameRequestString: StringResource by lazy {
    StringResource(
        "string:machine_name_request",
        "machine_name_request",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4361, 44),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4181, 44),
        ),
    )
}

val FeatureStrings.machineNameRequest: StringResource
    get() = machineNameRequestString
