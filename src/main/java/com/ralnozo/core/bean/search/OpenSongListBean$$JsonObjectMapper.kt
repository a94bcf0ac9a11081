/*
 * Converts OpenSongListBean to and from JSON with Jackson's streaming parser and generator,
 * following LoganSquare's mapper contract. parse walks the object's fields and hands each value to
 * parseField, which sets the matching bean property. The nested "list" array is delegated element
 * by element to a shared SongBean mapper. serialize writes the fields back in alphabetical order,
 * omitting null strings and a null list.
 */
package com.ralnozo.core.bean.search

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.ralnozo.core.bean.program.SongBean

class `OpenSongListBean$$JsonObjectMapper` :
    JsonMapper<OpenSongListBean>() {
    companion object {
        /**
         * Looked up once and shared by every instance of this mapper, for both parsing and writing
         * songs.
         */
        private val songBeanMapper: JsonMapper<SongBean> = LoganSquare.mapperFor(SongBean::class.java)
    }

    public override fun parse(jsonParser: JsonParser): OpenSongListBean? {
        val instance = OpenSongListBean()
        // A freshly created parser has no current token yet, so it is advanced onto the first one.
        if (jsonParser.currentToken == null) {
            jsonParser.nextToken()
        }
        // Any value other than an object, such as a JSON null or an array, is skipped whole and
        // yields null instead of a bean.
        if (jsonParser.currentToken != JsonToken.START_OBJECT) {
            jsonParser.skipChildren()
            return null
        }
        // Each pass reads a field name, steps onto its value and lets parseField consume it.
        // skipChildren then jumps past any object or array value that parseField left unread, so
        // unknown nested fields cannot derail the loop.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            val fieldName = jsonParser.currentName
            jsonParser.nextToken()
            parseField(instance, fieldName, jsonParser)
            jsonParser.skipChildren()
        }
        return instance
    }

    /**
     * Field names not listed here are ignored. getValueAsString("") turns a JSON null into "".
     * Jackson's valueAsInt converts numeric strings, so "7" gives 7, and it gives 0 for values it
     * cannot convert.
     */
    public override fun parseField(
        instance: OpenSongListBean,
        fieldName: String?,
        jsonParser: JsonParser
    ) {
        if ("channel_desc" == fieldName) {
            instance.channel_desc = jsonParser.getValueAsString("")
        } else if ("channel_name" == fieldName) {
            instance.channel_name = jsonParser.getValueAsString("")
        } else if ("dj_id" == fieldName) {
            instance.dj_id = jsonParser.valueAsInt
        } else if ("dj_name" == fieldName) {
            instance.dj_name = jsonParser.getValueAsString("")
        } else if ("dj_picsrc" == fieldName) {
            instance.dj_picsrc = jsonParser.getValueAsString("")
        } else if ("is_collect" == fieldName) {
            instance.is_collect = jsonParser.valueAsInt
        } else if ("is_like" == fieldName) {
            instance.is_like = jsonParser.valueAsInt
        } else if ("list" == fieldName) {
            // An empty array such as "list": [] gives an empty ArrayList. Any non-array value,
            // including null, leaves list null. When an element is not an object, the nested parse
            // returns null and that null is added as is.
            if (jsonParser.currentToken == JsonToken.START_ARRAY) {
                val list = ArrayList<SongBean>()
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    list.add(songBeanMapper.parse(jsonParser))
                }
                instance.list = list
            } else {
                instance.list = null
            }
        } else if ("picsrc" == fieldName) {
            instance.picsrc = jsonParser.getValueAsString("")
        } else if ("program_id" == fieldName) {
            instance.program_id = jsonParser.valueAsInt
        } else if ("program_name" == fieldName) {
            instance.program_name = jsonParser.getValueAsString("")
        } else if ("song_num" == fieldName) {
            instance.song_num = jsonParser.valueAsInt
        }
    }

    /**
     * Passing writeStartAndEnd as false lets a caller write these fields into an object it has
     * already opened. The Int fields are always written, so a default of 0 appears in the output.
     */
    public override fun serialize(
        instance: OpenSongListBean,
        jsonGenerator: JsonGenerator,
        writeStartAndEnd: Boolean
    ) {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject()
        }
        if (instance.channel_desc != null) {
            jsonGenerator.writeStringField("channel_desc", instance.channel_desc)
        }
        if (instance.channel_name != null) {
            jsonGenerator.writeStringField("channel_name", instance.channel_name)
        }
        jsonGenerator.writeNumberField("dj_id", instance.dj_id)
        if (instance.dj_name != null) {
            jsonGenerator.writeStringField("dj_name", instance.dj_name)
        }
        if (instance.dj_picsrc != null) {
            jsonGenerator.writeStringField("dj_picsrc", instance.dj_picsrc)
        }
        jsonGenerator.writeNumberField("is_collect", instance.is_collect)
        jsonGenerator.writeNumberField("is_like", instance.is_like)
        if (instance.list != null) {
            val list = instance.list
            jsonGenerator.writeFieldName("list")
            jsonGenerator.writeStartArray()
            // Null entries are dropped from the written array. Each song is written as a complete
            // object, with its own braces.
            for (songBean in list!!) {
                if (songBean != null) {
                    songBeanMapper.serialize(songBean, jsonGenerator, true)
                }
            }
            jsonGenerator.writeEndArray()
        }
        if (instance.picsrc != null) {
            jsonGenerator.writeStringField("picsrc", instance.picsrc)
        }
        jsonGenerator.writeNumberField("program_id", instance.program_id)
        if (instance.program_name != null) {
            jsonGenerator.writeStringField("program_name", instance.program_name)
        }
        jsonGenerator.writeNumberField("song_num", instance.song_num)
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject()
        }
    }
}
