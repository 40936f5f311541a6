/*
 * Declares AdminSyncerKey as a subclass of w typed to AdminSyncer, with no members.
 */
package no.callelor.feltlogger.di

import no.callelor.feature.admin.data.sync.AdminSyncer
import org.c.b.w

class AdminSyncerKey : w<AdminSyncer>()
