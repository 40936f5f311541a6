/*
 * Checks that DataSourceGeometryResolver.resolve applies a separate rule and validation message to
 * each SettingField. The fake DataSource returns each resource's key in place of a translated
 * string, so the assertions compare against keys such as required_name. A whitespace-only alias
 * counts as missing, an empty SSID or password is required, and text that is not shaped like an
 * email gives invalid_input_email.
 */
package no.callelor.shared.data.core.geometry

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import no.callelor.common.model.source.DataSource
import org.jetbrains.compose.resources.StringResource

class DataSourceGeometryResolverTest {

    /** Gives each message as its key, so the test sees which message was chosen. */
    private val resolver = DataSourceGeometryResolver(object : DataSource {
        override suspend fun getString(resource: StringResource, vararg formatArgs: Any) = resource.key
    })

    @Test
    fun eachSettingIsCheckedByItsOwnRuleAndMessage() = runBlocking {
        assertEquals("required_name", resolver.resolve(ConfigText(SettingField.BoxAlias, "  ")).errorMessage)
        assertEquals("required_ssid", resolver.resolve(ConfigText(SettingField.SSID, "")).errorMessage)
        assertEquals("required_password", resolver.resolve(ConfigText(SettingField.Password, "")).errorMessage)
        assertEquals("invalid_input_email", resolver.resolve(ConfigText(SettingField.Email, "kari hogstad")).errorMessage)

        // The input already carries an errorMessage, so the check shows that resolve clears a
        // message and does not merely leave one unset.
        val ok = resolver.resolve(ConfigText(SettingField.Email, "kari@nordli.no", errorMessage = "old"))
        // A valid text clears an earlier message and keeps the text.
        assertNull(ok.errorMessage)
        assertEquals("kari@nordli.no", ok.value)
    }
}
