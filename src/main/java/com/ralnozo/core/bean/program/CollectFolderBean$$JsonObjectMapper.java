/*
 * Converts favorites-folder JSON objects to CollectFolderBean and back, using Jackson streaming
 * tokens under LoganSquare's JsonMapper contract. parse walks the object key by key and hands each
 * value to parseField, which copies scalar fields directly and builds lists for piclist,
 * program_id and program_detail. Entries of program_detail go to the shared CollectProgramBean
 * mapper held in a static field. serialize writes the same keys back, leaving out null strings and
 * null lists, and relies on that nested mapper for each program entry.
 */
package com.ralnozo.core.bean.program;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class CollectFolderBean$$JsonObjectMapper extends JsonMapper<CollectFolderBean> {
  /**
   * Looked up once when this class loads and reused for every program_detail element, in both
   * parsing and serializing.
   */
  private static final JsonMapper<CollectProgramBean> COLLECT_PROGRAM_BEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(CollectProgramBean.class);

  /**
   * Returns null instead of throwing when the current value is not an object, such as a JSON null
   * or a string at this position. The value is skipped first, so the parser stays in step with its
   * caller.
   */
  @Override
  public CollectFolderBean parse(JsonParser jsonParser) throws IOException {
    CollectFolderBean instance = new CollectFolderBean();
    // A fresh parser has no current token yet, so it is advanced once. When called from an
    // enclosing array loop, the parser already sits on START_OBJECT and this step is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The name is read before nextToken moves onto its
    // value, which parseField then consumes.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not consume, such as an unknown key
      // holding {"a":1}. After a list field the parser already rests on END_ARRAY, so this does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Unknown keys fall through every branch and are left for parse to skip. Scalar reads coerce
   * their values: getValueAsString(null) yields null for a JSON null or a structured value.
   * getValueAsInt turns "is_push":"1" into 1, and yields 0 when the value cannot be read as a
   * number, as with "yes".
   */
  @Override
  public void parseField(CollectFolderBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("favorites_folder_id".equals(fieldName)) {
      instance.setFavorites_folder_id(jsonParser.getValueAsString(null));
    } else if ("favorites_folder_name".equals(fieldName)) {
      instance.setFavorites_folder_name(jsonParser.getValueAsString(null));
    } else if ("is_push".equals(fieldName)) {
      instance.setIs_push(jsonParser.getValueAsInt());
    } else if ("piclist".equals(fieldName)) {
      // A non-array value, such as null or a single string, sets the list to null rather than
      // wrapping it, while an empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element becomes a null entry in the list.
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setPiclist(collection1);
      } else {
        instance.setPiclist(null);
      }
    } else if ("program_detail".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CollectProgramBean> collection = new ArrayList<CollectProgramBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested parse starts on each element's START_OBJECT and returns on the matching
          // END_OBJECT, so the next nextToken lands on the following element. A null element adds
          // null to the list.
          collection.add(COLLECT_PROGRAM_BEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setProgram_detail(collection);
      } else {
        instance.setProgram_detail(null);
      }
    } else if ("program_id".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection2 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(jsonParser.getValueAsString(null));
        }
        instance.setProgram_id(collection2);
      } else {
        instance.setProgram_id(null);
      }
    }
  }

  /**
   * With writeStartAndEnd false, only the fields are written, for callers that have already opened
   * the enclosing object. Nested program entries pass true so each one gets its own braces.
   */
  @Override
  public void serialize(CollectFolderBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getFavorites_folder_id() != null) {
      jsonGenerator.writeStringField("favorites_folder_id", object.getFavorites_folder_id());
    }
    if (object.getFavorites_folder_name() != null) {
      jsonGenerator.writeStringField("favorites_folder_name", object.getFavorites_folder_name());
    }
    // is_push is a primitive, so it is written on every call, as 0 when never set.
    jsonGenerator.writeNumberField("is_push", object.getIs_push());
    List<String> lslpiclist = object.getPiclist();
    if (lslpiclist != null) {
      jsonGenerator.writeFieldName("piclist");
      jsonGenerator.writeStartArray();
      for (String _item : lslpiclist) {
        // Null entries are dropped, so the list ["a", null] is written as ["a"] and parses back
        // one element shorter.
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<CollectProgramBean> lslpprogram_detail = object.getProgram_detail();
    if (lslpprogram_detail != null) {
      jsonGenerator.writeFieldName("program_detail");
      jsonGenerator.writeStartArray();
      for (CollectProgramBean _item : lslpprogram_detail) {
        if (_item != null) {
          COLLECT_PROGRAM_BEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<String> lslpprogram_id = object.getProgram_id();
    if (lslpprogram_id != null) {
      jsonGenerator.writeFieldName("program_id");
      jsonGenerator.writeStartArray();
      for (String _item : lslpprogram_id) {
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
