package base

/** The base of the screens that show the map. */
open class BaseMapActivity : BaseActivity()
