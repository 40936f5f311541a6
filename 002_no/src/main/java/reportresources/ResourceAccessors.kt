@file:OptIn(InternalResourceApi::class)

package reportresources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource
import resources.Res

// Resource accessors that callers read from this package. A key that app.resources already declares is
// read through its accessor there; a new key is built once, with its entry in the string tables under
// composeResources/app (or its image or font file), and other names for it refer to that one.

private val productionReportTotalString: StringResource by lazy {
    StringResource(
        "string:production_report_total",
        "production_report_total",
        setOf(
            ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6044, 55),
            ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5908, 55),
        ),
    )
}

val Res.string.production_report_total: StringResource
    get() = productionReportTotalString
