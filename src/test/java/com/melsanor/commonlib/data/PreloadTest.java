/*
 * Runs view-model loads against a local ApiServer fed from the test data, then checks what ends up
 * in the course cache, the request log and the application's config values.
 */
package com.melsanor.commonlib.data;

import static com.melsanor.commonlib.data.TestApi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.study.viewmodels.DiscoverViewModel;
import com.melsanor.user.UserViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PreloadTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server for each test, stopped after it, with IO work run synchronously.
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    @Test
    public void preloadFillsTheCourseCacheAndDiscoverIsRequested() {
        // Logs in before preloading; the three cached lessons come from the server's course data.
        UserSession.get().login("token-1");
        new UserViewModel().preloadData();
        new DiscoverViewModel().getDiscovers();
        // Delivers results posted to the main thread before the cache is read.
        idle();
        assertEquals(3, CourseRepository.get().getCachedCourses().getAllLessons().size());
        // requests holds each path the server received.
        assertTrue(server.requests.contains("/api/discover/list"));
    }

    @Test
    public void configAnswersBecomeConfigValues() {
        // Fetches the config, then updates the common config; the asserted values come from the
        // server's config data.
        ConfigRepository.get().getConfig();
        CommonConfigUtil.getInstance().updateCommonConfig();
        BaseApplication app = BaseApplication.getInstance();
        assertEquals("400-000-0000", app.getConfigValue("service_phone", null));
        assertEquals("900", app.getConfigValue("deposit_countdown", null));
    }
}
