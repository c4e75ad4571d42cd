/*
 * Reads a block of header lines from an okio source into OkHttp Headers, stopping at the first
 * empty line. All lines read through one instance share a single budget of LIMIT (262144).
 */
package net.selrelio

import okhttp3.Headers
import okhttp3.internal.addHeaderLenient
import okio.BufferedSource

class HeaderReader(val source: BufferedSource) {
    // Bytes still allowed for all header lines read through this reader
    private var remaining: Long = LIMIT.toLong()

    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            addHeaderLenient(result, line)
        }
        return result.build()
    }

    fun readLine(): String {
        // readUtf8LineStrict throws EOFException when no line end appears within the remaining
        // budget, so an oversized header block fails instead of being buffered.
        val line = source.readUtf8LineStrict(remaining)
        remaining -= line.length.toLong()
        return line
    }

    companion object {
        const val LIMIT = 256 * 1024
    }

}
