/*
 * Subclasses org.c.b.w with AppLifecycleObserver as its type argument and adds nothing.
 */
package no.callelor.feltlogger

class FeltLoggApplicationLifecycleType : org.c.b.w<AppLifecycleObserver>()
