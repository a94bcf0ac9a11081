/*
 * Converts a LoginUserBean to and from JSON with Jackson's streaming parser and generator, under
 * LoganSquare's JsonMapper contract. parse checks that the input is an object, then for each key
 * moves onto the value and hands it to parseField. parseField matches the exact key and calls the
 * bean's setter, and keys it does not know are ignored. The nested scenarioInfo array is delegated
 * in both directions to the ChannelInfoBean mapper held in a static field. serialize writes keys
 * in the same alphabetical order: it omits null strings and a null list but always writes the
 * numeric fields.
 */
package com.ralnozo.core.bean.user;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.ralnozo.core.bean.scene.ChannelInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LoginUserBean$$JsonObjectMapper extends JsonMapper<LoginUserBean> {
  /**
   * Looked up once when this class is initialised and reused for every scenarioInfo element, both
   * when parsing and when serializing.
   */
  private static final JsonMapper<ChannelInfoBean> CHANNELINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ChannelInfoBean.class);

  /**
   * Returns a filled bean, or null when the current value is not a JSON object, for example a
   * literal null.
   */
  @Override
  public LoginUserBean parse(JsonParser jsonParser) throws IOException {
    LoginUserBean instance = new LoginUserBean();
    // A fresh parser has no current token yet, so it is advanced once. When called from a list
    // loop the parser already sits on START_OBJECT and is left there, so both entry points work.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a scalar or null value skipChildren does nothing; for an array it consumes up to the
    // matching end, so the caller's stream stays aligned. Returning null is what makes a null
    // array element become a null list entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The loop reaches this object's own END_OBJECT only
    // because every nested value was fully consumed inside the loop body.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, since parseField reads the current token as the value.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole object or array value of a key parseField did not handle. For scalars, and
      // for values parseField already consumed up to their closing token, this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys are compared case-sensitively and there is no else branch, so an unknown key leaves the
   * instance untouched. A repeated key simply overwrites the earlier value.
   */
  @Override
  public void parseField(LoginUserBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, object or array, and turns numbers and
      // booleans into text, so 5 becomes "5".
      instance.setAddress(jsonParser.getValueAsString(null));
    }
    else if ("allow_change_industry".equals(fieldName)) {
      instance.setAllow_change_industry(jsonParser.getValueAsString(null));
    }
    else if ("area".equals(fieldName)) {
      instance.setArea(jsonParser.getValueAsString(null));
    }
    else if ("bexpired".equals(fieldName)) {
      instance.setBexpired(jsonParser.getValueAsString(null));
    }
    else if ("channel_identity".equals(fieldName)) {
      instance.setChannel_identity(jsonParser.getValueAsString(null));
    }
    else if ("channel_ids".equals(fieldName)) {
      instance.setChannel_ids(jsonParser.getValueAsString(null));
    }
    else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    }
    else if ("concat".equals(fieldName)) {
      instance.setConcat(jsonParser.getValueAsString(null));
    }
    else if ("customization".equals(fieldName)) {
      instance.setCustomization(jsonParser.getValueAsString(null));
    }
    else if ("default_industry".equals(fieldName)) {
      instance.setDefault_industry(jsonParser.getValueAsString(null));
    }
    else if ("default_industry_english".equals(fieldName)) {
      instance.setDefault_industry_english(jsonParser.getValueAsString(null));
    }
    else if ("disprivilege".equals(fieldName)) {
      instance.setDisprivilege(jsonParser.getValueAsString(null));
    }
    else if ("district".equals(fieldName)) {
      instance.setDistrict(jsonParser.getValueAsString(null));
    }
    else if ("email".equals(fieldName)) {
      instance.setEmail(jsonParser.getValueAsString(null));
    }
    else if ("industry".equals(fieldName)) {
      instance.setIndustry(jsonParser.getValueAsString(null));
    }
    else if ("industry_english_name".equals(fieldName)) {
      instance.setIndustry_english_name(jsonParser.getValueAsString(null));
    }
    else if ("industry_name".equals(fieldName)) {
      instance.setIndustry_name(jsonParser.getValueAsString(null));
    }
    else if ("industry_orign_name".equals(fieldName)) {
      instance.setIndustry_orign_name(jsonParser.getValueAsString(null));
    }
    else if ("is_modify_uname".equals(fieldName)) {
      instance.setIs_modify_uname(jsonParser.getValueAsString(null));
    }
    else if ("is_select_cm_industry".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value is null or cannot be converted; the string
      // "3" still becomes 3.
      instance.setIs_select_cm_industry(jsonParser.getValueAsInt());
    }
    else if ("is_set_passwd".equals(fieldName)) {
      instance.setIs_set_passwd(jsonParser.getValueAsString(null));
    }
    else if ("last_log_ip".equals(fieldName)) {
      instance.setLast_log_ip(jsonParser.getValueAsString(null));
    }
    else if ("last_log_time".equals(fieldName)) {
      // Read as an int, unlike vip_expires, which is read as a long.
      instance.setLast_log_time(jsonParser.getValueAsInt());
    }
    else if ("link_type".equals(fieldName)) {
      instance.setLink_type(jsonParser.getValueAsString(null));
    }
    else if ("mid".equals(fieldName)) {
      instance.setMid(jsonParser.getValueAsString(null));
    }
    else if ("mname".equals(fieldName)) {
      instance.setMname(jsonParser.getValueAsString(null));
    }
    else if ("mobile".equals(fieldName)) {
      instance.setMobile(jsonParser.getValueAsString(null));
    }
    else if ("picsrc".equals(fieldName)) {
      instance.setPicsrc(jsonParser.getValueAsString(null));
    }
    else if ("pmid".equals(fieldName)) {
      instance.setPmid(jsonParser.getValueAsString(null));
    }
    else if ("province".equals(fieldName)) {
      instance.setProvince(jsonParser.getValueAsString(null));
    }
    else if ("puname".equals(fieldName)) {
      instance.setPuname(jsonParser.getValueAsString(null));
    }
    else if ("role".equals(fieldName)) {
      instance.setRole(jsonParser.getValueAsString(null));
    }
    else if ("scenarioInfo".equals(fieldName)) {
      // Only a real array fills the list, so [] gives an empty list. A null or any other token
      // stores null instead.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChannelInfoBean> list = new ArrayList<ChannelInfoBean>();
        // Each nextToken lands on an element's first token, and the child mapper consumes that
        // element through its END_OBJECT. A null element is added to the list as null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ChannelInfoBean item = CHANNELINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        // The new list replaces whatever scenarioInfo held before, rather than merging with it.
        instance.setScenarioInfo(list);
      } else {
        instance.setScenarioInfo(null);
      }
    }
    else if ("set_content".equals(fieldName)) {
      instance.setSet_content(jsonParser.getValueAsInt());
    }
    else if ("set_intercut".equals(fieldName)) {
      instance.setSet_intercut(jsonParser.getValueAsInt());
    }
    else if ("set_playplan".equals(fieldName)) {
      instance.setSet_playplan(jsonParser.getValueAsInt());
    }
    else if ("sname".equals(fieldName)) {
      instance.setSname(jsonParser.getValueAsString(null));
    }
    else if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsInt());
    }
    else if ("token".equals(fieldName)) {
      instance.setToken(jsonParser.getValueAsString(null));
    }
    else if ("uname".equals(fieldName)) {
      instance.setUname(jsonParser.getValueAsString(null));
    }
    else if ("user_type".equals(fieldName)) {
      instance.setUser_type(jsonParser.getValueAsString(null));
    }
    else if ("utime".equals(fieldName)) {
      instance.setUtime(jsonParser.getValueAsString(null));
    }
    else if ("vip_expires".equals(fieldName)) {
      // Read with getValueAsLong, so values beyond int range are kept.
      instance.setVip_expires(jsonParser.getValueAsLong());
    }
  }

  /**
   * With writeStartAndEnd false, only the fields are written, into an object the caller has
   * already opened. Nested elements are written with true so each one is a complete object.
   */
  @Override
  public void serialize(LoginUserBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    // String properties are written only when the getter returns non-null. A missing key leaves
    // the field null on parse, so null round-trips as an absent key.
    if (object.getAddress() != null) {
      jsonGenerator.writeStringField("address", object.getAddress());
    }
    if (object.getAllow_change_industry() != null) {
      jsonGenerator.writeStringField("allow_change_industry", object.getAllow_change_industry());
    }
    if (object.getArea() != null) {
      jsonGenerator.writeStringField("area", object.getArea());
    }
    if (object.getBexpired() != null) {
      jsonGenerator.writeStringField("bexpired", object.getBexpired());
    }
    if (object.getChannel_identity() != null) {
      jsonGenerator.writeStringField("channel_identity", object.getChannel_identity());
    }
    if (object.getChannel_ids() != null) {
      jsonGenerator.writeStringField("channel_ids", object.getChannel_ids());
    }
    // getCity, getDistrict, getProvince and getAddress turn empty values into "", so these keys
    // are always written and a null value comes back as "".
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (object.getConcat() != null) {
      jsonGenerator.writeStringField("concat", object.getConcat());
    }
    if (object.getCustomization() != null) {
      jsonGenerator.writeStringField("customization", object.getCustomization());
    }
    if (object.getDefault_industry() != null) {
      jsonGenerator.writeStringField("default_industry", object.getDefault_industry());
    }
    if (object.getDefault_industry_english() != null) {
      jsonGenerator.writeStringField("default_industry_english", object.getDefault_industry_english());
    }
    if (object.getDisprivilege() != null) {
      jsonGenerator.writeStringField("disprivilege", object.getDisprivilege());
    }
    if (object.getDistrict() != null) {
      jsonGenerator.writeStringField("district", object.getDistrict());
    }
    if (object.getEmail() != null) {
      jsonGenerator.writeStringField("email", object.getEmail());
    }
    // getIndustry returns "-1" for empty, so this key is always present and an unset industry
    // round-trips as "-1".
    if (object.getIndustry() != null) {
      jsonGenerator.writeStringField("industry", object.getIndustry());
    }
    if (object.getIndustry_english_name() != null) {
      jsonGenerator.writeStringField("industry_english_name", object.getIndustry_english_name());
    }
    // getIndustry_name substitutes fallback text for empty, so the written value is that text
    // rather than null.
    if (object.getIndustry_name() != null) {
      jsonGenerator.writeStringField("industry_name", object.getIndustry_name());
    }
    if (object.getIndustry_orign_name() != null) {
      jsonGenerator.writeStringField("industry_orign_name", object.getIndustry_orign_name());
    }
    if (object.getIs_modify_uname() != null) {
      jsonGenerator.writeStringField("is_modify_uname", object.getIs_modify_uname());
    }
    // Primitive fields cannot be null and are always written, as 0 when never set.
    jsonGenerator.writeNumberField("is_select_cm_industry", object.getIs_select_cm_industry());
    if (object.getIs_set_passwd() != null) {
      jsonGenerator.writeStringField("is_set_passwd", object.getIs_set_passwd());
    }
    if (object.getLast_log_ip() != null) {
      jsonGenerator.writeStringField("last_log_ip", object.getLast_log_ip());
    }
    jsonGenerator.writeNumberField("last_log_time", object.getLast_log_time());
    if (object.getLink_type() != null) {
      jsonGenerator.writeStringField("link_type", object.getLink_type());
    }
    if (object.getMid() != null) {
      jsonGenerator.writeStringField("mid", object.getMid());
    }
    // getMname and getSname return the current_none resource string for empty values, so that
    // string is what gets serialized.
    if (object.getMname() != null) {
      jsonGenerator.writeStringField("mname", object.getMname());
    }
    if (object.getMobile() != null) {
      jsonGenerator.writeStringField("mobile", object.getMobile());
    }
    if (object.getPicsrc() != null) {
      jsonGenerator.writeStringField("picsrc", object.getPicsrc());
    }
    if (object.getPmid() != null) {
      jsonGenerator.writeStringField("pmid", object.getPmid());
    }
    if (object.getProvince() != null) {
      jsonGenerator.writeStringField("province", object.getProvince());
    }
    if (object.getPuname() != null) {
      jsonGenerator.writeStringField("puname", object.getPuname());
    }
    if (object.getRole() != null) {
      jsonGenerator.writeStringField("role", object.getRole());
    }
    List<ChannelInfoBean> scenarioInfo = object.getScenarioInfo();
    if (scenarioInfo != null) {
      jsonGenerator.writeFieldName("scenarioInfo");
      jsonGenerator.writeStartArray();
      for (ChannelInfoBean item : scenarioInfo) {
        // Null entries are dropped, so a list [a, null, b] is written as a two-element array.
        if (item != null) {
          CHANNELINFOBEAN__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("set_content", object.getSet_content());
    jsonGenerator.writeNumberField("set_intercut", object.getSet_intercut());
    jsonGenerator.writeNumberField("set_playplan", object.getSet_playplan());
    if (object.getSname() != null) {
      jsonGenerator.writeStringField("sname", object.getSname());
    }
    jsonGenerator.writeNumberField("status", object.getStatus());
    if (object.getToken() != null) {
      jsonGenerator.writeStringField("token", object.getToken());
    }
    if (object.getUname() != null) {
      jsonGenerator.writeStringField("uname", object.getUname());
    }
    if (object.getUser_type() != null) {
      jsonGenerator.writeStringField("user_type", object.getUser_type());
    }
    if (object.getUtime() != null) {
      jsonGenerator.writeStringField("utime", object.getUtime());
    }
    jsonGenerator.writeNumberField("vip_expires", object.getVip_expires());
    // Closes the object only when this call opened it, matching the check at the start.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
