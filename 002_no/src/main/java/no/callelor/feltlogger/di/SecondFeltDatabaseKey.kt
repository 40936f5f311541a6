/*
 * Typed to FeltDatabase; DatabaseModule resolves AttachmentQueries' database through this class.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.FeltDatabase
import org.c.b.w

class SecondFeltDatabaseKey : w<FeltDatabase>()
