package c.e.d.d;

import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.bind.JsonTreeReader;
import app.json.adapter.JsonReader;

import java.io.IOException;

/**
 * Turns a pending property name into a string value so it can be read as one.
 * */
public final class a_2 extends JsonReaderInternalAccess {

  @Override
  public void promoteNameToValue(JsonReader reader) throws IOException {
    // Tree readers keep their own token state, so they handle the promotion themselves.
    if (reader instanceof JsonTreeReader) {
      ((JsonTreeReader) reader).promoteNameToValue();
      return;
    }

    int p = reader.peeked;
    // Zero means no token is buffered yet, so one is peeked before it is checked.
    if (p == 0) {
      p = reader.doPeek();
    }
    // name tokens (13, 12, 14) become the matching quoted/unquoted value tokens (9, 8, 10)
    if (p == 13) {
      reader.peeked = 9;
    } else if (p == 12) {
      reader.peeked = 8;
    } else if (p == 14) {
      reader.peeked = 10;
    } else {
      throw new IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString());
    }
  }
}
