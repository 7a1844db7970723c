package jp.co.jalvonex.birdun.util

import com.google.protobuf.Timestamp
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset

class TimestampHandler {
    fun convert(timestamp: Timestamp): LocalDate {
        val instant = Instant.ofEpochSecond(timestamp.seconds, timestamp.nanos.toLong())
        // The day is taken in the device's time zone.
        return instant.atZone(ZoneId.systemDefault()).toLocalDate()
    }

    fun convert(localDate: LocalDate): Timestamp {
        // Midnight is read in the device's time zone, as convert(Timestamp) reads it back, so the
        // stored day comes back unchanged.
        val localDateTime = localDate.atStartOfDay()
        return Timestamp.newBuilder()
            .setSeconds(localDateTime.atZone(ZoneId.systemDefault()).toEpochSecond())
            .setNanos(localDateTime.nano)
            .build()
    }
}
