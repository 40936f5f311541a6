/*
 * A second class over JsonHolder, separate from JsonHolderType though the argument matches.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.JsonHolder
import org.c.b.w as TypeReference

class JsonHolderType2 : TypeReference<JsonHolder>()
