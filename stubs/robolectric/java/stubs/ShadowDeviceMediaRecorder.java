// Stand-in for the device's microphone and recorder: prepare creates the output file, stop leaves a second of silence (AMR) in it.
package stubs;

import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

@Implements(MediaRecorder.class)
public class ShadowDeviceMediaRecorder extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void prepare() {
        // The device opens the output file here.
        try {
            new RandomAccessFile(getOutputPath(), "rw").close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        super.prepare();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // AMR-NB: the magic line, then 50 frames of 20 ms with no speech.
        byte[] silence = new byte[50];
        Arrays.fill(silence, (byte) 0x7C);
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes());
            out.write(silence);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
