/*
 * Names a concrete subclass of w typed with CommonModelEntry.
 */
package no.callelor.feltlogger.di

import no.callelor.common.model.entry.CommonModelEntry
import org.c.b.w

class TypedHolder17 : w<CommonModelEntry>()
