/*
 * Registers seven factories in the module named "db". Four expose a property of a FeltDatabase and
 * three expose a property of LibrarySources. Each factory resolves its source object through its
 * own lookup: four distinct ones for FeltDatabase and three for LibrarySources. A result of any
 * other type makes the cast throw ClassCastException.
 */
package no.callelor.feltlogger.di

import no.callelor.feltlogger.core.AttachmentQueries
import no.callelor.feltlogger.core.ControlFileQueries
import no.callelor.feltlogger.core.FeltDatabase
import no.callelor.feltlogger.core.JobQueries
import no.callelor.feltlogger.core.LoggedInOrgUserQueries
import no.callelor.library.storage.sources.LibraryEntrySource
import no.callelor.library.storage.sources.LibraryItemSource
import no.callelor.library.storage.sources.LibrarySources
import no.callelor.library.storage.sources.LibraryUserSource
import org.c.a.a.w
import org.c.a.lV
import org.c.a.le
import org.c.a.lo
import org.c.b.A
import org.c.b.f_2
import obfshim.*

// Binds the query objects of the database and the library sources as singletons.
val database = lo("db") {
    // The cast throws ClassCastException if the receiver is not an le; its c(), a() and b() feed
    // every registration below.
    val scopeBuilder = this as le

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(JobQueriesKey().a())!!, JobQueries::class.java), null, true) {
        // The JobQueries binding is served by the database's serviceQueries property.
        val instance =
            (this as lV).a().b(f_2(A.a(FeltDatabaseKey().a())!!, FeltDatabase::class.java), null) as FeltDatabase
        instance.serviceQueries
    })

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(AttachmentQueriesKey().a())!!, AttachmentQueries::class.java), null, true) {
        // This binding resolves under SecondFeltDatabaseKey rather than FeltDatabaseKey, although
        // both keys are typed to FeltDatabase.
        val instance =
            (this as lV).a().b(f_2(A.a(SecondFeltDatabaseKey().a())!!, FeltDatabase::class.java), null) as FeltDatabase
        instance.attachmentQueries
    })

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(LoggedInOrgUserQueriesKey().a())!!, LoggedInOrgUserQueries::class.java), null, true) {
        // The LoggedInOrgUserQueries binding reads settingsQueries from the FeltDatabase found
        // through RecordListRef.
        val instance =
            (this as lV).a().b(f_2(A.a(RecordListRef().a())!!, FeltDatabase::class.java), null) as FeltDatabase
        instance.settingsQueries
    })

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(ControlFileQueriesKey().a())!!, ControlFileQueries::class.java), null, true) {
        // controlFileQueries comes from the FeltDatabase found through RecordSetRef, a fourth
        // lookup for the same type.
        val instance =
            (this as lV).a().b(f_2(A.a(RecordSetRef().a())!!, FeltDatabase::class.java), null) as FeltDatabase
        instance.controlFileQueries
    })

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(LibraryItemSourceKey().a())!!, LibraryItemSource::class.java), null, true) {
        // The item, user and entry sources each come from a LibrarySources resolved under a
        // different key: LibrarySourcesKey, SecondLibrarySourcesKey and ThirdLibrarySourcesKey.
        val instance =
            (this as lV).a().b(f_2(A.a(LibrarySourcesKey().a())!!, LibrarySources::class.java), null)
        (instance as LibrarySources).itemSource
    })

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(LibraryUserSourceKey().a())!!, LibraryUserSource::class.java), null, true) {
        val instance =
            (this as lV).a().b(f_2(A.a(SecondLibrarySourcesKey().a())!!, LibrarySources::class.java), null)
        (instance as LibrarySources).userSource
    })

    a(null, null, w(scopeBuilder.c(), scopeBuilder.a(), scopeBuilder.b(),
        f_2(A.a(LibraryEntrySourceKey().a())!!, LibraryEntrySource::class.java), null, true) {
        val instance =
            (this as lV).a().b(f_2(A.a(ThirdLibrarySourcesKey().a())!!, LibrarySources::class.java), null)
        (instance as LibrarySources).entrySource
    })
}
