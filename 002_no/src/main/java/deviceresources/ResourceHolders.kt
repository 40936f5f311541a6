package deviceresources

/** Receiver of the resource accessors that callers read as `DeviceStrings.<name>`. */
object DeviceStrings
