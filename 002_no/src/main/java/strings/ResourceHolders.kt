package strings

/** Receiver of the resource accessors that callers read as `ItemKeys.<name>`. */
object ItemKeys

/** Receiver of the resource accessors that callers read as `RequestCodes.<name>`. */
object RequestCodes
