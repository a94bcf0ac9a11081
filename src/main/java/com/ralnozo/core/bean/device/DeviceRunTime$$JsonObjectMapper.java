/*
 * Converts DeviceRunTime to and from JSON with the streaming Jackson parser and generator under
 * LoganSquare's JsonMapper. parse walks one object field by field and hands each name and value to
 * parseField, which copies the ten known string keys into setters and ignores the rest. serialize
 * writes the same ten keys back, leaving out null ones.
 */
package com.ralnozo.core.bean.device;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DeviceRunTime$$JsonObjectMapper extends JsonMapper<DeviceRunTime> {
  @Override
  public DeviceRunTime parse(JsonParser jp) throws IOException {
    DeviceRunTime object = new DeviceRunTime();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object, such as an array or a bare string, is skipped and yields null
    // rather than an empty bean.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // After parseField, skipChildren steps over any nested object or array value, so the loop's
      // next token is the following field name or the closing brace.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(DeviceRunTime object, String fieldName, JsonParser jp) throws IOException {
    if ("cpu".equals(fieldName)) {
      // getValueAsString(null) turns scalar values like numbers into text and gives null for JSON
      // null, objects and arrays; the same holds for every key below.
      object.setCpu(jp.getValueAsString(null));
    } else if ("device_id".equals(fieldName)) {
      object.setDevice_id(jp.getValueAsString(null));
    } else if ("device_source".equals(fieldName)) {
      object.setDevice_source(jp.getValueAsString(null));
    } else if ("mac".equals(fieldName)) {
      object.setMac(jp.getValueAsString(null));
    } else if ("memory".equals(fieldName)) {
      object.setMemory(jp.getValueAsString(null));
    } else if ("mid".equals(fieldName)) {
      object.setMid(jp.getValueAsString(null));
    } else if ("pc_version".equals(fieldName)) {
      object.setPc_version(jp.getValueAsString(null));
    } else if ("processor".equals(fieldName)) {
      object.setProcessor(jp.getValueAsString(null));
    } else if ("remaining_memory".equals(fieldName)) {
      object.setRemaining_memory(jp.getValueAsString(null));
    } else if ("system".equals(fieldName)) {
      object.setSystem(jp.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DeviceRunTime object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false, the braces are left to the caller, so these fields can be
    // written into an object it already opened.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.getCpu() != null) {
      jgen.writeStringField("cpu", object.getCpu());
    }
    if (object.getDevice_id() != null) {
      jgen.writeStringField("device_id", object.getDevice_id());
    }
    if (object.getDevice_source() != null) {
      jgen.writeStringField("device_source", object.getDevice_source());
    }
    if (object.getMac() != null) {
      jgen.writeStringField("mac", object.getMac());
    }
    if (object.getMemory() != null) {
      jgen.writeStringField("memory", object.getMemory());
    }
    if (object.getMid() != null) {
      jgen.writeStringField("mid", object.getMid());
    }
    if (object.getPc_version() != null) {
      jgen.writeStringField("pc_version", object.getPc_version());
    }
    if (object.getProcessor() != null) {
      jgen.writeStringField("processor", object.getProcessor());
    }
    if (object.getRemaining_memory() != null) {
      jgen.writeStringField("remaining_memory", object.getRemaining_memory());
    }
    if (object.getSystem() != null) {
      jgen.writeStringField("system", object.getSystem());
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
