/*
 * Subclasses TypeReference with GoRpcClient from the nativecalls package; no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import org.c.b.w as TypeReference

class GoRpcClientType : TypeReference<GoRpcClient>()
