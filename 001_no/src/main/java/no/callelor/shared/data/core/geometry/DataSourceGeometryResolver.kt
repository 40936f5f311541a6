package no.callelor.shared.data.core.geometry

import app.resources.ErrorKeys
import no.callelor.common.model.config.ConfigText
import no.callelor.common.model.config.SettingField
import no.callelor.common.model.geometry.GeometryResolver
import no.callelor.common.model.source.DataSource
import no.callelor.core.util.text.validation.UsernamePattern

/**
 * Checks each setting by its field, with the rules the admin forms use: an alias, network name or
 * password must not be blank, a login's e-mail/user id must be one the client login takes. The message of a failed check is read
 * through [adapter] in the user's language; a valid text gets no message.
 */
class DataSourceGeometryResolver(private val adapter: DataSource) : GeometryResolver {

    override suspend fun resolve(input: ConfigText): ConfigText {
        val error = when (input.settingField) {
            SettingField.BoxAlias -> ErrorKeys.RequiredName.takeIf { input.text.isBlank() }
            SettingField.SSID -> ErrorKeys.RequiredSSID.takeIf { input.text.isBlank() }
            SettingField.Password -> ErrorKeys.RequiredPassword.takeIf { input.text.isBlank() }
            SettingField.Email -> ErrorKeys.InvalidEmail.takeUnless { UsernamePattern.pattern().matcher(input.text).matches() }
        }
        return input.copy(errorMessage = error?.let { adapter.getString(it) })
    }
}
