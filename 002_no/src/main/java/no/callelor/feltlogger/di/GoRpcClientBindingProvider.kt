/*
 * Declares a subclass of w that takes GoRpcClient as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.nativecalls.GoRpcClient
import org.c.b.w

class GoRpcClientBindingProvider : w<GoRpcClient>()
