/*
 * Turns a key-figures detail view model into the UI model for the key-figures screen, with one UI
 * result per section. loadKeyFigures passes each section of the view model to its own mapper. Each
 * mapper returns SuccessResult when data exists. Otherwise it returns EmptyResult with a fetched
 * message or EmptyState, and the flags decide which. Chart building converts Double timestamps to
 * instants and measures x positions in whole days in the system time zone, so the same data can
 * plot differently across zones.
 */
package no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel

import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToLong
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.until
import no.callelor.common.proto.ChartData
import no.callelor.common.cards.InfoCard as KeyFigure
import no.callelor.common.charts.MeasurementChart as MeasuredValuesChart
import no.callelor.common.model.source.DataSource as StringProvider
import no.callelor.feltlogger.features.destination.MeasurementTicketDetails as MeasuringTicketDetails
import no.callelor.feltlogger.features.destination.MeasurementTickets as MeasuringTicketList
import no.callelor.feltlogger.features.destination.Destination as NavActions
import no.callelor.feltlogger.features.destination.ShareLocation
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailMeasuringTickets
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailPickupLocation
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailProduction
import no.callelor.feltlogger.keyfigures.KeyFiguresDetailViewModel
import no.callelor.feltlogger.keyfigures.PBKeyFiguresDetailProductionCharts
import no.callelor.feltlogger.keyfigures.PBKeyFiguresDetailTextValue
import no.callelor.feltlogger.keyfigures.PBKeyFiguresDetailTextValueCard
import no.callelor.badge.StatusColorMapper as UnitConverter
import no.callelor.donutchart.model.DonutChartItem as ChartValue
import no.callelor.donutchart.model.DonutChartUi as ChartValues
import no.callelor.chart.model.Axis
import no.callelor.chart.model.DateFrom as AxisLabel
import no.callelor.chart.model.Range as AxisRange
import no.callelor.chart.model.Point as ChartPoint
import no.callelor.chart.model.Points as ChartSeries
import no.callelor.chart.model.LineChartUi as ChartUi
import no.callelor.chart.model.ValueLabelFormat as NumberAxisLabel
import no.callelor.chart.model.LabelMode as SeriesType
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.KeyFiguresAction as Action
import no.callelor.feltlogger.features.job.keyfiguresdetail.uimodel.UiResult as Result
import no.callelor.ui.common.style.icons.StyleMapper
import app.resources.DefaultHolder
import app.resources.downgradeNotAvailable
import resources.keyFigures
import resources.keyFiguresFailed
import resources.producedNotAvailable
import resources.wreckNotAvailable
import sharedresources.SharedHolder
import sharedresources.forwarded
import sharedresources.measuringTickets
import sharedresources.produced

/**
 * Holds no mutable state; every call reads only its arguments and the three injected
 * collaborators, which supply messages, icons and colours.
 */
class KeyFiguresDetailRepository(
    private val remoteSource: StringProvider,
    private val styleMapper: StyleMapper,
    private val unitConverter: UnitConverter
) {

    /**
     * The two flags carry different meanings downstream: isHarvester only reaches the production
     * cards, while isPerAssortment decides between EmptyResult and EmptyState for missing charts,
     * wreck and downgrade, and picks the ticket-list navigation.
     */
    suspend fun loadKeyFigures(
        keyFigures: KeyFiguresDetailViewModel,
        isHarvester: Boolean,
        isPerAssortment: Boolean,
    ): KeyFiguresDetailUiModel {
        val production = mapChartSeries(keyFigures.production, isHarvester)
        val chart = mapTrend(keyFigures.productionChart, isPerAssortment)
        // Inside run the receiver is keyFigures.measurement, so title and measurementChart are
        // read from it; a null measurement gives EmptyState with no message.
        val measurementChart = keyFigures.measurement
            ?.run { SuccessResult(title, MeasurementCard(measurementChart.toKeyFigure())) }
            ?: EmptyState
        // The third argument only picks which not-available message is fetched: true for wreck,
        // false for downgrade.
        val wreck = mapNameAndUnit(keyFigures.wrecked, isPerAssortment, true)
        val downgrade = mapNameAndUnit(keyFigures.downgrade, isPerAssortment, false)
        val pickupInfo = loadPickupLocation(keyFigures.pickupLocation)
        val measuringTickets = mapHeader(keyFigures.measuringTickets, isPerAssortment)
        return KeyFiguresDetailUiModel(
            isPerAssortment = isPerAssortment,
            productionResult = production,
            productionChartResult = chart,
            measurementResult = measurementChart,
            wreckedResult = wreck,
            downgradeResult = downgrade,
            pickupLocationResult = pickupInfo,
            measuringTickets = measuringTickets
        )
    }

    /**
     * Returns whatever remoteSource.fetch yields for DefaultHolder.keyFigures, with no mapping.
     */
    suspend fun loadPrimary() =
        remoteSource.fetch(DefaultHolder.keyFigures)

    /**
     * Same pattern as loadPrimary, using DefaultHolder.keyFiguresFailed.
     */
    suspend fun loadSecondary() =
        remoteSource.fetch(DefaultHolder.keyFiguresFailed)

    /**
     * A null header gives EmptyState before anything is fetched, so no remote call is made in that
     * case.
     */
    private suspend fun mapHeader(
        measuringTicketsHeader: KeyFiguresDetailMeasuringTickets? = null,
        includeBilling: Boolean = false,
    ): Result<MeasuringTicketsCard> {
        val header = measuringTicketsHeader ?: return EmptyState
        val title = header.title
        val info = header.info
        val numberOfTickets = header.lastMeasure
        val formattedDate = remoteSource.fetch(SharedHolder.measuringTickets)
        val ticketIds = header.ticketIds
        // With exactly one ticket id, navigation goes straight to its details. With several or
        // none, it goes to a list, which carries the ids only when includeBilling is true.
        val navAction: NavActions = when {
            ticketIds.size == 1 -> MeasuringTicketDetails(ticketIds.first())
            includeBilling -> MeasuringTicketList(ticketIds)
            else -> MeasuringTicketList()
        }
        // With no ticket ids the card gets no action, even though navAction was built above.
        val popTo = if (ticketIds.isNotEmpty()) NavigateToAction(navAction) else null
        val measureCard = MeasuringTicketsCard(info, numberOfTickets, formattedDate, popTo)
        return SuccessResult(title, measureCard)
    }

    /**
     * Three outcomes: a card present gives SuccessResult with its entries. A missing card with
     * includeBilling false gives EmptyResult with a message. A missing card with includeBilling
     * true gives EmptyState.
     */
    private suspend fun mapNameAndUnit(
        textValueCard: PBKeyFiguresDetailTextValueCard?,
        includeBilling: Boolean,
        forWreck: Boolean,
    ): Result<TextValueCard> {
        return if (textValueCard != null) {
            SuccessResult(textValueCard.title, TextValueCard(toEntries(textValueCard.textValues)))
        } else if (!includeBilling) {
            val failureMessage =
                if (forWreck) remoteSource.fetch(DefaultHolder.wreckNotAvailable) else remoteSource.fetch(
                    DefaultHolder.downgradeNotAvailable
                )
            EmptyResult(failureMessage)
        } else {
            EmptyState
        }
    }

    /**
     * Unlike the other mappers, a missing production always yields EmptyResult with a message,
     * whatever includeBilling is.
     */
    private suspend fun mapChartSeries(
        production: KeyFiguresDetailProduction? = null,
        includeBilling: Boolean = false
    ): Result<ProductionCards> {
        return if (production != null) {
            // When production is present, the produced, contracted, forwarded, transported,
            // measurement and measured-ext-wreck cards must be non-null, because `!!` throws
            // otherwise.
            val produced = toKeyFigure(production.producedCard!!)
            val contracted = toKeyFigure(production.contractedCard!!)
            val forwarded = toKeyFigure(production.forwardedCard!!)
            val transported = toKeyFigure(production.transportedCard!!)
            // Wreck and downgrade are the only optional cards; they stay null in ProductionCards
            // when absent.
            val wreck = production.wreckCard?.let { toKeyFigure(it) }
            val downgrade = production.downgradeCard?.let { toKeyFigure(it) }
            val measurement = toKeyFigure(production.measurementCard!!)
            val measuredExtWreck = toKeyFigure(production.measuredExtWreckCard!!)
            SuccessResult(
                null,
                ProductionCards(
                    isHarvester = includeBilling,
                    producedCardInfo = produced,
                    contractedCardInfo = contracted,
                    forwardedInfo = forwarded,
                    transportedCard = transported,
                    wreckInfo = wreck,
                    downgradedInfo = downgrade,
                    measurementCardInfo = measurement,
                    measurementExtWreckCardInfo = measuredExtWreck
                )
            )
        } else {
            val failureMessage =
                remoteSource.fetch(DefaultHolder.producedNotAvailable)
            EmptyResult(failureMessage)
        }
    }

    /**
     * Even when productionCharts is present, buildChart may return null, so SuccessResult can wrap
     * a ProductionChartUi with no chart.
     */
    private suspend fun mapTrend(
        productionCharts: PBKeyFiguresDetailProductionCharts? = null,
        includeBilling: Boolean = false,
    ): Result<ProductionChartUi> {
        return if (productionCharts != null) {
            val chartUi =
                buildChart(
                    produced = productionCharts.producedChart,
                    forwarded = productionCharts.forwardedChart
                )
            SuccessResult(null, ProductionChartUi(chartUi))
        } else if (!includeBilling) {
            val failureMessage = remoteSource.fetch(DefaultHolder.producedNotAvailable)
            EmptyResult(failureMessage)
        } else {
            EmptyState
        }
    }

    /**
     * Both the info card and the coordinates must be present; if either is missing, the result is
     * EmptyState.
     */
    private fun loadPickupLocation(pickupLocation: KeyFiguresDetailPickupLocation?): Result<InfoCard> {
        val locationInfo = pickupLocation?.infoCard
        val location = pickupLocation?.pickupLocation
        return if (locationInfo != null && location != null) {
            val action = NavigateToAction(ShareLocation(location.latitude, location.longitude))
            SuccessResult(null, toKeyFigure(locationInfo, action))
        } else {
            EmptyState
        }
    }

    private fun toEntries(entries: List<PBKeyFiguresDetailTextValue>) =
        entries.map { TextValue(it.name, it.value_, it.extraValue, it.isBold) }

    /**
     * Converts each value to a donut item, with its value as a Float and its colour mapped through
     * unitConverter; a null chart gives null.
     */
    private fun MeasuredValuesChart?.toKeyFigure(): ChartValues? {
        if (this == null) return null
        val entries = values.map { ChartValue(it.name, it.value.toFloat(), unitConverter.statusToColor(it.color)) }
        return ChartValues(entries, showLegend)
    }

    /**
     * Returns null when there is no data, a zero-length time range or a flat value range, since
     * any of these would give an axis with no span.
     */
    private suspend fun buildChart(produced: ChartData? = null, forwarded: ChartData? = null): ChartUi? {
        if (produced == null && forwarded == null) return null
        // The time and value ranges come from produced when present, otherwise from forwarded, so
        // forwarded's own ranges are ignored when both exist.
        val data = produced ?: forwarded!!
        val fromDate = data.timeRange!!.start.toInstant()
        val toDate = data.timeRange!!.end.toInstant()

        if (fromDate == toDate) return null

        // Whole days between start and end; for example, a 30-day range makes the x axis span 0 to
        // 30 before padding.
        val daysDiff = daysBetween(fromDate, toDate)
        val rangeLow = data.valueRange!!.start.toFloat()
        val rangeHigh = data.valueRange!!.end.toFloat()

        if (rangeLow == rangeHigh) return null

        val producedChartUi = produced?.let {
            toSeries(it, SeriesType.Produced, fromDate, remoteSource.fetch(SharedHolder.produced))
        }
        val forwardedChartUi = forwarded?.let {
            toSeries(it, SeriesType.Forwarded, fromDate, remoteSource.fetch(SharedHolder.forwarded))
        }

        val rdFactor = 0.1f
        // Compares calendar years in the system zone; for example, a range from 20 December to 10
        // January crosses a boundary, so labels get a two-digit year.
        val onYearBoundary = fromDate.toLocalDateTime(TimeZone.currentSystemDefault()).year !=
                toDate.toLocalDateTime(TimeZone.currentSystemDefault()).year

        // Both axes get 10% padding; the value padding is based on the larger absolute bound
        val dayPadding = daysDiff * rdFactor
        // For example, a value range of -20 to 50 gives a padding of 5, and with 30 days the day
        // padding is 3, so x runs from -3 to 33.
        val valuePadding = max(abs(rangeLow), abs(rangeHigh)) * rdFactor

        val series = listOfNotNull(
            producedChartUi,
            forwardedChartUi
        )

        val dateLabelFormat = if (onYearBoundary) "d. MMM yy" else "d. MMM"
        val xAxis = Axis(
            AxisLabel(
                data.timeRange!!.start.toInstant(),
                Locale.getDefault(),
                dateLabelFormat
            ),
            AxisRange(
                from = 0 - dayPadding,
                to = daysDiff + dayPadding
            )
        )
        // A lower bound of exactly zero is not padded, so a 0 to 50 range plots from 0 to 55
        // rather than below zero.
        val yAxis = Axis(
            NumberAxisLabel,
            AxisRange(
                from = if (rangeLow == 0f) rangeLow else rangeLow - valuePadding,
                to = rangeHigh + valuePadding
            )
        )

        return ChartUi(series, yAxis, xAxis)
    }

    // x values are the number of days since the start of the chart
    private fun toSeries(data: ChartData, seriesType: SeriesType, fromDate: Instant, name: String): ChartSeries {
        // Each x is the whole-day offset from the chart start, so points before fromDate get
        // negative x and points within the same day share an x.
        val points = data.points.mapIndexed { _, point ->
            ChartPoint(daysBetween(fromDate, point.time.toInstant()).toFloat(), point.value.toFloat(), point.label)
        }
        return ChartSeries(points, seriesType, name)
    }

    /**
     * An empty short title falls back to the full title, so the card always has a short label to
     * show.
     */
    private fun toKeyFigure(keyFigure: KeyFigure, action: Action? = null): InfoCard {
        return InfoCard(
            keyFigure.title,
            keyFigure.title_short.ifEmpty { keyFigure.title },
            keyFigure.value_,
            styleMapper.iconFor(keyFigure.icon),
            unitConverter.statusToColor(keyFigure.statusColor),
            action
        )
    }

    /**
     * Counts whole days between the instants in the system default zone, truncating partial days.
     */
    private fun daysBetween(from: Instant, to: Instant): Long =
        from.until(to, DateTimeUnit.DAY, TimeZone.currentSystemDefault())

    /**
     * Treats the Double as seconds since the epoch and rounds to milliseconds; for example, 1.5
     * becomes 1500 ms.
     */
    private fun Double.toInstant(): Instant = Instant.fromEpochMilliseconds((this* 1000).roundToLong())
}
