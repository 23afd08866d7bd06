// Stand-in for the maker's time runtime: a point in time on java.time, read from epoch seconds.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

public class Instant(private val value: java.time.Instant) {
    public val epochSeconds: Long get() = value.epochSecond

    public companion object {
        /**
         * Reads a decimal epoch-seconds text such as "1600000000.5".
         */
        public fun fromEpochSeconds(ts: String): Instant {
            val seconds = BigDecimal(ts)
            val nanos = seconds.remainder(BigDecimal.ONE).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(seconds.toLong(), nanos))
        }
    }
}
