// Stand-in for the device's media player reading its source: a file path plays when the file is there, a raw resource of the APK when it exists.
package stubs;

import android.app.Application;
import android.media.MediaPlayer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * As on the device, a path naming no file fails with FileNotFoundException, and
 * "/data/data/&lt;package&gt;/" is the app's data folder. MediaPlayer.create(context, resId) hands
 * "android.resource://&lt;package&gt;/&lt;resId&gt;" here. Every source plays for one second (the sample clips' length).
 */
@Implements(MediaPlayer.class)
public class ShadowDeviceMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(String path) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        String dataDir = "/data/data/" + app.getPackageName() + "/";
        File file = path.startsWith(dataDir) ? new File(app.getDataDir(), path.substring(dataDir.length())) : new File(path);
        if (!file.isFile() && !isRawResource(app, path)) {
            throw new FileNotFoundException(path);
        }
        addMediaInfo(DataSource.toDataSource(path), new MediaInfo(1000, 0));
        super.setDataSource(path);
    }

    private static boolean isRawResource(Application app, String path) {
        String prefix = "android.resource://" + app.getPackageName() + "/";
        try {
            return path.startsWith(prefix)
                    && "raw".equals(app.getResources().getResourceTypeName(Integer.parseInt(path.substring(prefix.length()))));
        } catch (RuntimeException e) {
            return false;
        }
    }
}
