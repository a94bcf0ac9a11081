/*
 * Converts ProgramDetailBean to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse checks that the input opens an object, then walks it
 * one key at a time and hands each value to parseField, which maps known keys to the bean's
 * setters. For the "list" key, parseField hands each array element to the SongBean mapper.
 * serialize writes the same keys in the same alphabetical order. Numbers are always written, while
 * strings and the list are written only when non-null. The enclosing braces are written only when
 * writeStartAndEnd is true, so the method can also fill an object a caller has already opened.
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

public final class ProgramDetailBean$$JsonObjectMapper extends JsonMapper<ProgramDetailBean> {

  /**
   * Looked up once when the class loads and shared by parse and serialize for every element of the
   * "list" array.
   */
  private static final JsonMapper<SongBean> songBeanMapper = LoganSquare.mapperFor(SongBean.class);

  @Override
  public ProgramDetailBean parse(JsonParser jsonParser) throws IOException {
    ProgramDetailBean instance = new ProgramDetailBean();
    // A fresh parser has no current token yet, so it is advanced to the first one. When a parent
    // mapper calls this from inside an array loop, the parser already sits on START_OBJECT and is
    // not moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as a JSON null or a number, yields null. skipChildren steps over a
    // whole array so the caller stays aligned. When called from an array loop, that null becomes a
    // list entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a FIELD_NAME, reads the key, then advances onto its value before
    // dispatching it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String s = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, s, jsonParser);
      // If the value was an object or array that parseField did not consume, for example under an
      // unknown key, this jumps to its matching end so the next pass reads the next key. After a
      // consumed "list" the parser sits on END_ARRAY, and for scalars the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }
  @Override
  public void parseField(ProgramDetailBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("apply_time".equals(fieldName)) {
      instance.setApply_time(jsonParser.getValueAsLong());
    } else if ("audit_status".equals(fieldName)) {
      instance.setAudit_status(jsonParser.getValueAsInt());
    } else if ("create_time".equals(fieldName)) {
      instance.setCreate_time(jsonParser.getValueAsLong());
    } else if ("dj_id".equals(fieldName)) {
      // getValueAsString(null) turns a JSON null into null and a number into its text, so an id
      // sent as 42 is stored as "42".
      instance.setDj_id(jsonParser.getValueAsString(null));
    } else if ("dj_name".equals(fieldName)) {
      instance.setDj_name(jsonParser.getValueAsString(null));
    } else if ("dj_picsrs".equals(fieldName)) {
      instance.setDj_picsrs(jsonParser.getValueAsString(null));
    } else if ("genre".equals(fieldName)) {
      instance.setGenre(jsonParser.getValueAsString(null));
    } else if ("is_self_build".equals(fieldName)) {
      instance.setIs_self_build(jsonParser.getValueAsInt());
    } else if ("iscollect".equals(fieldName)) {
      // The "iscollect" key goes through setIsCollect. The bean's setIscollect writes the same
      // field.
      instance.setIsCollect(jsonParser.getValueAsInt());
    } else if ("lavadj".equals(fieldName)) {
      instance.setLavadj(jsonParser.getValueAsInt());
    } else if ("list".equals(fieldName)) {
      // Only an array is accepted. A null or any other token here sets the list to null rather
      // than leaving it unchanged.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SongBean> collection = new ArrayList<SongBean>();
        // The SongBean mapper returns null for non-object elements, so the resulting list can
        // contain null entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(songBeanMapper.parse(jsonParser));
        }
        instance.setList(collection);
      } else {
        instance.setList(null);
      }
    } else if ("modify_time".equals(fieldName)) {
      instance.setModify_time(jsonParser.getValueAsLong());
    } else if ("pic_id".equals(fieldName)) {
      instance.setPic_id(jsonParser.getValueAsLong());
    } else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    } else if ("play_num".equals(fieldName)) {
      instance.setPlay_num(jsonParser.getValueAsInt());
    } else if ("program_desc".equals(fieldName)) {
      instance.setProgram_desc(jsonParser.getValueAsString(null));
    } else if ("program_id".equals(fieldName)) {
      instance.setProgram_id(jsonParser.getValueAsString(null));
    } else if ("program_name".equals(fieldName)) {
      instance.setProgram_name(jsonParser.getValueAsString(null));
    } else if ("pub_time".equals(fieldName)) {
      instance.setPub_time(jsonParser.getValueAsLong());
    } else if ("recommend".equals(fieldName)) {
      instance.setRecommend(jsonParser.getValueAsInt());
    } else if ("ref_link".equals(fieldName)) {
      instance.setRef_link(jsonParser.getValueAsString(null));
    } else if ("share_num".equals(fieldName)) {
      instance.setShare_num(jsonParser.getValueAsInt());
    } else if ("shareid".equals(fieldName)) {
      instance.setShareid(jsonParser.getValueAsString(null));
    } else if ("song_num".equals(fieldName)) {
      instance.setSong_num(jsonParser.getValueAsInt());
    } else if ("sort_order".equals(fieldName)) {
      instance.setSort_order(jsonParser.getValueAsInt());
    } else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsInt());
    } else if ("subscribe_num".equals(fieldName)) {
      instance.setSubscribe_num(jsonParser.getValueAsInt());
    } else if ("uid".equals(fieldName)) {
      instance.setUid(jsonParser.getValueAsString(null));
    } else if ("uname".equals(fieldName)) {
      instance.setUname(jsonParser.getValueAsString(null));
    } else if ("vip_level".equals(fieldName)) {
      instance.setVip_level(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(ProgramDetailBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Callers pass false when they have already written the opening brace themselves.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields have no "unset" state, so a bean that never received apply_time still emits
    // 0.
    jsonGenerator.writeNumberField("apply_time", object.getApply_time());
    jsonGenerator.writeNumberField("audit_status", object.getAudit_status());
    jsonGenerator.writeNumberField("create_time", object.getCreate_time());
    // Null strings are left out entirely rather than written as JSON null, so parsing the output
    // gives null back through the field default.
    if (object.getDj_id() != null) {
      jsonGenerator.writeStringField("dj_id", object.getDj_id());
    }
    if (object.getDj_name() != null) {
      jsonGenerator.writeStringField("dj_name", object.getDj_name());
    }
    if (object.getDj_picsrs() != null) {
      jsonGenerator.writeStringField("dj_picsrs", object.getDj_picsrs());
    }
    if (object.getGenre() != null) {
      jsonGenerator.writeStringField("genre", object.getGenre());
    }
    jsonGenerator.writeNumberField("is_self_build", object.getIs_self_build());
    jsonGenerator.writeNumberField("iscollect", object.getIsCollect());
    jsonGenerator.writeNumberField("lavadj", object.getLavadj());

    // A null list omits the key, while an empty list is written as [].
    List<SongBean> lslist = object.getList();
    if (lslist != null) {
      jsonGenerator.writeFieldName("list");
      jsonGenerator.writeStartArray();
      for (SongBean lvalue : lslist) {
        // Null elements are dropped. A list [a, null, b] is written as two objects, so positions
        // shift after a round trip.
        if (lvalue != null) {
          songBeanMapper.serialize(lvalue, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("modify_time", object.getModify_time());
    jsonGenerator.writeNumberField("pic_id", object.getPic_id());
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    jsonGenerator.writeNumberField("play_num", object.getPlay_num());
    if (object.getProgram_desc() != null) {
      jsonGenerator.writeStringField("program_desc", object.getProgram_desc());
    }
    if (object.getProgram_id() != null) {
      jsonGenerator.writeStringField("program_id", object.getProgram_id());
    }
    if (object.getProgram_name() != null) {
      jsonGenerator.writeStringField("program_name", object.getProgram_name());
    }
    jsonGenerator.writeNumberField("pub_time", object.getPub_time());
    jsonGenerator.writeNumberField("recommend", object.getRecommend());
    if (object.getRef_link() != null) {
      jsonGenerator.writeStringField("ref_link", object.getRef_link());
    }
    jsonGenerator.writeNumberField("share_num", object.getShare_num());
    if (object.getShareid() != null) {
      jsonGenerator.writeStringField("shareid", object.getShareid());
    }
    jsonGenerator.writeNumberField("song_num", object.getSong_num());
    jsonGenerator.writeNumberField("sort_order", object.getSort_order());
    jsonGenerator.writeNumberField("status", object.getStatus());
    jsonGenerator.writeNumberField("subscribe_num", object.getSubscribe_num());
    if (object.getUid() != null) {
      jsonGenerator.writeStringField("uid", object.getUid());
    }
    if (object.getUname() != null) {
      jsonGenerator.writeStringField("uname", object.getUname());
    }
    jsonGenerator.writeNumberField("vip_level", object.getVip_level());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
