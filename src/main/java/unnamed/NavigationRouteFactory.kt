/*
 * A navigator registered as "navigation"; both creation hooks return a new NavigationRouteState
 * bound to this factory.
 */
package unnamed

@NavigatorName("navigation")
class NavigationRouteFactory(provider: NavigatorRegistry) : NavigatorBase(provider) {
    override fun createState(): RouteDestination = NavigationRouteState(this)

    override fun createStateImpl(): Destination = NavigationRouteState(this)
}
