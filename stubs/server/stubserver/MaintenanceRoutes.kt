// The server stand-in: MaintenanceApi's endpoint.
package stubserver

internal fun StubServer.maintenanceRoutes() {
    route("maintenance_check") {
        ok(
            if (state.maintenance) state.maintenanceMessage else "",
            "result" to obj(
                "title" to state.maintenanceTitle,
                "MaintenanceCheck" to state.maintenance,
                "MaintenanceMsg" to state.maintenanceMessage
            )
        )
    }
}
