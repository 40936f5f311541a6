/*
 * Holds one Client together with its optional data processor agreement and org settings, its
 * control file reports and a control-file flag.
 */
package no.callelor.feltlogger.features.settings.settings

import no.callelor.common.model.client.Client
import no.callelor.feltlogger.controlfile.ControlFileReportsDto
import no.callelor.feltlogger.datasources.orgsettings.OrgSettingsDto
import no.callelor.feltlogger.datasources.go.dtos.DataProcessorAgreementSettingDto

/**
 * The secondary constructor takes the flag first and stores it as controlFileEnabled, so
 * isOrderStatusEnabled and controlFileEnabled are one value, and orders becomes
 * controlFileReportsDto.
 */
data class ClientData(
    val skogDataClientDto: Client,
    val dataProcessorAgreementData: DataProcessorAgreementSettingDto?,
    val orgSetting: OrgSettingsDto?,
    val controlFileReportsDto: List<ControlFileReportsDto>,
    val controlFileEnabled: Boolean
) {
    /** The same, under the names the SkogData state is built with (UserSyncFlowLambda). */
    constructor(
        isOrderStatusEnabled: Boolean,
        client: Client,
        agreement: DataProcessorAgreementSettingDto?,
        orgSetting: OrgSettingsDto?,
        orders: List<ControlFileReportsDto>,
    ) : this(client, agreement, orgSetting, orders, isOrderStatusEnabled)
}
