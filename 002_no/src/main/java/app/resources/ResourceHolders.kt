package app.resources

/** Receiver of the resource accessors that callers read as `FontStyleKey.<name>`. */
object FontStyleKey

/** Receiver of the resource accessors that callers read as `RequestFactory.<name>`. */
object RequestFactory
