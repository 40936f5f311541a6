/*
 * DisplayValue that carries an organisation number; data-class equality compares only orgNum.
 */
package no.callelor.feltlogger.features.settings.settings.items

data class DataProcessorAgreementSetting(val orgNum: String) : DisplayValue()
