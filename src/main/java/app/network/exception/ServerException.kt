/*
 * An exception that carries a message from the server and a numeric error code.
 */
package app.network.exception

class ServerException(var errMsg: String?, var code: Int) : Exception()
