/*
 * The closed set of actions the parser screen passes to repository.handleIntent.
 */
package no.callelor.feltlogger.features.machine.parser.intent

sealed class ParserIntent
