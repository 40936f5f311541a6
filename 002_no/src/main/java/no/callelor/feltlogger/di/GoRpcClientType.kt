package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import org.kodein.type.TypeReference

/**
 * A runtime-retained type token for GoRpcClient, used by Kodein lookups.
 */
class GoRpcClientType : TypeReference<GoRpcClient>()
