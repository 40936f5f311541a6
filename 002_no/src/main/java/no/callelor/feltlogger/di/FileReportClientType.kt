/*
 * Subclasses TypeReference over FileReportClient so reflection can read that type argument.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.datasources.gateway.FileReportClient
import org.c.b.w as TypeReference

class FileReportClientType : TypeReference<FileReportClient>()
