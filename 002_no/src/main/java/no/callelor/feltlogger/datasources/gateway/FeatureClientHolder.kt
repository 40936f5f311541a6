/*
 * Holds a GoInitializer privately and exposes no members that use it.
 */
package no.callelor.feltlogger.datasources.gateway

import no.callelor.feltlogger.datasources.go.init.GoInitializer

class FeatureClientHolder(private val client: GoInitializer)
