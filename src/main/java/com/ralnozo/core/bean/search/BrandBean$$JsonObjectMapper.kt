/*
 * Reads and writes BrandBean as a flat JSON object of string fields for LoganSquare. parse checks
 * that it stands on an object start, then walks the keys, handing each value to parseField and
 * skipping whatever nested value is left unread. serialize writes each non-null field under its
 * key, with or without the enclosing braces.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

class `BrandBean$$JsonObjectMapper` :
    JsonMapper<BrandBean>() {
    public override fun parse(jsonParser: JsonParser): BrandBean? {
        val instance = BrandBean()
        // A parser that has not been advanced yet has no current token, so it is stepped onto the
        // first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value other than an object, such as null or an array, is skipped whole and yields
        // null, not an empty bean.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            // Moves from the key to its value, which parseField reads as the current token.
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            // For an unknown key with an object or array value, this skips that value so the loop
            // resumes at the next key. For a scalar it does nothing.
            jsonParser.skipChildren()
        }
        return instance
    }

    public override fun parseField(
        instance: BrandBean,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        if ("channel_id" == fieldName) {
            // A JSON null gives the default "", and a number gives its text, so 12 becomes "12".
            instance.channel_id = jsonParser.getValueAsString("")
        } else if ("channel_name" == fieldName) {
            instance.channel_name = jsonParser.getValueAsString("")
        } else if ("english_name" == fieldName) {
            instance.english_name = jsonParser.getValueAsString("")
        } else if ("half_picsrc" == fieldName) {
            instance.half_picsrc = jsonParser.getValueAsString("")
        } else if ("logo" == fieldName) {
            instance.logo = jsonParser.getValueAsString("")
        } else if ("logo1" == fieldName) {
            instance.logo1 = jsonParser.getValueAsString("")
        } else if ("pic_id" == fieldName) {
            instance.pic_id = jsonParser.getValueAsString("")
        } else if ("picsrc" == fieldName) {
            instance.picsrc = jsonParser.getValueAsString("")
        }
    }

    public override fun serialize(
        instance: BrandBean,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        // With false, only the fields are written, into an object the caller has opened.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        // Null fields are left out. A field parsed from JSON null holds "" and is therefore
        // written back as "".
        if (instance.channel_id != null) {
            jsonGenerator.writeStringField("channel_id", instance.channel_id)
        }
        if (instance.channel_name != null) {
            jsonGenerator.writeStringField("channel_name", instance.channel_name)
        }
        if (instance.english_name != null) {
            jsonGenerator.writeStringField("english_name", instance.english_name)
        }
        if (instance.half_picsrc != null) {
            jsonGenerator.writeStringField("half_picsrc", instance.half_picsrc)
        }
        if (instance.logo != null) {
            jsonGenerator.writeStringField("logo", instance.logo)
        }
        if (instance.logo1 != null) {
            jsonGenerator.writeStringField("logo1", instance.logo1)
        }
        if (instance.pic_id != null) {
            jsonGenerator.writeStringField("pic_id", instance.pic_id)
        }
        if (instance.picsrc != null) {
            jsonGenerator.writeStringField("picsrc", instance.picsrc)
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
