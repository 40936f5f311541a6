/*
 * Header entry of the item list, with title, icon and action.
 */
package no.callelor.feltlogger.features.job.forestfire

import no.callelor.design.system.icons.catalog.DesignIcon

data class CurrentFeature(val title: String, val icon: DesignIcon, val intent: JobAction) :
    FeatureItem()
