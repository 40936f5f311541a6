/*
 * Header data for a SettingsGroup; every field except title has a default, so Collapsable(title)
 * alone is a valid header.
 */
package no.callelor.feltlogger.features.settings.settings.items

import org.jetbrains.a.a.h_2

data class Collapsable(val title: String,
                       val subTitle: String = "",
                       val icon: h_2? = null,
                       val orgIcon: h_2? = null,
                       val badge: String? = null,
                       val expandAndHighlight: Boolean = false)
