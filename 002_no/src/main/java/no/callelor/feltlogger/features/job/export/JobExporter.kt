/*
 * Builds the ordered list of menu rows for a single job: a header of order details, an optional
 * instruction link, an optional comment, a shortcuts section and an export action. All visible
 * labels are resolved through dataSource, and formEngine only supplies the instruction link.
 * buildExportItems is the single public entry point and calls the private add helpers in a fixed
 * order, with each helper appending to a shared mutable list. Which shortcuts appear depends on
 * the FeatureSource flags and on whether a cost estimate exists.
 */
package no.callelor.feltlogger.features.job.export

import resources.FeltLoggerResources
import resources.getContractorOrder
import resources.getExportJob
import resources.getInstruction
import resources.getJobInfoDescription
import resources.getJobInfoShortcuts
import resources.getKeyFigures
import resources.getMeasurementTicket
import resources.getOperatingCostEstimate
import resources.getOwnership
import resources.getProductLines
import resources.getServiceName
import resources.getTradeOrder
import resources.getWreckAndDowngrade
import no.callelor.common.model.source.DataSource
import no.callelor.design.system.components.menu.item.model.ItemInfo
import no.callelor.design.system.components.menu.item.model.ItemType
import no.callelor.design.system.icons.catalog.DesignIcon
import no.callelor.feature.formengine.engine.FormEngine2
import no.callelor.feature.formengine.model.FormEngineTypes
import no.callelor.feltlogger.core.JobDb
import no.callelor.feltlogger.datasources.orgconfig.FeatureSource
import no.callelor.feltlogger.features.destination.FormEngine
import no.callelor.feltlogger.features.destination.KeyFigures
import no.callelor.feltlogger.features.destination.MeasurementTickets
import no.callelor.feltlogger.features.destination.OpenUrl
import no.callelor.feltlogger.features.destination.ProductLines
import no.callelor.feltlogger.features.destination.WreckAndDowngrade
import no.callelor.library.analytics.LibraryDeviation
import no.callelor.library.content.LibraryTopic

/**
 * dataSource turns resource keys into label text for every row, and formEngine is asked for the
 * per-organisation instruction link.
 */
class JobExporter(
    private val dataSource: DataSource,
    private val formEngine: FormEngine2
)
{
    companion object
    {
        // Returns fixed text rather than a text resolved through dataSource, unlike the menu
        // labels below.
        fun getStartMessage(): String
        {
            return "Eksporterer oppdrag..."
        }
        
        // If the exception has no message, Kotlin string interpolation inserts the text null.
        fun getFailureMessage(e: Exception): String
        {
            return "Eksport feilet: ${e.message}"
        }
    }
    
    /**
     * Row order is header, link, comment, shortcuts header, shortcuts, blank header, export. For
     * example, a job with a message and only hasReceipts set yields InfoItem, MessageItem under
     * its header, the shortcuts header, one ActionItems row with the receipt, a blank header and
     * the export row, plus the link row if formEngine returns one.
     */
    suspend fun buildExportItems(
        job: JobDb,
        jobDataSources: FeatureSource,
        operatingCostEstimate: OperatingCostEstimate?
    ): List<JobMenuItem>
    {
        // Every helper appends to this list, so the call order below decides the on-screen order.
        val items = mutableListOf<JobMenuItem>()
        // Header
        
        items.add(buildHeader(job))
        addLinkItem(items, job)
        addCommentItem(items, job)
        
        // Go to items
        val showCalculator = jobDataSources.hasCalculator && operatingCostEstimate != null
        // showCalculator is part of the gate, so an estimate with hasCalculator alone is enough to
        // show the shortcuts section.
        if (jobDataSources.hasKeyFigures || jobDataSources.hasProductLines || jobDataSources.hasReceipts || jobDataSources.hasRecycleBag || showCalculator)
        {
            items.add(HeaderItem(dataSource.get(FeltLoggerResources.getJobInfoShortcuts())))
            val goToItems = mutableListOf<GoToItem>()
            // The null check is repeated so the compiler can smart-cast operatingCostEstimate to a
            // non-null value for the call.
            if (showCalculator && operatingCostEstimate != null)
            {
                addCalculatorItem(goToItems, job, operatingCostEstimate)
            }
            if (jobDataSources.hasKeyFigures)
            {
                addKeyFiguresItem(goToItems)
            }
            if (jobDataSources.hasProductLines)
            {
                addProductLinesItem(goToItems)
            }
            if (jobDataSources.hasReceipts)
            {
                addReceiptItem(goToItems)
            }
            if (jobDataSources.hasRecycleBag)
            {
                addRecycleBagItem(goToItems)
            }
            // All enabled shortcuts share one ActionItems row rather than one row each.
            items.add(ActionItems(goToItems))
        }
        else
        {
            // Without any go-to items the action items are left out as well
            return items
        }
        
        // Action items
        items.add(HeaderItem(" "))
        // The export action is only reached when at least one shortcut was added, because the else
        // branch returns before this point.
        val actionItems = mutableListOf<GoToItem>()
        addFileItem(actionItems, job)
        items.add(ActionItems(actionItems))
        return items
    }
    
    /**
     * Builds the export entry, whose zip filename is derived from the supplier name and the order
     * number.
     */
    private suspend fun addFileItem(
        actionItems: MutableList<GoToItem>,
        job: JobDb
    )
    {
        val supplierName = job.originalSupplierName
        // Keeps only ASCII letters, the Norwegian letters æøå, digits, spaces, underscores and
        // hyphens. For example, Nord & Sør AS becomes Nord  Sør AS, which still has two spaces.
        val supplierNameWithoutSpecialChars = Regex("[^a-zA-ZæøåÆØÅ0-9 _-]").replace(supplierName, "")
        val supplierNameWithoutSpaces = supplierNameWithoutSpecialChars.replace(" ", "_")
        // Continuing the example with order number 1234, the filename is Nord__Sør_AS_1234.zip. An
        // empty or fully stripped supplier name gives _1234.zip.
        val filename = "${supplierNameWithoutSpaces}_${job.orderNum}.zip"
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getExportJob()),
            icon = DesignIcon.DownloadArrowDown
        )
        actionItems.add(
            GoToItem(
                info = info,
                destination = ExportOrder(job.orgNum, job.orderId, filename)
            )
        )
    }
    
    /**
     * Adds nothing for an empty message; otherwise it adds a description header followed by the
     * message as its own row.
     */
    private suspend fun addCommentItem(
        items: MutableList<JobMenuItem>,
        job: JobDb
    )
    {
        if (job.message.isNotEmpty())
        {
            items.add(HeaderItem(text = dataSource.get(FeltLoggerResources.getJobInfoDescription())))
            items.add(MessageItem(text = job.message))
        }
    }
    
    private suspend fun addLinkItem(
        items: MutableList<JobMenuItem>,
        job: JobDb
    )
    {
        // When no link exists for the organisation, the function returns early and no instruction
        // row is added.
        val link = formEngine.linkFor(job.orgNum) ?: return
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getInstruction()),
            icon = DesignIcon.Link,
            type = ItemType.External
        )
        // The link is wrapped in its own single-entry ActionItems row, so it appears above the
        // comment and outside the shortcuts section.
        items.add(
            ActionItems(
                goToItems = listOf(
                    GoToItem(
                        info = info,
                        destination = NavigateTo<JobMenuDestination>(
                            OpenUrl(url = link)
                        )
                    )
                )
            )
        )
    }
    
    /**
     * Opens the estimate in the form engine in read-only mode. The form is identified by the job's
     * organisation and order together with the estimate's globalId and collection name.
     */
    private suspend fun addCalculatorItem(
        actionItems: MutableList<GoToItem>,
        job: JobDb,
        estimate: OperatingCostEstimate
    )
    {
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getOperatingCostEstimate()),
            icon = DesignIcon.Calculator
        )
        val feature = FormEngineTypes.Feature(
            orgNum = job.orgNum,
            orderId = job.orderId,
            globalId = estimate.globalId,
            collection = estimate.collectionName,
            readOnly = true
        )
        actionItems.add(
            GoToItem(
                info, destination = NavigateTo<JobMenuDestination>(
                    FormEngine(feature)
                )
            )
        )
    }
    
    /**
     * Enabled by hasRecycleBag but labelled with the wreck-and-downgrade text. It navigates to
     * WreckAndDowngrade with a matching library deviation topic.
     */
    private suspend fun addRecycleBagItem(actionItems: MutableList<GoToItem>)
    {
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getWreckAndDowngrade()),
            icon = DesignIcon.RecycleBag,
        )
        actionItems.add(
            GoToItem(
                info = info,
                destination = NavigateTo<JobMenuDestination>(
                    destination = WreckAndDowngrade,
                    deviation = LibraryDeviation(LibraryTopic.WreckAndDowngrade)
                )
            )
        )
    }
    
    /**
     * Enabled by hasReceipts and labelled with the measurement ticket text. Unlike the other
     * shortcuts, it creates a new MeasurementTickets destination instance on each call.
     */
    private suspend fun addReceiptItem(actionItems: MutableList<GoToItem>)
    {
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getMeasurementTicket()),
            icon = DesignIcon.Receipt,
        )
        actionItems.add(
            GoToItem(
                info = info,
                destination = NavigateTo<JobMenuDestination>(
                    destination = MeasurementTickets(),
                    deviation = LibraryDeviation(LibraryTopic.MeasuringTickets)
                )
            )
        )
    }
    
    /**
     * The product lines and key figures shortcuts use the same Tables icon and differ only in
     * label, destination and library topic.
     */
    private suspend fun addProductLinesItem(actionItems: MutableList<GoToItem>)
    {
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getProductLines()),
            icon = DesignIcon.Tables,
        )
        actionItems.add(
            GoToItem(
                info = info,
                destination = NavigateTo<JobMenuDestination>(
                    destination = ProductLines,
                    deviation = LibraryDeviation(LibraryTopic.ProductLines)
                )
            )
        )
    }
    
    /**
     * Each shortcut helper pairs its destination with a LibraryDeviation for the matching
     * LibraryTopic.
     */
    private suspend fun addKeyFiguresItem(actionItems: MutableList<GoToItem>)
    {
        val info = ItemInfo(
            text = dataSource.get(FeltLoggerResources.getKeyFigures()),
            icon = DesignIcon.Tables,
        )
        actionItems.add(
            GoToItem(
                info = info,
                destination = NavigateTo<JobMenuDestination>(
                    destination = KeyFigures,
                    deviation = LibraryDeviation(LibraryTopic.KeyFigures)
                )
            )
        )
    }
    
    /**
     * Fills four label and value pairs from the job. The order number is converted to a string,
     * and the contract type value is itself resolved through dataSource from the service type's
     * volumeId.
     */
    private suspend fun buildHeader(job: JobDb): InfoItem
    {
        return InfoItem(
            tradeOrder = TextInfo(
                text = dataSource.get(FeltLoggerResources.getTradeOrder()),
                info = job.connectedTradeOrderNum
            ),
            ownership = TextInfo(
                text = dataSource.get(FeltLoggerResources.getOwnership()),
                info = job.ownerShipMark
            ),
            contractorOrder = TextInfo(
                text = dataSource.get(FeltLoggerResources.getContractorOrder()),
                info = job.orderNum.toString()
            ),
            contractType = TextInfo(
                text = dataSource.get(FeltLoggerResources.getServiceName()),
                info = dataSource.get(job.serviceType.volumeId)
            )
        )
    }
}
