/*
 * One info row of name and value; the icon is optional and may be null.
 */
package no.callelor.feltlogger.features.job.measurementticket.detail.model

import no.callelor.design.system.icons.catalog.DesignIcon

data class NameValueIcon(val name: String, val value: String, val icon: DesignIcon?)
