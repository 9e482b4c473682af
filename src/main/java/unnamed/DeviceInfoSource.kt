package unnamed

/** The graph's AccountLinkViewModel dependency built without arguments; the view model keeps it and reads nothing from it. */
class DeviceInfoSource
