/*
 * Converts ChannelListBean to and from JSON and hands each element of brand_program_tag_list to
 * the Brand_program_tag mapper. parse walks the object's fields and calls parseField for each one;
 * parseField handles the list and three string fields, and unknown keys are skipped. serialize
 * writes the list first, then the strings. LibraryConfigBean's mapper calls this mapper for every
 * channel.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare finds this mapper by the name "<model class>$$JsonObjectMapper"
class `ChannelListBean$$JsonObjectMapper`() : JsonMapper<ChannelListBean>() {

    companion object {
        /**
         * Looked up once when the companion is initialized and shared by every parse and serialize
         * call of this mapper.
         */
        private val COM_RALNOZO_CORE_BEAN_USER_BRAND_PROGRAM_TAG__JSONOBJECTMAPPER: JsonMapper<Brand_program_tag> = LoganSquare.mapperFor(Brand_program_tag::class.java)
    }

    @Throws(IOException::class)
    override fun parse(parser: JsonParser): ChannelListBean? {
        val instance = ChannelListBean()
        if (parser.currentToken == null)
            parser.nextToken()
        if (parser.currentToken != JsonToken.START_OBJECT) {
            parser.skipChildren()
            return null
        }
        // After parseField returns, skipChildren passes over any nested value it did not consume,
        // so an unknown key with an object value does not derail the loop.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = parser.currentName
            parser.nextToken()

            parseField(instance, fieldName, parser)
            parser.skipChildren()
        }
        return instance
    }

    @Throws(IOException::class)
    override fun parseField(`object`: ChannelListBean, fieldName: String?, parser: JsonParser) {
        // getValueAsString("") turns a numeric value such as 12 into "12" and a JSON null into "",
        // so channel_id accepts either form.
        when (fieldName) {
            "brand_program_tag_list" -> if (parser.currentToken == JsonToken.START_ARRAY) {
                // entries that are not objects are kept as null
                val list = ArrayList<Brand_program_tag?>()
                // Each nextToken lands on an element's first token, and the nested parse reads
                // through to that element's END_OBJECT, so the next call moves on to the following
                // element or to END_ARRAY.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(COM_RALNOZO_CORE_BEAN_USER_BRAND_PROGRAM_TAG__JSONOBJECTMAPPER.parse(parser))
                }
                `object`.brand_program_tag_list = list as List<Brand_program_tag>
            } else {
                // a null list leaves an empty one
                `object`.brand_program_tag_list = ArrayList()
            }
            "channel_id" -> `object`.channel_id = parser.getValueAsString("")
            "channel_name" -> `object`.channel_name = parser.getValueAsString("")
            "picsrc" -> `object`.picsrc = parser.getValueAsString("")
        }
    }

    @Throws(IOException::class)
    override fun serialize(`object`: ChannelListBean, generator: JsonGenerator,
                           writeStartAndEnd: Boolean) {
        if (writeStartAndEnd) {
            generator.writeStartObject()
        }
        val lslist = `object`.brand_program_tag_list
        if (lslist != null) {
            generator.writeFieldName("brand_program_tag_list")
            generator.writeStartArray()
            for (lsItem in lslist!!) {
                if (lsItem != null) {
                    COM_RALNOZO_CORE_BEAN_USER_BRAND_PROGRAM_TAG__JSONOBJECTMAPPER.serialize(lsItem, generator, true)
                }
            }
            generator.writeEndArray()
        }
        if (`object`.channel_id != null) generator.writeStringField("channel_id", `object`.channel_id)
        if (`object`.channel_name != null) generator.writeStringField("channel_name", `object`.channel_name)
        if (`object`.picsrc != null) generator.writeStringField("picsrc", `object`.picsrc)
        if (writeStartAndEnd) {
            generator.writeEndObject()
        }
    }

}
