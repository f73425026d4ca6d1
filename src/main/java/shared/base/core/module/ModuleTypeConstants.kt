package shared.base.core.module

/** The module types' constants (the modules' view types are their own type numbers). */
object ModuleTypeConstants
