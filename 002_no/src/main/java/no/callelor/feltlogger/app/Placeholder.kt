/*
 * Declares an empty class with no members or behavior.
 */
package no.callelor.feltlogger.app

class Placeholder
