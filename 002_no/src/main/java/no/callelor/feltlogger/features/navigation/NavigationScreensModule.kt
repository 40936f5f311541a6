package no.callelor.feltlogger.features.navigation

import no.callelor.feature.map.index.MapFeatureIndex
import no.callelor.feltlogger.datasources.pdf.PdfDataSource
import no.callelor.feltlogger.features.file.fileviewer.FileViewerInteractor
import no.callelor.feltlogger.features.file.fileviewer.FileViewerViewModel
import no.callelor.feltlogger.features.file.fileviewer.FileViewerViewModel.FileViewerArgument
import no.callelor.feltlogger.features.file.unzip.ZipFileViewArgument
import no.callelor.feltlogger.features.file.unzip.ZipFileViewModel
import no.callelor.feltlogger.features.file.unzip.ZipFileViewerRepository
import no.callelor.feltlogger.features.machine.parser.ParserRepository
import no.callelor.feltlogger.features.machine.parser.ParserViewArguments
import no.callelor.feltlogger.features.machine.parser.ParserViewModel
import org.kodein.di.DI
import org.kodein.di.bindFactory
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The screens the navigation host opens for a file (the zip viewer, the machine file parser and
 * the file viewer): their repositories, and a factory for each screen's model from its screen's
 * arguments. The data sources under them (session, zip files, toasts, texts, identify service,
 * map layers, the file report client, the API, the app config, the file folder, the frame state)
 * come from the app's other modules.
 */
val navigationScreensModule = DI.Module("navigation_screens") {
    bindSingleton { MapFeatureIndex() }
    bindSingleton { ZipFileViewerRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { args: ZipFileViewArgument -> ZipFileViewModel(instance(), args) }

    bindSingleton { PdfDataSource(instance(), instance(), instance()) }
    bindSingleton { ParserRepository(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
    bindFactory { args: ParserViewArguments -> ParserViewModel(instance(), args) }

    bindSingleton { FileViewerInteractor(instance(), instance(), instance(), instance()) }
    bindFactory { args: FileViewerArgument -> FileViewerViewModel(instance(), args) }
}
