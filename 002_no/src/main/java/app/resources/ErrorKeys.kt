/*
 * Holds the message resources for failed form-field checks as properties of ErrorKeys. Most are
 * built lazily in place, and InvalidEmail is delegated to an accessor on DefaultHolder. Each built
 * resource pairs an nb item with an unqualified fallback, both giving a byte offset and size into
 * the compiled string tables. The resources library reads whichever slice matches the current
 * language. A resource is created on first read and reused after that.
 */
@file:OptIn(InternalResourceApi::class)

package app.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Messages of the form-field checks, one string resource per failed rule, read as `ErrorKeys.<rule>`.
 */
object ErrorKeys {
    /**
     * Member lazy properties behave like top-level ones: the first read constructs the resource in
     * lazy's default synchronised mode, and later reads return that instance. nb 2972 = 2917 + 54
     * + 1, directly after invalid_crotal.
     */
    val InvalidOrgNo: StringResource by lazy {
        StringResource(
            "string:invalid_org_no",
            "invalid_org_no",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2972, 58),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2824, 58),
            ),
        )
    }

    /** Key `invalid_input_email`, read through its accessor on [DefaultHolder]. */
    val InvalidEmail: StringResource
        get() = DefaultHolder.invalidInputEmail

    /**
     * The required_* entries sit back to back. In nb, required_message starts at 28566, and each
     * next offset is the previous offset plus size plus one; for example, required_name is at
     * 28566 + 52 + 1 = 28619. In the default table, 27742 + 52 + 1 = 27795.
     */
    val RequiredAddress: StringResource by lazy {
        StringResource(
            "string:required_address",
            "required_address",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28478, 52),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27742, 52),
            ),
        )
    }

    val InvalidPostalNum: StringResource by lazy {
        // Sizes differ by table, 50 bytes in nb and 54 in the default. The nb offset 3031 follows
        // invalid_org_no at 2972 + 58 + 1.
        StringResource(
            "string:invalid_postal_num",
            "invalid_postal_num",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3031, 50),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2883, 54),
            ),
        )
    }

    val RequiredPassword: StringResource by lazy {
        StringResource(
            "string:required_password",
            "required_password",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28665, 53),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27894, 53),
            ),
        )
    }

    val RequiredName: StringResource by lazy {
        StringResource(
            "string:required_name",
            "required_name",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28619, 45),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27848, 45),
            ),
        )
    }

    val RequiredMessage: StringResource by lazy {
        StringResource(
            "string:required_message",
            "required_message",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28566, 52),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27795, 52),
            ),
        )
    }

    val RequiredSSID: StringResource by lazy {
        // Unlike its neighbours, this entry's sizes differ (57 nb, 53 default). Its nb offset is
        // 28719 = 28665 + 53 + 1, after required_password.
        StringResource(
            "string:required_ssid",
            "required_ssid",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28719, 57),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27948, 53),
            ),
        )
    }

    val WrongMobileNum: StringResource by lazy {
        // Sits far later in both tables. In the app.resources accessors, department_filter_label
        // follows it at 31549 + 52 + 1 = 31602 in nb.
        StringResource(
            "string:wrong_mobile_num",
            "wrong_mobile_num",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31549, 52),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30684, 52),
            ),
        )
    }

    val InvalidVetNum: StringResource by lazy {
        StringResource(
            "string:invalid_vet_num",
            "invalid_vet_num",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 3082, 55),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2938, 59),
            ),
        )
    }

    val InvalidCrotal: StringResource by lazy {
        // Has the lowest offset of the invalid_* group (nb 2917, default 2769) even though it is
        // declared last; declaration order in this object has no bearing on table order.
        StringResource(
            "string:invalid_crotal",
            "invalid_crotal",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2917, 54),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2769, 54),
            ),
        )
    }
}
