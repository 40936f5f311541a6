package no.callelor.feltlogger.datasources.gateway

// The one-shot calls of OrgSettingsService under the names the service gives them.
typealias DataProcessorAgreementSettingsFetch = DataProcessorAgreementsFetchCall
typealias DataProcessorAgreementSettingsUpdate = SetDataProcessorAgreementCall
typealias OrgSettingsFetch = OrgLookupCall
typealias OrgSettingsUpdate = SetOrgSettingCall
