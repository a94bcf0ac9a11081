/*
 * Downloads songs with FileDownloader from the StandInBackend server, then checks the rows kept
 * through DownProgramInfoDaoUtil and SongBelongedDBDaoUtil and the files on disk. setUp clears the
 * tables and local music, signs in, and runs FileDownloader's service in the same process.
 * Robolectric is given the binder to return when that service is bound, and MessageSnapshotFlow's
 * receiver is pointed back at a MessageSnapshotGate so progress messages reach the app side. Each
 * test starts a download and polls with runUntil. tearDown calls stopDownloads so that downloader
 * messages still pending do not spill into later tests.
 */
package com.ralnozo.core.download;

import static com.ralnozo.core.StandInBackend.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.ralnozo.core.StandInBackend;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.db.CheckDatautils;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.utils.UserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

/** Songs downloaded from the stand-in backend with FileDownloader, their state in the database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DownloadTest {

    @Before
    public void setUp() throws Exception {
        StandInBackend.start();
        // Starting with no program rows and no song files means the counts below cover only this
        // test's downloads.
        CleanModelImp.getInstance().cleanTableAndLocalMusic();
        StandInBackend.signIn("cafe_lin", "shop123");
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setupOnApplicationOnCreate(app);
        // Robolectric answers bindService with a null binder unless told which service binds:
        // FileDownloader's own service, run in this process.
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The service is created through its lifecycle, and the binder from its onBind is
        // registered for the component named by the intent. Without this, binding yields null.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), service.onBind(intent));
        // In one process both ends of the service share MessageSnapshotFlow, and the service has
        // just taken it over: hand the service's messages straight to the app side again.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @After
    public void tearDown() {
        StandInBackend.stopDownloads();
    }

    /**
     * Reads the first four bytes as ASCII, which are "RIFF" for a WAV file. The assert fails if
     * the file is shorter than four bytes.
     */
    private static String head(File file) throws IOException {
        byte[] riff = new byte[4];
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(4, in.read(riff));
        }
        return new String(riff, "US-ASCII");
    }

    @Test
    public void aProgramAddedToTheDownloadsHasItsSongsInFilesAndItsRowsCompleted() throws IOException {
        String mid = UserInfoUtil.getMID();
        int type = DownProgramType.UserDown.getType();
        // statDownload starts the user download of program 101. The test then waits for the
        // program row to read "completed".
        UserTaskDownload.getInstance().statDownload("101");
        runUntil("program 101 completed", () -> {
            DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mid, "101", type);
            // The null check is needed because the row may not exist yet on the first polls.
            return info != null && "completed".equals(info.getDownState());
        });

        // Cafe Mornings has three songs: each one's row is completed and its file is a WAV.
        List<SongBelongedDB> songs = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(mid, "101", type);
        assertEquals(3, songs.size());
        for (SongBelongedDB song : songs) {
            assertEquals("completed", song.getSong_down_status());
            File file = new File(song.getDownload_path());
            // 44 bytes is the size of a plain WAV header, so a longer file holds audio data after
            // the header.
            assertTrue(file.getPath(), file.length() > 44);
            assertEquals("RIFF", head(file));
        }
        // Here the total equals the song count, 3, matching the three completed rows.
        assertEquals(3, DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mid, "101", type).getTotalMusicSize());

        // Deleting the download drops its songs and files.
        UserTaskDownload.getInstance().deleteDownTask(DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mid, "101", type));
        assertTrue(SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(mid, "101", type).isEmpty());
        // The path comes from the list read before the deletion, because the rows no longer exist.
        assertTrue(!new File(songs.get(0).getDownload_path()).exists());
    }

    @Test
    public void aPlanDownloadedByLavaTaskDownloadHasItsProgramsCompleted() {
        PlanBean plan = new PlanBean();
        plan.setId("p1");
        plan.setProgram("101,105");
        plan.setUpdate_time("2024-05-01 08:00:00");
        // The plan names programs 101 and 105, and the download below is driven by the plan id
        // alone.
        PlanInfoDBDaoUtil.getInstance().insertPlan(plan, System.currentTimeMillis());
        int type = DownProgramType.Plan.getType();
        LavaTaskDownload.getInstance().statDownload("p1", type);
        // Polls until CheckDatautils reports that plan p1 needs no more music.
        runUntil("plan p1 downloaded", () -> !CheckDatautils.isNeedDownMusic("p1", DownProgramType.Plan));
        List<SongBelongedDB> songs = SongBelongedDBDaoUtil.getInstance().q_list_mainid_typeid_status("p1", type, "completed");
        // Five completed songs across both programs: three from 101, so 105 gives two.
        assertEquals(5, songs.size());
        for (SongBelongedDB song : songs) {
            assertTrue(new File(song.getDownload_path()).length() > 44);
        }
    }
}
