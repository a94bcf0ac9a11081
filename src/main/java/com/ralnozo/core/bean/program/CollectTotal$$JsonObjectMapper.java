/*
 * Converts a JSON object carrying a song count, both as a number and as text, to CollectTotal and
 * back. parse walks the keys and hands each value to parseField. serialize writes the count on
 * every call and the text form only when it is non-null.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CollectTotal$$JsonObjectMapper extends JsonMapper<CollectTotal> {

  @Override
  public CollectTotal parse(JsonParser jsonParser) throws IOException {
    CollectTotal instance = new CollectTotal();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CollectTotal instance, String fieldName, JsonParser jsonParser) throws IOException {
    // "song_total":"42" becomes 42 through getValueAsInt, while a value that cannot be read as a
    // number becomes 0.
    if ("song_total".equals(fieldName)) {
      instance.setSong_total(jsonParser.getValueAsInt());
    } else if ("song_total_str".equals(fieldName)) {
      instance.setSong_total_str(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(CollectTotal object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("song_total", object.getSong_total());
    if (object.getSong_total_str() != null) {
      jsonGenerator.writeStringField("song_total_str", object.getSong_total_str());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
