/*
 * Converts single program JSON objects to CollectProgramBean and back, and the folder mapper calls
 * it for every entry of a program_detail array. parse loops over the keys and passes each value to
 * parseField, which coerces it to the target type. serialize writes the fields back in a fixed
 * alphabetical key order.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CollectProgramBean$$JsonObjectMapper extends JsonMapper<CollectProgramBean> {

  /**
   * A non-object value returns null after being skipped, so a caller building a list may receive
   * null elements.
   */
  @Override
  public CollectProgramBean parse(JsonParser jsonParser) throws IOException {
    CollectProgramBean instance = new CollectProgramBean();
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
      // Keeps the loop aligned when a key's value is an object or array, since every branch in
      // parseField reads only scalars.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * isCollected and isPlaying have no branch, so they are never filled from JSON. getValueAsInt
   * and getValueAsLong turn "300" into 300 and unreadable text into 0. getValueAsBoolean gives
   * false unless the value is true, the string "true" or a nonzero integer. String fields become
   * null for a JSON null.
   */
  @Override
  public void parseField(CollectProgramBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("duration".equals(fieldName)) {
      instance.setDuration(jsonParser.getValueAsInt());
    } else if ("genre".equals(fieldName)) {
      instance.setGenre(jsonParser.getValueAsString(null));
    } else if ("is_self_build".equals(fieldName)) {
      instance.setIs_self_build(jsonParser.getValueAsInt());
    } else if ("isnew".equals(fieldName)) {
      instance.setIsnew(jsonParser.getValueAsBoolean());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("program_name".equals(fieldName)) {
      instance.setProgram_name(jsonParser.getValueAsString(null));
    } else if ("pub_time".equals(fieldName)) {
      instance.setPub_time(jsonParser.getValueAsLong());
    } else if ("song_num".equals(fieldName)) {
      instance.setSong_num(jsonParser.getValueAsInt());
    }
  }

  /**
   * Numeric and boolean fields are written on every call, defaulting to 0 or false, while the four
   * string fields are left out when null. A round trip therefore turns an absent duration into
   * "duration":0.
   */
  @Override
  public void serialize(CollectProgramBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("duration", object.getDuration());
    if (object.getGenre() != null) {
      jsonGenerator.writeStringField("genre", object.getGenre());
    }
    jsonGenerator.writeNumberField("is_self_build", object.getIs_self_build());
    jsonGenerator.writeBooleanField("isnew", object.isIsnew());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getProgram_name() != null) {
      jsonGenerator.writeStringField("program_name", object.getProgram_name());
    }
    jsonGenerator.writeNumberField("pub_time", object.getPub_time());
    jsonGenerator.writeNumberField("song_num", object.getSong_num());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
