package no.callelor.feltlogger.features.map.alarm.status

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.alert_default_error

/**
 * The texts [FeatureIdentifier] looks up for an identified node (a feature of a layer) when a look-up
 * of it fails: the app's default error text.
 */
internal object TryDisco {
    object Keys {
        val node: StringResource get() = Res.string.alert_default_error
    }

    object Queries {
        fun forKey(key: StringResource): StringResource = key
    }
}

/** The texts [FeatureIdentifier] looks up for a feature request that fails: the app's default error text. */
internal object RequestCodes {
    object ItemKeys {
        val feature: StringResource get() = Res.string.alert_default_error
    }

    object Requests {
        fun byKey(key: StringResource): StringResource = key
    }
}
