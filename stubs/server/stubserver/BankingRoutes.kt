// The server stand-in: BankingApi's endpoints.
package stubserver

internal fun StubServer.bankingRoutes() {
    loanRoutes()
}
