/*
 * Holds the logged-in account's profile, filled from JSON and written back by
 * LoginUserBean$$JsonObjectMapper through the accessors below. Several getters replace empty
 * values with defaults ("", "-1" or fallback text) instead of returning the raw field. Four
 * properties are @Bindable, and their setters fire notifyPropertyChanged so data-bound views
 * refresh. The display helpers onSetPhoneNumber and formatAddress read from UserInfoUtil.getUser()
 * rather than from this instance.
 */
package com.ralnozo.core.bean.user;

import android.annotation.SuppressLint;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.ralnozo.core.BR;
import com.ralnozo.core.R;
import com.ralnozo.core.base.BaseLavaBean;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

/**
 * Every field is private, so under NONPRIVATE_FIELDS_AND_ACCESSORS LoganSquare reaches each
 * property through its getter and setter. JSON keys match the field names.
 */
@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
@SuppressLint("ParcelCreator")
public class LoginUserBean extends BaseLavaBean {

    private String mid;//用户id
    private int set_playplan;//是否有编排权限，1：有；0：没有
    private int set_content;//是否有内容管理权限，1：有；0：没有
    private String role;//用户角色
    private String token;//用户token
    private String uname;//用户名称
    private String mname;//机构名称
    private String puname;//上级机构名称
    private String sname;//运营商名称
    private String pmid;//上级机构id
    private String email;//邮箱
    private String mobile;//手机号
    private String concat;//联系人
    private String address;//地址
    private int last_log_time;//最后一次登录时间
    private String last_log_ip;//最后一次登录IP
    private String utime;
    private int status;
    private String picsrc;//logo地址
    private String customization;//是否定制
    private String allow_change_industry;//是否允许修改行业
    private String industry;//行业编号 为空时按-1（未选择）返回
    private String default_industry;//默认行业
    private String default_industry_english;//默认行业编号
    private String industry_name;//用户选择的中文行业名
    private String industry_orign_name;//原始行业名
    private String industry_english_name;//原始行业英文名
    private long vip_expires;//会员到期时间
    private String user_type;//用户类型 2：品牌级别
    private String area;//区域
    private String province;//省
    private String city;//市
    private String district;//县
    private String link_type;
    private String channel_ids;
    private int is_select_cm_industry;//选择的行业标识
    private String disprivilege;
    private String channel_identity;//频道标识
    private int set_intercut;
    private String bexpired;
    private String is_modify_uname;//是否可修改用户名 0:不可修改  1:可修改
    private String is_set_passwd;//是否可设置密码 0:不可设置  1:可设置
    /**
     * Null when the JSON value was not an array. Entries may be null when the array held null
     * elements.
     */
    private List<ChannelInfoBean> scenarioInfo;

    public String getCustomization() {
        return customization;
    }

    public void setCustomization(String customization) {
        this.customization = customization;
    }

    public int getIs_select_cm_industry() {
        return is_select_cm_industry;
    }

    public void setIs_select_cm_industry(int is_select_cm_industry) {
        this.is_select_cm_industry = is_select_cm_industry;
    }

    public int getSet_intercut() {
        return set_intercut;
    }

    public void setSet_intercut(int set_intercut) {
        this.set_intercut = set_intercut;
    }

    public String getLink_type() {
        return link_type;
    }

    public void setLink_type(String link_type) {
        this.link_type = link_type;
    }

    public String getChannel_identity() {
        return channel_identity;
    }

    public void setChannel_identity(String channel_identity) {
        this.channel_identity = channel_identity;
    }

    /**
     * Null or empty becomes "", so callers can concatenate the value without getting the text
     * "null".
     */
    public String getCity() {
        return TextUtils.isEmpty(city) ? "" : city;
    }

    public String getDistrict() {
        return TextUtils.isEmpty(district) ? "" : district;
    }

    public String getProvince() {
        return TextUtils.isEmpty(province) ? "" : province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Returns the id of the first scenarioInfo entry, or "" when the list is null or empty.
     */
    public String getDefaultScenarioId() {
        if (scenarioInfo != null && !scenarioInfo.isEmpty()) {
            return scenarioInfo.get(0).getId();
        } else {
            return "";
        }
    }

    /**
     * Paired with notifyPropertyChanged(BR.uname) in the setter. Only changes made through
     * setUname refresh bound views.
     */
    @Bindable
    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
        // Fires after the assignment, so listeners read the new value.
        notifyPropertyChanged(BR.uname);
    }

    public String getConcat() {
        return concat;
    }

    public void setConcat(String concat) {
        this.concat = concat;
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        notifyPropertyChanged(BR.mobile);
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    /**
     * Bindable like uname, mobile and email; setVip_expires notifies with BR.vip_expires.
     */
    @Bindable
    public long getVip_expires() {
        return vip_expires;
    }

    public void setVip_expires(long vip_expires) {
        this.vip_expires = vip_expires;
        notifyPropertyChanged(BR.vip_expires);
    }

    public String getMname() {
        // Empty or null becomes the current_none resource string.
        return TextUtils.isEmpty(mname) ? ResUtils.getStringFromRes(R.string.current_none) : mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getSname() {
        return TextUtils.isEmpty(sname) ? ResUtils.getStringFromRes(R.string.current_none) : sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getPmid() {
        return pmid;
    }

    @Bindable
    public String getPicsrc() {
        return picsrc;
    }

    public void setPicsrc(String picsrc) {
        this.picsrc = picsrc;
    }

    public void setPmid(String pmid) {
        this.pmid = pmid;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDisprivilege() {
        return disprivilege;
    }


    public void setDisprivilege(String disprivilege) {
        this.disprivilege = disprivilege;
    }

    public int getLast_log_time() {
        return last_log_time;
    }

    public void setLast_log_time(int last_log_time) {
        this.last_log_time = last_log_time;
    }

    public String getLast_log_ip() {
        return last_log_ip;
    }

    public void setLast_log_ip(String last_log_ip) {
        this.last_log_ip = last_log_ip;
    }

    public int getSet_content() {
        return set_content;
    }

    public void setSet_content(int set_content) {
        this.set_content = set_content;
    }

    public int getSet_playplan() {
        return set_playplan;
    }

    public void setSet_playplan(int set_playplan) {
        this.set_playplan = set_playplan;
    }

    /**
     * Null or empty becomes "-1", the unselected marker described on the field.
     */
    public String getIndustry() {
        if(TextUtils.isEmpty(industry)){
            return "-1";
        }
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getDefault_industry() {
        return default_industry;
    }

    public void setDefault_industry(String default_industry) {
        this.default_industry = default_industry;
    }

    public String getDefault_industry_english() {
        return default_industry_english;
    }

    public void setDefault_industry_english(String default_industry_english) {
        this.default_industry_english = default_industry_english;
    }

    public String getChannel_ids() {
        return channel_ids;
    }

    public void setChannel_ids(String channel_ids) {
        this.channel_ids = channel_ids;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setScenarioInfo(List<ChannelInfoBean> scenarioInfo) {
        this.scenarioInfo = scenarioInfo;
    }

    public String getIndustry_english_name() {
        return industry_english_name;
    }

    public void setIndustry_english_name(String industry_english_name) {
        this.industry_english_name = industry_english_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    /**
     * Falls back to a fixed literal here, whereas getMname and getSname use the current_none
     * resource.
     */
    public String getIndustry_name() {
        return TextUtils.isEmpty(industry_name) ? "暂无" : industry_name;
    }

    public List<ChannelInfoBean> getScenarioInfo() {
        return scenarioInfo;
    }

    public String getIndustry_orign_name() {
        return industry_orign_name;
    }

    public void setIndustry_orign_name(String industry_orign_name) {
        this.industry_orign_name = industry_orign_name;
    }

    public String getAllow_change_industry() {
        return allow_change_industry;
    }

    public void setAllow_change_industry(String allow_change_industry) {
        this.allow_change_industry = allow_change_industry;
    }

    public String getBexpired() {
        return bexpired;
    }

    public void setBexpired(String bexpired) {
        this.bexpired = bexpired;
    }

    public boolean isBexpired() {
        // True when bexpired equals "1"; any other value, such as "0", gives false.
        return StringUtils.equals(bexpired, "1");
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address) ? "" : address;
    }

    public String getPuname() {
        return puname;
    }

    public void setPuname(String puname) {
        this.puname = puname;
    }

    public boolean isCanModifyUname() {
        // TextUtils.equals tolerates null, so a null or "0" value gives false and only "1" gives
        // true.
        return TextUtils.equals(is_modify_uname, "1");
    }

    public boolean isCanSetPwd() {
        return TextUtils.equals(is_set_passwd, "1");
    }

    public String getIs_modify_uname() {
        return is_modify_uname;
    }

    public void setIs_modify_uname(String is_modify_uname) {
        this.is_modify_uname = is_modify_uname;
    }

    public String getIs_set_passwd() {
        return is_set_passwd;
    }

    public void setIs_set_passwd(String is_set_passwd) {
        this.is_set_passwd = is_set_passwd;
    }

    /**
     * Masks the phone number of UserInfoUtil.getUser(), so the result does not depend on which
     * instance this is called on. An empty number gives the current_none resource string.
     */
    public String onSetPhoneNumber() {

        String phone = UserInfoUtil.getUser().getMobile();
        if (!TextUtils.isEmpty(phone)) {
            // Only exactly 11 characters are masked: the first three and last four are kept, so
            // "13800001234" becomes "138****1234". Other lengths are returned unchanged.
            if (phone.length() == 11)
                return phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
            else
                return phone;
        } else {
            return ResUtils.getStringFromRes(R.string.current_none);
        }
    }

    public String formatAddress() {
        // Joins province, city, district and address with no separators, so parts "P", "C", "" and
        // "A" give "PCA".
        String adress = UserInfoUtil.getUser().getProvince() +
                UserInfoUtil.getUser().getCity() +
                UserInfoUtil.getUser().getDistrict() +
                UserInfoUtil.getUser().getAddress();
        // The fallback text is used only when all four parts together are empty.
        if (!TextUtils.isEmpty(adress)) {
            return adress;
        } else {
            return ResUtils.getStringFromRes(R.string.current_none);
        }
    }
    public boolean isBrandsUser()
    {
        // True only when user_type is exactly "2" (brand level per the field note); null gives
        // false.
        return TextUtils.equals(user_type,"2");
    }
}
