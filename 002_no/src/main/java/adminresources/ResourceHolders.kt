package adminresources

/** Receiver of the resource accessors that callers read as `AdminStrings.<name>`. */
object AdminStrings
