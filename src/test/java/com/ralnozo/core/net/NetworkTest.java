/*
 * Calls UserAccess and ProgramAccess against the StandInBackend server and resolves each call with
 * StandInBackend.await, which returns the first value or rethrows the error. setUp starts or
 * reuses the server and keeps a reference to it, so tests can read the last SMS code the server
 * issued for a number. The tests cover code login with a wrong and then a right code, a token
 * rejected as expired, paging through a list, and LoganSquare turning JSON nulls into empty
 * strings.
 */
package com.ralnozo.core.net;

import static com.ralnozo.core.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.OpenSongListBean;
import com.ralnozo.core.bean.search.SceneChannelBean;
import com.ralnozo.core.bean.user.LibraryConfigBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import server.StandInServer;

/** The app's network layer against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetworkTest {

    /**
     * An 11-digit number starting with 13, the same form that CoreRulesTest's mobile check
     * accepts.
     */
    private static final String MOBILE = "13800000001";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInBackend.start();
    }

    private void sendCode() {
        await(UserAccess.sendCaptchaValid(MOBILE, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType(),
                EnumSendCaptchaSource.ANDROID_PHONE.getSource()));
    }

    @Test
    public void logsInWithTheSmsCodeAndAWrongCodeGivesTheServersMessage() {
        sendCode();
        // lastCaptcha reads the code the server issued for this number, so the test needs no SMS.
        String code = server.lastCaptcha(MOBILE);
        try {
            // Appending a digit makes the code differ from the one issued, so the login must fail.
            await(UserAccess.merchantMobileCaptchaLogin(MOBILE, code + "9"));
            fail("a wrong code logged in");
        } catch (ApiException e) {
            // The error must carry the server's text, non-empty, and getMessage must return that
            // same text.
            assertFalse(e.getErrorMessage().isEmpty());
            assertEquals(e.getErrorMessage(), e.getMessage());
        }
        sendCode();
        LoginUserBean user = await(UserAccess.merchantMobileCaptchaLogin(MOBILE, server.lastCaptcha(MOBILE)));
        // Logging in by code gives the server's account 10001 for this number, with a token.
        assertEquals("10001", user.getMid());
        assertNotNull(user.getToken());

        // getUserInfo takes no arguments and relies on the stored user, so it must be set before
        // the call.
        UserInfoUtil.setUser(user);
        assertEquals("cafe_lin", await(UserAccess.getUserInfo()).getUname());
    }

    @Test
    public void aStaleTokenRaisesTokenExpiry() {
        LoginUserBean stale = new LoginUserBean();
        stale.setMid("10001");
        stale.setToken("stale-token");
        // A token the server never issued, for a mid it knows.
        UserInfoUtil.setUser(stale);
        try {
            await(UserAccess.getUserInfo());
            fail("a stale token was accepted");
        } catch (TokenExpireApiException e) {
            // getOk holds the server's status code, and this test pins the exact value sent with a
            // token-expiry error.
            assertEquals(22551, e.getOk());
        }
    }

    @Test
    public void pagedListsReturnTheAskedPage() {
        // Page 1 and page 2, each with a size of 2.
        ArrayList<CollectProgramBean> first = await(ProgramAccess.listProgramRecommend(1, 2));
        ArrayList<CollectProgramBean> second = await(ProgramAccess.listProgramRecommend(2, 2));
        assertEquals(2, first.size());
        assertFalse(second.isEmpty());
        // Different first items show that the page number is honoured, not ignored.
        assertNotEquals(first.get(0).getProgram_id(), second.get(0).getProgram_id());
    }

    @Test
    public void aJsonNullTextLeavesTheBeansEmptyText() throws Exception {
        // Each bean must turn a JSON null into "", including fields nested two lists deep inside
        // LibraryConfigBean.
        assertEquals("", LoganSquare.parse("{\"channel_name\":null}", SceneChannelBean.class).getChannel_name());
        assertEquals("", LoganSquare.parse("{\"channel_desc\":null}", OpenSongListBean.class).getChannel_desc());
        assertEquals("", LoganSquare.parse("{\"logo\":null}", BrandBean.class).getLogo());
        LibraryConfigBean config = LoganSquare.parse("{\"private_channel_list\":[{\"picsrc\":null,"
                + "\"brand_program_tag_list\":[{\"tag_name\":null}]}]}", LibraryConfigBean.class);
        assertEquals("", config.getPrivate_channel_list().get(0).getPicsrc());
        assertEquals("", config.getPrivate_channel_list().get(0).getBrand_program_tag_list().get(0).getTag_name());
    }
}
