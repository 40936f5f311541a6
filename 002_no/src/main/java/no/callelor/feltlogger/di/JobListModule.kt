package no.callelor.feltlogger.di

import no.callelor.feltlogger.features.job.cache.JobOverviewViewModel
import no.callelor.feltlogger.features.job.cache.PickJobRepository
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * Kodein module of the job list, the navigation host's left root: its screen model and the
 * repository that holds the search, the filters and the picked job. What the repository reads
 * (JobOverviewLoader, JobStatusRepository, OrderRepository, ...) is bound in the other modules.
 */
val jobListModule = DI.Module("job_list") {
    // A new screen model per screen; the repository's search and filter state is shared.
    bindProvider { JobOverviewViewModel(instance()) }
    bindSingleton {
        PickJobRepository(
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
            instance(),
        )
    }
}
