package commonresources

/** Receiver of the resource accessors that callers read as `CommonStrings.<name>`. */
object CommonStrings

/** Receiver of the resource accessors that callers read as `StatusStrings.<name>`. */
object StatusStrings
