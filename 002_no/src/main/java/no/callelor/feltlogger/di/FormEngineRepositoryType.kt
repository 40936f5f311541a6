/*
 * Empty TypeReference subclass for the formengine data package's FormEngineRepository interface.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.formengine.data.FormEngineRepository
import org.c.b.w as TypeReference

class FormEngineRepositoryType : TypeReference<FormEngineRepository>()
