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
    val InvalidOrgNo: StringResource by lazy {
        StringResource(
            "string:invalid_org_no",
            "invalid_org_no",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2753, 58),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2633, 58),
            ),
        )
    }

    /** Key `invalid_input_email`, read through its accessor on [DefaultHolder]. */
    val InvalidEmail: StringResource
        get() = DefaultHolder.invalidInputEmail

    val RequiredAddress: StringResource by lazy {
        StringResource(
            "string:required_address",
            "required_address",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 5933, 52),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5829, 52),
            ),
        )
    }

    val InvalidPostalNum: StringResource by lazy {
        StringResource(
            "string:invalid_postal_num",
            "invalid_postal_num",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2812, 50),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2692, 54),
            ),
        )
    }

    val RequiredPassword: StringResource by lazy {
        StringResource(
            "string:required_password",
            "required_password",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6120, 53),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27692, 53),
            ),
        )
    }

    val RequiredName: StringResource by lazy {
        StringResource(
            "string:required_name",
            "required_name",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6074, 45),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5970, 45),
            ),
        )
    }

    val RequiredMessage: StringResource by lazy {
        StringResource(
            "string:required_message",
            "required_message",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 6021, 52),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 5917, 52),
            ),
        )
    }

    val RequiredSSID: StringResource by lazy {
        StringResource(
            "string:required_ssid",
            "required_ssid",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 28428, 57),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 27746, 53),
            ),
        )
    }

    val WrongMobileNum: StringResource by lazy {
        StringResource(
            "string:wrong_mobile_num",
            "wrong_mobile_num",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 31288, 52),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 30439, 52),
            ),
        )
    }

    val InvalidVetNum: StringResource by lazy {
        StringResource(
            "string:invalid_vet_num",
            "invalid_vet_num",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2863, 55),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2747, 59),
            ),
        )
    }

    val InvalidCrotal: StringResource by lazy {
        StringResource(
            "string:invalid_crotal",
            "invalid_crotal",
            setOf(
                ResourceItem(setOf(LanguageQualifier("nb")), "composeResources/app/values-nb/strings.commonMain.cvr", 2698, 54),
                ResourceItem(setOf(), "composeResources/app/values/strings.commonMain.cvr", 2578, 54),
            ),
        )
    }
}
