@file:OptIn(InternalResourceApi::class)

package res

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import strings.RequestCodes

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val allTitleQueryString: StringResource by lazy {
    StringResource(
        "string:all_title_query",
        "all_title_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 589, 59),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 561, 51),
        ),
    )
}

val RequestCodes.allTitleQuery: StringResource
    get() = allTitleQueryString

private val emptyOwnerQueryString: StringResource by lazy {
    StringResource(
        "string:empty_owner_query",
        "empty_owner_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1934, 61),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1874, 57),
        ),
    )
}

val RequestCodes.emptyOwnerQuery: StringResource
    get() = emptyOwnerQueryString

private val emptyQueryString: StringResource by lazy {
    StringResource(
        "string:empty_query",
        "empty_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 1996, 55),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1932, 43),
        ),
    )
}

val RequestCodes.emptyQuery: StringResource
    get() = emptyQueryString

private val ownerQueryString: StringResource by lazy {
    StringResource(
        "string:owner_query",
        "owner_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 4941, 31),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 4817, 35),
        ),
    )
}

val RequestCodes.ownerQuery: StringResource
    get() = ownerQueryString

private val summaryQueryString: StringResource by lazy {
    StringResource(
        "string:summary_query",
        "summary_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29205, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28420, 37),
        ),
    )
}

val RequestCodes.summaryQuery: StringResource
    get() = summaryQueryString

private val taskQueryString: StringResource by lazy {
    StringResource(
        "string:task_query",
        "task_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29247, 34),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28458, 30),
        ),
    )
}

val RequestCodes.taskQuery: StringResource
    get() = taskQueryString

private val titleQueryString: StringResource by lazy {
    StringResource(
        "string:title_query",
        "title_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29426, 47),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 28633, 39),
        ),
    )
}

val RequestCodes.titleQuery: StringResource
    get() = titleQueryString
