// The server stand-in: CardRequestApi's endpoints.
package stubserver

internal fun StubServer.cardRequestRoutes() {
}
