/*
 * Forwards connector log messages to AFLogger, always under the single tag held in logTag, and
 * JvmStatic lets Java call each method statically.
 */
package com.appsflyer.internal

import com.appsflyer.AFLogger
import com.appsflyer.sdk_base.logger.LogTag

object ConnectorLogger {
    
    /**
     * Every method passes this tag, so all connector output is grouped under it.
     */
    private val logTag = LogTag.OTHER
    /**
     * JvmOverloads adds a one-argument d for Java callers, which passes shouldRemoteDebug as true.
     */
    @JvmStatic
    @JvmOverloads
    fun d(message: String, shouldRemoteDebug: Boolean = true) {
        
        
        AFLogger.d(logTag, message, shouldRemoteDebug)
    }
    @JvmStatic
    fun w(message: String) {
        AFLogger.w(logTag, message, false)
    }

    // A missing message or throwable is replaced so that the logger always gets non-null values
    @JvmStatic
    fun e(message: String?, throwable: Throwable?) {
        
        
        AFLogger.e(
            logTag,
            message ?: "null",
            throwable ?: NullPointerException("Invoked with null Throwable"),
            false,
            false,
            false,
            false,
        )
    }

    @JvmStatic
    fun e(message: String?, throwable: Throwable?, printThrowable: Boolean) {
        // Same as the two-argument e, except printThrowable is forwarded where that overload
        // always passes false.
        AFLogger.e(
            logTag,
            message ?: "null",
            throwable ?: NullPointerException("Invoked with null Throwable"),
            false,
            printThrowable,
            false,
            false,
        )
    }
}
