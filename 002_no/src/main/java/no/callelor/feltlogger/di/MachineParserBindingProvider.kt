/*
 * Declares a subclass of w that takes ParserRepository as its type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.machine.parser.ParserRepository
import org.c.b.w

class MachineParserBindingProvider : w<ParserRepository>()
