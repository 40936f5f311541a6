/*
 * Names a subclass of w typed with MachineLocationChannel.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import org.c.b.w

class TypedHolder66 : w<MachineLocationChannel>()
