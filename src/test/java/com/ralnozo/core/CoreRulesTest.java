/*
 * Checks three rules under Robolectric with BaseApplication. A login bean parsed from JSON with
 * the server's field names and kept by UserInfoUtil still gives its token and mid after
 * UserInfoUtil's static loaded flag is reset. StringUtils.isMobiPhoneNum accepts only 11-digit
 * numbers of the right form. SharedPreferencesUtils values are read back after its singleton is
 * dropped. setStatic clears static state by reflection, as a new process would, so each
 * persistence check relies on the writes coming before that reset.
 */
package com.ralnozo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The core rules that log in, start and play rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CoreRulesTest {

    /**
     * Writes a private static field by reflection. The null target works only because the field is
     * static, and getDeclaredField throws NoSuchFieldException if the field is renamed in the
     * class under test.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    @Test
    public void loginUserIsParsedFromServerNamesAndOutlivesTheProcess() throws Exception {
        LoginUserBean user = LoganSquare.parse("{\"mid\":\"m7\",\"token\":\"t-1\",\"uname\":\"shop\","
                + "\"industry\":\"12\",\"mobile\":\"13800000000\","
                + "\"scenarioInfo\":[{\"id\":\"5\",\"name\":\"Cafe\",\"english_name\":\"cafe\"}]}",
                LoginUserBean.class);
        assertEquals("m7", user.getMid());
        assertEquals("t-1", user.getToken());
        assertEquals("12", user.getIndustry());
        assertEquals("cafe", user.getScenarioInfo().get(0).getEnglish_name());

        UserInfoUtil.setUser(user);
        // Resetting the flag plays the part of a restarted process, so the asserts below show that
        // the token and mid come back after the reset and are not only held from the setUser call.
        setStatic(UserInfoUtil.class, "loaded", false);
        assertEquals("t-1", UserInfoUtil.getUserToken());
        assertEquals("m7", UserInfoUtil.getMID());
    }

    @Test
    public void loginAcceptsOnlyMainlandMobileNumbers() {
        assertTrue(StringUtils.isMobiPhoneNum("13812345678"));
        // A second digit of 2 is rejected where 3 passes, and lengths of 10 and 12 are both
        // rejected, so both the prefix and the length are checked.
        assertFalse(StringUtils.isMobiPhoneNum("12812345678"));
        assertFalse(StringUtils.isMobiPhoneNum("1381234567"));
        assertFalse(StringUtils.isMobiPhoneNum("138123456789"));
        assertFalse(StringUtils.isMobiPhoneNum(""));
        // Null must give false rather than throw.
        assertFalse(StringUtils.isMobiPhoneNum(null));
    }

    @Test
    public void settingIsReadBackByANewInstance() throws Exception {
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, "Plan");
        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true);
        // Dropping the singleton makes getInstance build a new one, so both reads below must come
        // from the stored preferences.
        setStatic(SharedPreferencesUtils.class, "instance", null);
        assertEquals("Plan", SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PLAY_TYPE));
        assertTrue(SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, false));
    }
}
