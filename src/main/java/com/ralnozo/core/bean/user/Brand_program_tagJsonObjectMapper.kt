/*
 * Converts Brand_program_tag to and from JSON by streaming Jackson tokens. parse creates an
 * instance, walks the object's fields and hands each one to parseField, which sets only the four
 * known keys. serialize writes those same four fields in order. ChannelListBean's mapper calls
 * both methods for each list element.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare finds this mapper by the name "<model class>$$JsonObjectMapper"
class `Brand_program_tag$$JsonObjectMapper`() : JsonMapper<Brand_program_tag>() {

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): Brand_program_tag? {
        val instance = Brand_program_tag()
        if (parser.currentToken == null)
            parser.nextToken()
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // Each pass reads a field name and moves to its value; skipChildren then jumps over any
        // object or array value that parseField did not consume. For example, in
        // {"tag_id":5,"x":{"a":1}} the whole x object is skipped, leaving tag_id 5.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(`object`: Brand_program_tag, fieldName: String?, parser: JsonParser) {
        when (fieldName) {
            "channel_id" -> `object`.channel_id = parser.valueAsInt
            "english_name" -> `object`.english_name = parser.getValueAsString("")
            "tag_id" -> `object`.tag_id = parser.valueAsInt
            "tag_name" -> `object`.tag_name = parser.getValueAsString("")
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: Brand_program_tag, generator: JsonGenerator, writeStartAndEnd: Boolean) {
        // Pass false when the caller has already opened the object and will close it.
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        generator.writeNumberField("channel_id", `object`.channel_id)
        if (`object`.english_name != null) generator.writeStringField("english_name", `object`.english_name)
        generator.writeNumberField("tag_id", `object`.tag_id)
        if (`object`.tag_name != null) generator.writeStringField("tag_name", `object`.tag_name)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

}
