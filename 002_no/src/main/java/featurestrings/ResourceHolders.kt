package featurestrings

/** Receiver of the resource accessors that callers read as `FeatureStrings.<name>`. */
object FeatureStrings
