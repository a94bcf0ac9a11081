/*
 * Converts LibraryConfigBean to and from JSON and sits at the top of the mapper chain:
 * private_channel_list elements go to the ChannelListBean mapper, which in turn uses the
 * Brand_program_tag mapper. parse loops over the fields and routes each one through parseField.
 * serialize writes the six keys in alphabetical order.
 */
package com.ralnozo.core.bean.user

import com.bluelinelabs.logansquare.JsonMapper
import com.bluelinelabs.logansquare.LoganSquare
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken

import java.io.IOException

// LoganSquare finds this mapper by the name "<model class>$$JsonObjectMapper"
class `LibraryConfigBean$$JsonObjectMapper`() : JsonMapper<LibraryConfigBean>() {
 companion object {
  /**
   * Resolved once through LoganSquare.mapperFor when the companion initializes, then reused for
   * every channel.
   */
  private val COM_RALNOZO_CORE_BEAN_USER_CHANNELLISTBEAN__JSONOBJECTMAPPER: JsonMapper<ChannelListBean> = LoganSquare.mapperFor<ChannelListBean>(ChannelListBean::class.java)
 }

        @Throws(IOException::class)
  override fun parse(parser: JsonParser): LibraryConfigBean? {
    val instance = LibraryConfigBean()
    // A fresh parser has no current token yet, so the first call advances to it; when this is
    // called for an array element, the parser already sits on that element's token.
    if (parser.getCurrentToken() == null)
    parser.nextToken()
    // A scalar or an array here is passed over with skipChildren, and the method returns null
    // instead of an instance.
    if (parser.getCurrentToken() !== JsonToken.START_OBJECT) {
      parser.skipChildren()
      return null
    }
    while (parser.nextToken() !== JsonToken.END_OBJECT) {
      val fieldName = parser.getCurrentName()
      parser.nextToken()

      parseField(instance, fieldName, parser)
      parser.skipChildren()
    }
    return instance
}

        @Throws(IOException::class)
  override fun parseField(`object`: LibraryConfigBean, fieldName: String?, parser: JsonParser){
    when (fieldName){
 "brand_program_tag" -> `object`.brand_program_tag = parser.getValueAsInt()
 "collection_program" -> `object`.collection_program = parser.getValueAsInt()
 "genre" -> `object`.genre = parser.getValueAsInt()
 "private_channel" -> `object`.private_channel = parser.getValueAsInt()
 "private_channel_list" -> {
 if (parser.getCurrentToken() == JsonToken.START_ARRAY) {
 // entries that are not objects are kept as null
 val list = ArrayList<ChannelListBean?>()
 // The loop ends at END_ARRAY, so [] produces an empty list and [{...},null] produces one channel
 // followed by null.
 while (parser.nextToken() !== JsonToken.END_ARRAY) {
 list.add(COM_RALNOZO_CORE_BEAN_USER_CHANNELLISTBEAN__JSONOBJECTMAPPER.parse(parser))
 }
 `object`.private_channel_list = list as List<ChannelListBean>
 } else {
 // a null list leaves an empty one
 `object`.private_channel_list = ArrayList()
 }
 }
 "scene" -> `object`.scene = parser.getValueAsInt()
}
}

        @Throws(IOException::class)
  override fun serialize(`object`: LibraryConfigBean, generator: JsonGenerator, writeStartAndEnd: Boolean){
    if (writeStartAndEnd) {
      generator.writeStartObject()
    }
    generator.writeNumberField("brand_program_tag", `object`.brand_program_tag)
    generator.writeNumberField("collection_program", `object`.collection_program)
    generator.writeNumberField("genre", `object`.genre)
    generator.writeNumberField("private_channel", `object`.private_channel)
    val lslist = `object`.private_channel_list
    if (lslist != null) {
      generator.writeFieldName("private_channel_list")
      generator.writeStartArray()
      // Null items are dropped rather than written, so an array parsed from [{...},null] is
      // written back with one element.
      for (lsItem in lslist!!) {
        if (lsItem != null) {
         COM_RALNOZO_CORE_BEAN_USER_CHANNELLISTBEAN__JSONOBJECTMAPPER.serialize(lsItem, generator, true)
        }
      }
      generator.writeEndArray()
    }
    generator.writeNumberField("scene", `object`.scene)
    if (writeStartAndEnd) {
      generator.writeEndObject()
    }
  }

}
