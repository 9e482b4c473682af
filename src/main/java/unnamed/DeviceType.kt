package unnamed

/** The form factor a shared piece of UI sizes itself for (text sizes, widths, spacing). */
enum class DeviceType {
    TV,
    TABLET,
    PHONE,
}
