package resources

/** Receiver of the resource accessors that callers read as `DrawableSet.<name>`. */
object DrawableSet

/** Receiver of the resource accessors that callers read as `Drawables.<name>`. */
object Drawables

/** Receiver of the resource accessors that callers read as `FeltLoggerResources.<name>`. */
object FeltLoggerResources

/** Receiver of the resource accessors that callers read as `Fonts.<name>`. */
object Fonts

/** Receiver of the resource accessors that callers read as `NotSupportedState.<name>`. */
object NotSupportedState

/** Receiver of the resource accessors that callers read as `R.<name>`. */
object R

/** Receiver of the resource accessors that callers read as `StringRes.<name>`. */
object StringRes

/** Receiver of the resource accessors that callers read as `i18n.<name>`. */
object i18n
