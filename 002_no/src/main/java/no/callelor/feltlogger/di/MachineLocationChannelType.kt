/*
 * Subclasses TypeReference over MachineLocationChannel, recording that type for reflection.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.go.init.MachineLocationChannel
import org.c.b.w as TypeReference

class MachineLocationChannelType : TypeReference<MachineLocationChannel>()
