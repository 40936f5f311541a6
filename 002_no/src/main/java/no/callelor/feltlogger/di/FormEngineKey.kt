/*
 * A subclass of w typed to FormEngine, with no body of its own.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.formengine.FormEngine
import org.c.b.w

class FormEngineKey : w<FormEngine>()
