/*
 * Converts java.util.Date, java.sql.Date and Timestamp values to and from JSON strings for Gson.
 * Each constructor fills a shared list of DateFormat objects. write formats with the first entry,
 * which is always US-locale. read tries every entry in order, then ISO 8601, and converts the
 * result to the validated target type. Both read and write lock on the list.
 */
package app.json;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DefaultDateTypeAdapter extends TypeAdapter<Date> {
  private final Class<? extends Date> dateType;
  /**
   * Index 0 is the only format used for output; later entries are parse fallbacks. DateFormat
   * holds internal state, so every access goes through synchronized(formats).
   */
  private final List<DateFormat> formats = new ArrayList<DateFormat>();

  DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern) {
    this.dateType = validateDateType(dateType);
    formats.add(new SimpleDateFormat(datePattern, Locale.US));
    // With a default locale such as Locale.FRANCE, the list becomes [US pattern, French pattern].
    // Under Locale.US the second copy is skipped because it would parse the same way.
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(new SimpleDateFormat(datePattern));
    }
  }

  public DefaultDateTypeAdapter(Class<? extends Date> dateType, int style, int timeStyle) {
    this.dateType = validateDateType(dateType);
    formats.add(DateFormat.getDateTimeInstance(style, timeStyle, Locale.US));
    if (!Locale.getDefault().equals(Locale.US)) {
      formats.add(DateFormat.getDateTimeInstance(style, timeStyle));
    }
    // A third format is appended only when isJava9OrLater returns true.
    if (JavaVersion.isJava9OrLater()) {
      // Since write reads only index 0, this extra entry affects parsing alone.
      formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(style, timeStyle));
    }
  }

  // Tries each configured format in turn, then the fallback parser
  private Date parseDate(String value) {
    synchronized (formats) {
      for (DateFormat dateFormat : formats) {
        try {
          // The first format that parses wins. DateFormat.parse(String) needs only a leading
          // match, so text after a valid date is ignored.
          return dateFormat.parse(value);
        } catch (ParseException ignored) {}
      }

      try {
        return ISO8601Utils.parse(value, new ParsePosition(0));
      } catch (ParseException e) {
        // Reading aborts only when every format and ISO 8601 all fail, and the raw value becomes
        // the exception message.
        throw new JsonSyntaxException(value, e);
      }
    }
  }

  private static Class<? extends Date> validateDateType(
    Class<? extends Date> dateType) {
    // These are identity checks, so a subclass of any of the three types is rejected too.
    if (dateType != Date.class &&
      dateType != java.sql.Date.class &&
      dateType != Timestamp.class) {
      throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or "
        + java.sql.Date.class + " but was " + dateType);
    }
    
    return dateType;
  }

  @Override
  public Date read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      in.nextNull();
      return null;
    }

    Date date = parseDate(in.nextString());

    if(dateType == Date.class) {
      return date;
    } else if(dateType == Timestamp.class) {
      return new Timestamp(date.getTime());
    }else if (dateType == java.sql.Date.class) {
      return new java.sql.Date(date.getTime());
    } else {
      // dateType is validated in both constructors
      throw new AssertionError();
    }
  }

  @Override
  public void write(JsonWriter out, Date value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    synchronized (formats) {
      // Output never depends on the device locale, because index 0 is always the US-locale format.
      String dateFormatAsString = formats.get(0).format(value);
      out.value(dateFormatAsString);
    }
  }

  @Override
  public String toString() {
    DateFormat defaultFormat = formats.get(0);
    // Style-based formats need not be SimpleDateFormat, so the class name serves as the fallback
    // label.
    if (defaultFormat instanceof SimpleDateFormat) {
      return "DefaultDateTypeAdapter(" +((SimpleDateFormat) defaultFormat).toPattern()+ ')';
    } else {
      return "DefaultDateTypeAdapter(" +defaultFormat.getClass().getSimpleName()+ ')';
    }
  }
}
