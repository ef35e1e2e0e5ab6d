package app.input

/**
 * A command a list screen puts on its command bus: [IndexOption] carries the picked row's position
 * (ScreenActionHandler sends it while the permissions are granted), [ConstantOption]'s three
 * instances are the commands without a value, told apart by identity.
 */
interface EmailEnterContent
