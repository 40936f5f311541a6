package no.callelor.feltlogger.datasources.orgconfig

import no.callelor.common.OrgConfigResult

/** The native side answers an organisation without a config with an empty JSON text. */
internal fun OrgConfigResult.isPresent(): Boolean = json.isNotBlank()
