/*
 * Turns an identify request into an identify result enriched with identity entries and gives
 * access to a few data-source queries. identify resolves each element of cmd.b() to a FeatureState
 * through the IdentityFetcher, then passes each state through attachIdentities. attachIdentities
 * matches candidates to that element and builds IdentifyItem entries using the caller's
 * enrichFirst callback. FeatureIdentifier keeps no mutable state, so calls need no particular
 * order.
 */
package no.callelor.feltlogger.features.map.alarm.status

import no.callelor.common.IdentifyCandidate
import no.callelor.common.model.Result2
import no.callelor.common.model.source.DataSource
import no.callelor.common.model.map.ArcGISEvents.IdentifyResult.IdentityItemEvent
import no.callelor.common.model.map.GeometryKind
import no.callelor.common.model.map.GeometryModel
import no.callelor.feature.map.coordinates.CoordinateConverter
import no.callelor.feature.map.mapfeatures.identify.IdentifyRequest
import no.callelor.feature.map.mapfeatures.identify.model.state.ElevationPoint
import no.callelor.feature.map.mapfeatures.identify.model.state.FeatureState
import no.callelor.feature.map.mapfeatures.identify.model.state.IdentifyItem
import no.callelor.feature.map.mapfeatures.identify.model.state.IdentityFetcher
import no.callelor.feature.map.mapfeatures.identify.model.state.LoadedFeature
import no.callelor.feature.map.model.MapPoint
import no.callelor.feature.map.mapfeatures.identify.model.state.PendingFeature
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyEmpty
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyFound
import no.callelor.feature.map.mapfeatures.identify.result.IdentifyList
import no.callelor.feature.map.mapfeatures.identify.model.IdentifyResult
import no.callelor.feltlogger.features.map.flow.EventContinuation
import no.callelor.feltlogger.features.map.flow.FeatureContinuation
import obfshim.*
import resources.Res
import resources.alert_default_error

/** Resolves identified geometry candidates into enriched map-feature state. */
class FeatureIdentifier(
    private val source: DataSource,
    private val resolver: IdentityFetcher,
) {
    suspend fun identify(
        cmd: IdentifyRequest,
        singleClick: Boolean,
        idRef: String?,
        elevation: Result2<out ElevationPoint>,
        candidates: List<IdentifyCandidate>,
        geometryReport: Map<String, String>,
        deduplicateNaturvern: Boolean,
        enrichFirst: suspend (IdentifyCandidate, IdentityItemEvent, Map<String, String>) -> Map<String, String>,
    ): IdentifyResult {
        // A single click resolves only the first element of cmd.b() and gives no map point.
        // first() throws on an empty list, so this path needs at least one element.
        if (singleClick) {
            val first = cmd.b().first()
            val st = resolver.resolve(first, idRef, elevation, deduplicateNaturvern)
            return IdentifyFound(
                id = cmd.a(),
                items = attachIdentities(st, first, candidates, geometryReport, enrichFirst),
            )
        }

        // The coordinates from cmd.c() are converted before the empty check, so the conversion
        // runs even when IdentifyEmpty is returned.
        val (east, north) = CoordinateConverter.convert(
            cmd.c().a(),
            cmd.c().b(),
        )
        // IdentifyEmpty is returned only when cmd.d() is true and the list is empty. When cmd.d()
        // is false, an empty list still gives an IdentifyList with no items and sourceGps set to
        // true.
        if (cmd.d() && cmd.b().isEmpty()) return IdentifyEmpty

        return IdentifyList(
            id = cmd.a(),
            point = MapPoint(east, north),
            items = cmd.b().map { item ->
                val st = resolver.resolve(item, idRef, elevation, deduplicateNaturvern)
                // map calls these suspend functions one after another, so elements are resolved in
                // order, never concurrently.
                attachIdentities(st, item, candidates, geometryReport, enrichFirst)
            },
            sourceGps = !cmd.d(),
        )
    }

    /**
     * The continuation is passed to source.query under the key from TryDisco, and the result comes
     * back untyped.
     */
    suspend fun queryNode(event: EventContinuation): Any? =
        source.query(TryDisco.Queries.forKey(TryDisco.Keys.node), event)

    suspend fun queryOther(feature: FeatureContinuation): Any? =
        source.query(RequestCodes.Requests.byKey(RequestCodes.ItemKeys.feature), feature)

    /** The text shown when an identify, or an action on its result, fails. */
    suspend fun errorMessage(): String = source.query(Res.string.alert_default_error)

    private suspend fun attachIdentities(
        st: FeatureState,
        item: IdentityItemEvent,
        candidates: List<IdentifyCandidate>,
        geometryReport: Map<String, String>,
        enrichFirst: suspend (IdentifyCandidate, IdentityItemEvent, Map<String, String>) -> Map<String, String>,
    ): FeatureState {
        // A candidate matches when its b() equals item.e().a(). With no matches, the state is
        // returned unchanged and any existing identities are kept.
        val matches = candidates.filter { it.b() == item.e().a() }
        if (matches.isEmpty()) return st

        // Paths maps to PolyLine and Polygons maps to Polygon. Any other geometry, including none,
        // falls back to Point.
        val geometryKind = when (item.h()) {
            is GeometryModel.Paths -> GeometryKind.PolyLine
            is GeometryModel.Polygons -> GeometryKind.Polygon
            else -> GeometryKind.Point
        }
        val identities = matches.map { candidate ->
            val fields = enrichFirst(candidate, item, geometryReport)
            // When candidate.e() is true, the kind is forced to Polygon. For example, a candidate
            // on a Paths item is still tagged Polygon. The same flag is also stored as identity.
            val kind = if (candidate.e()) GeometryKind.Polygon else geometryKind
            IdentifyItem(
                id = candidate.d(),
                rawIdentity = candidate.c(),
                fields = fields,
                sourceLayer = item.i(),
                identity = candidate.e(),
                identityKindId = candidate.f(),
                geometryKind = kind,
            )
        }
        // copy replaces only the identities list and keeps the rest of the resolved state.
        return when (st) {
            is LoadedFeature -> st.copy(identities = identities)
            is PendingFeature -> st.copy(identities = identities)
        }
    }
}
