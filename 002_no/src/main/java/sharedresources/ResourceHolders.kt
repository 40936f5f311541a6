package sharedresources

/** Receiver of the resource accessors that callers read as `SharedHolder.<name>`. */
object SharedHolder

/** Receiver of the resource accessors that callers read as `SharedStrings.<name>`. */
object SharedStrings
