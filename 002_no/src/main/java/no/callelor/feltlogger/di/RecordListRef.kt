package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.FeltDatabase
import org.c.b.w

/**
 * Type key used to look up FeltDatabase when building the logged-in org user queries binding.
 */
class RecordListRef : w<FeltDatabase>()
