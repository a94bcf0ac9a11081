/*
 * Converts ShowAddProgramBean to and from JSON with Jackson's streaming API, using the same scheme
 * as the other mappers. parse requires an opening object and returns null otherwise. For each key
 * it calls parseField and then skipChildren, so unknown nested values are stepped over. serialize
 * always writes the three int fields and writes picsrc and program_name only when they are
 * non-null.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ShowAddProgramBean$$JsonObjectMapper extends JsonMapper<ShowAddProgramBean> {

  @Override
  public ShowAddProgramBean parse(JsonParser jsonParser) throws IOException {
    ShowAddProgramBean instance = new ShowAddProgramBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      // Skips any object or array under a key that parseField ignored, keeping the loop on field
      // names.
      jsonParser.skipChildren();
    }
    return instance;
  }
  @Override
  public void parseField(ShowAddProgramBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_like".equals(fieldName)) {
      instance.setIs_like(jsonParser.getValueAsInt());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      // program_id is an int here, unlike the string id in ProgramDetailBean. Numeric text "15"
      // becomes 15, and text that is not numeric becomes 0.
      instance.setProgram_id(jsonParser.getValueAsInt());
    } else if ("program_name".equals(fieldName)) {
      instance.setProgram_name(jsonParser.getValueAsString(null));
    } else if ("song_num".equals(fieldName)) {
      instance.setSong_num(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ShowAddProgramBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Ints are always written, so an unset is_like goes out as 0.
    jsonGenerator.writeNumberField("is_like", object.getIs_like());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("program_id", object.getProgram_id());
    if (object.getProgram_name() != null) {
      jsonGenerator.writeStringField("program_name", object.getProgram_name());
    }
    jsonGenerator.writeNumberField("song_num", object.getSong_num());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
