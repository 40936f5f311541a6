package appresources

/** Receiver of the resource accessors that callers read as `AppStrings.<name>`. */
object AppStrings
