/*
 * Converts NavigationBean to and from JSON with Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse checks for an opening object, then loops over
 * the keys and hands each value to parseField, which copies it into the matching setter by exact
 * key name. serialize reads the getters back out. The key strings in parseField and serialize must
 * stay identical for a round trip to keep every field.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NavigationBean$$JsonObjectMapper extends JsonMapper<NavigationBean> {

    @Override
    public NavigationBean parse(JsonParser jsonParser) throws IOException {
        NavigationBean instance = new NavigationBean();
        // A fresh parser has no current token yet, so it is advanced once; a parser already placed
        // on a value by an enclosing mapper is left where it is.
        if (jsonParser.getCurrentToken() == null)jsonParser.nextToken();
        // Anything other than an object is skipped and gives null. For example, `[1,2]` is skipped
        // whole, while a bare string or number has no children, so nothing more is consumed.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass reads a key, steps onto its value, and parses it. skipChildren then consumes
        // the rest of an object or array value that parseField did not read, so the loop resumes
        // at the next key; after a scalar it does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void  parseField(NavigationBean instance, String fieldName, JsonParser jsonParser) throws IOException {
        // Unmatched keys are ignored. JSON null gives a null string. Ints use Jackson's lenient
        // conversion: `"3"` becomes 3, and text that cannot convert becomes 0.
        if ("describe".equals(fieldName)) {
            instance.setDescribe(jsonParser.getValueAsString(null));
        } else if ("need_new_page".equals(fieldName)) {
            instance.setNeed_new_page(jsonParser.getValueAsInt());
        } else if ("need_stat".equals(fieldName)) {
            instance.setNeed_stat(jsonParser.getValueAsInt());
        } else if ("special_icon".equals(fieldName)) {
            instance.setSpecial_icon(jsonParser.getValueAsString(null));
        } else if ("stat_action".equals(fieldName)) {
            instance.setStat_action(jsonParser.getValueAsString(null));
        } else if ("stat_describe".equals(fieldName)) {
            instance.setStat_describe(jsonParser.getValueAsString(null));
        } else if ("title".equals(fieldName)) {
            instance.setTitle(jsonParser.getValueAsString(null));
        } else if ("url".equals(fieldName)) {
            instance.setUrl(jsonParser.getValueAsString(null));
        }
    }

    @Override
    public void serialize(NavigationBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // Passing false writes only the fields, so a caller can add them to an object it already
        // opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Null strings are left out rather than written as JSON null, so parsing the output leaves
        // them null again.
        if (object.getDescribe() != null) {
            jsonGenerator.writeStringField("describe", object.getDescribe());
        }
        // The two ints are written every time, so a missing key and 0 come out the same after a
        // round trip.
        jsonGenerator.writeNumberField("need_new_page", object.getNeed_new_page());
        jsonGenerator.writeNumberField("need_stat", object.getNeed_stat());
        if (object.getSpecial_icon() != null) {
            jsonGenerator.writeStringField("special_icon", object.getSpecial_icon());
        }
        if (object.getStat_action() != null) {
            jsonGenerator.writeStringField("stat_action", object.getStat_action());
        }
        if (object.getStat_describe() != null) {
            jsonGenerator.writeStringField("stat_describe", object.getStat_describe());
        }
        if (object.getTitle() != null) {
            jsonGenerator.writeStringField("title", object.getTitle());
        }
        if (object.getUrl() != null) {
            jsonGenerator.writeStringField("url", object.getUrl());
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
