package com.cyrarix.sdk.monitors.file;

import android.app.Application;

import com.cyrarix.sdk.monitors.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import static com.cyrarix.sdk.monitors.StandIn.data;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@SuppressWarnings("unchecked")
public class FileSystemMonitorTest {
    private StandIn standIn;
    private File files;

    @Before
    public void setUp() throws Exception {
        files = RuntimeEnvironment.getApplication().getFilesDir();
        standIn = StandIn.run(StandIn.builder().addFileSystemMonitor());
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    @Test
    public void listsCreatesSizesDownloadsRenamesAndDeletes() throws Exception {
        List<Map<String, Object>> roots = data(standIn.call("file-system.list-items", "path", "/"), "items");
        assertEquals("DataDirectory", roots.get(0).get("name"));

        String box = files.getPath() + "/box";
        Map<String, Object> folder = standIn.call("file-system.create-folder", "path", box);
        assertEquals(Boolean.TRUE, data(folder, "directory"));
        byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
        standIn.call("file-system.upload-item", "path", box + "/a.txt", "content", hello);

        List<Map<String, Object>> items = data(standIn.call("file-system.list-items", "path", box), "items");
        assertEquals("a.txt", items.get(0).get("name"));
        assertEquals(5, ((Number) data(standIn.call("file-system.get-size", "path", box), "size")).intValue());
        assertArrayEquals(hello, (byte[]) data(standIn.call("file-system.download-item", "path", box + "/a.txt"), "content"));

        assertEquals(Boolean.TRUE, standIn.call("file-system.rename-item", "path", box + "/a.txt", "name", "b.txt").get("ok"));
        assertTrue(new File(box, "b.txt").isFile());
        assertEquals(Boolean.TRUE, standIn.call("file-system.delete-item", "path", box).get("ok"));
        assertFalse(new File(box).exists());
    }

    @Test
    public void refusesPathsOutsideTheRootsMissingPathsAndExistingTargets() throws Exception {
        assertEquals("Provided path is not valid: /etc", standIn.call("file-system.list-items", "path", "/etc").get("error"));
        String missing = files.getPath() + "/missing.txt";
        assertEquals("File does not exist: " + missing, standIn.call("file-system.download-item", "path", missing).get("error"));
        File existing = new File(files, "here.txt");
        assertTrue(existing.createNewFile());
        Map<String, Object> upload = standIn.call("file-system.upload-item", "path", existing.getPath(), "content", new byte[1]);
        assertEquals(Boolean.FALSE, upload.get("ok"));
        assertEquals("The file is already exist: " + existing.getPath(), upload.get("error"));
    }
}
