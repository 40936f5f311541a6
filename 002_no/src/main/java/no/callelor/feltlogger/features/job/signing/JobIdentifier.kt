/*
 * Carries an organisation number, order id and harvester flag as one comparable value.
 */
package no.callelor.feltlogger.features.job.signing

data class JobIdentifier(val orgNum: String, val orderId: String, val isHarvester: Boolean)
