/*
 * Its type argument is NotionMapper, even though the class is named TreeSpeciesKey.
 */
package no.callelor.feltlogger.di

import no.callelor.core.app.ui.notion.NotionMapper
import org.c.b.w

class TreeSpeciesKey : w<NotionMapper>()
