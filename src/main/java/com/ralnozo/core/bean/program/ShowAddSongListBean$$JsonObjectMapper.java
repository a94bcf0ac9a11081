/*
 * Converts ShowAddSongListBean to and from JSON using Jackson's streaming API. The bean holds two
 * arrays, "like_list" and "self_build_list", whose elements are both handled by one shared
 * ShowAddProgramBean mapper. parse loops over the object's keys, dispatches each one to parseField
 * and then skips any value that was not consumed. parseField builds a fresh ArrayList for an array
 * value and sets null for anything else. serialize writes each list only when it is non-null,
 * skips null elements, and adds braces only when writeStartAndEnd asks for them.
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

public final class ShowAddSongListBean$$JsonObjectMapper extends JsonMapper<ShowAddSongListBean> {

  /**
   * Looked up once and used for the elements of both lists, in both directions.
   */
  private static final JsonMapper<ShowAddProgramBean> showAddProgramBeanMapper = LoganSquare.mapperFor(ShowAddProgramBean.class);

  @Override
  public ShowAddSongListBean parse(JsonParser jsonParser) throws IOException {
    ShowAddSongListBean instance = new ShowAddSongListBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null, gives a null bean after its subtree is skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      // After a list has been consumed the parser sits on END_ARRAY, so this does nothing. For
      // unknown keys with object or array values, it skips them whole.
      jsonParser.skipChildren();
    }
    return instance;
  }
  @Override
  public void parseField(ShowAddSongListBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("like_list".equals(fieldName)) {
      // Only an array value builds a list. A JSON null or a scalar sets like_list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ShowAddProgramBean> collection = new ArrayList<ShowAddProgramBean>();
        // Each element is parsed in place. Elements that are not objects come back as null entries
        // in the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(showAddProgramBeanMapper.parse(jsonParser));
        }
        instance.setLike_list(collection);
      } else {
        instance.setLike_list(null);
      }
    } else if ("self_build_list".equals(fieldName)) {
      // The same handling as like_list. Either key may be missing, which leaves its list null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ShowAddProgramBean> collection = new ArrayList<ShowAddProgramBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(showAddProgramBeanMapper.parse(jsonParser));
        }
        instance.setSelf_build_list(collection);
      } else {
        instance.setSelf_build_list(null);
      }
    }
  }

  @Override
  public void serialize(ShowAddSongListBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list omits the key completely, while an empty list still writes [].
    List<ShowAddProgramBean> lslike_list = object.getLike_list();
    if (lslike_list != null) {
      jsonGenerator.writeFieldName("like_list");
      jsonGenerator.writeStartArray();
      for (ShowAddProgramBean lvalue : lslike_list) {
        // Null entries are skipped, so their positions are not kept in the output.
        if (lvalue != null) {
          showAddProgramBeanMapper.serialize(lvalue, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<ShowAddProgramBean> lsself_build_list = object.getSelf_build_list();
    if (lsself_build_list != null) {
      jsonGenerator.writeFieldName("self_build_list");
      jsonGenerator.writeStartArray();
      for (ShowAddProgramBean lvalue : lsself_build_list) {
        if (lvalue != null) {
          showAddProgramBeanMapper.serialize(lvalue, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
