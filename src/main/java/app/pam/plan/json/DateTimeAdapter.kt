/*
 * Converts ZonedDateTime to and from a JSON string using a single formatter, so a value written by
 * write is read back by read.
 */
package app.pam.plan.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Reads and writes zoned date-times as ISO-8601 text (for example "2024-05-01T10:00:00+02:00[Europe/Berlin]"
 * or "2024-05-01T08:00:00Z"); JSON null stays null.
 */
class DateTimeAdapter : TypeAdapter<ZonedDateTime>() {
    override fun write(out: JsonWriter, value: ZonedDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            // ISO_ZONED_DATE_TIME adds the region id in brackets only when the zone is a region
            // rather than a bare offset.
            out.value(value.format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
        }
    }

    override fun read(reader: JsonReader): ZonedDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // Text without an offset does not match this formatter, so parse throws
        // DateTimeParseException and the exception propagates out of Gson.
        return ZonedDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_ZONED_DATE_TIME)
    }
}
