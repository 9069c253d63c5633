// The server stand-in: MainApi's endpoints.
package stubserver

internal fun StubServer.mainRoutes() {
}
