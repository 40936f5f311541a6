/*
 * Holds the assortment number given to the key-figures detail screen, serializable for both
 * kotlinx and Java.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail

import kotlinx.serialization.Serializable

@Serializable
data class KeyFiguresDetailArgument(val assortmentNum: String) : java.io.Serializable
