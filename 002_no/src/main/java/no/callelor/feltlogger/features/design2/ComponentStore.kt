/*
 * Binds DesignViewModel as the type argument of the imported generic class w.
 */
package no.callelor.feltlogger.features.design2

import no.callelor.feltlogger.features.design3.DesignViewModel

import org.c.b.w

class ComponentStore : w<DesignViewModel>()
