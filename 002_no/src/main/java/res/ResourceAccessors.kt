/*
 * Declares string accessors on RequestCodes, each backed by a private lazily built StringResource
 * that pairs a Norwegian Bokmål (nb) entry with a default-language entry. Reading an accessor
 * builds its resource once and returns that same instance on every later read. The Compose
 * resources runtime then picks the nb item or the unqualified item for the current locale and
 * reads that byte range from the matching strings.commonMain.cvr table. Some accessors read keys
 * named differently from themselves, so the key string decides which text is shown, not the
 * property name.
 */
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
    // Built only on the first read of allTitleQuery. Under an nb locale the runtime reads 77 bytes
    // from offset 31751 of the nb table, bytes 31751 through 31827; any other language takes 69
    // bytes from 30886 of the default table.
    StringResource(
        "string:current_order_tasks_title",
        "current_order_tasks_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31751, 77),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30886, 69),
        ),
    )
}

/**
 * Yields the entry keyed current_order_tasks_title, whatever this property's name suggests.
 */
val RequestCodes.allTitleQuery: StringResource
    get() = allTitleQueryString

/**
 * Each table has its own offsets, so the nb item (61 bytes at 2058) and the default item (57 bytes
 * at 1974) never share numbers.
 */
private val emptyOwnerQueryString: StringResource by lazy {
    StringResource(
        "string:empty_owner_query",
        "empty_owner_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2058, 61),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 1974, 57),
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
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2120, 55),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2032, 43),
        ),
    )
}

/**
 * No backing field. Every read returns the one cached instance, and the RequestCodes receiver
 * takes no part in the result.
 */
val RequestCodes.emptyQuery: StringResource
    get() = emptyQueryString

private val ownerQueryString: StringResource by lazy {
    StringResource(
        "string:hide_completed_tasks",
        "hide_completed_tasks",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31686, 64),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30829, 56),
        ),
    )
}

/**
 * Yields the entry keyed hide_completed_tasks.
 */
val RequestCodes.ownerQuery: StringResource
    get() = ownerQueryString

private val summaryQueryString: StringResource by lazy {
    StringResource(
        "string:summary_query",
        "summary_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29941, 41),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29128, 37),
        ),
    )
}

/**
 * A non-nb locale reads bytes 29128 through 29164 of the default table, which is 37 bytes.
 */
val RequestCodes.summaryQuery: StringResource
    get() = summaryQueryString

private val taskQueryString: StringResource by lazy {
    StringResource(
        "string:task_query",
        "task_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 29983, 34),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29166, 30),
        ),
    )
}

/**
 * The nb entry is 34 bytes at 29983; the default entry is 30 bytes at 29166.
 */
val RequestCodes.taskQuery: StringResource
    get() = taskQueryString

private val titleQueryString: StringResource by lazy {
    StringResource(
        "string:title_query",
        "title_query",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 30162, 47),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 29341, 39),
        ),
    )
}

val RequestCodes.titleQuery: StringResource
    get() = titleQueryString
