/*
 * Tests call sees to load a JPEG into the static scene, and every Frame and every Video recording
 * reads its bytes from there, so sees must run before a camera stage opens. Cameras and Analysis
 * share the static bound list: binding adds use cases and starts a frame loop for each
 * ImageAnalysis, and unbinding removes them, which ends that loop at its next tick. The loop runs
 * on the main looper: nextFrame posts one Frame to the saved analyzer, and closing that Frame
 * posts the next one. Capture answers at once with a single Frame, and Video turns a recording
 * into start, status and finalize events built through CameraX's own factories.
 */
package com.landavex.sdk;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.camera.camera2.internal.Camera2CameraInfoImpl;
import androidx.camera.camera2.internal.compat.CameraManagerCompat;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.UseCaseGroup;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.AudioStats;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.OutputOptions;
import androidx.camera.video.OutputResults;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.RecordingStats;
import androidx.camera.video.VideoRecordEvent;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/**
 * The device's cameras under Robolectric, which has none. The SDK's own CameraX code runs as
 * written; only the device's part is played here: the camera provider reports a back and a front
 * camera (hardware level FULL), both seeing the same scene, and binds and unbinds the use cases it is given; while bound, the analysis use case's
 * analyzer gets a frame of the scene about every 33 ms, each once the previous one is closed; a
 * capture hands back the scene as a JPEG; a recording writes the scene to the recorder's output file
 * and reports its start, its progress about every 100 ms and, once stopped, its end with the file.
 * The scene is an image of the test resources.
 */
public final class FrontCamera {
    /**
     * Static and shared by every Frame and recording; it stays as set until the next call to sees.
     */
    private static byte[] scene;
    /**
     * Use cases bound through the shadowed provider; Analysis checks this list before each frame,
     * so unbinding stops that frame loop.
     */
    private static final List<UseCase> bound = new ArrayList<>();

    private FrontCamera() {}

    /** What the camera sees from now on: a JPEG under src/test/resources. */
    public static void sees(String resource) {
        // getResourceAsStream gives null for a missing resource, so a wrong path fails here with a
        // NullPointerException rather than the IllegalStateException below.
        try (InputStream in = FrontCamera.class.getResourceAsStream(resource)) {
            scene = in.readAllBytes();
        } catch (IOException e) {
            // Wrapped unchecked so that tests can call sees without declaring IOException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Replaces the companion's getInstance with an already completed future, so code waiting on
     * the provider continues without delay; the provider is built around a null implementation
     * object, and the calls the SDK makes are answered by Cameras below.
     */
    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class Provider {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFuture(ReflectionHelpers.callConstructor(ProcessCameraProvider.class,
                    ReflectionHelpers.ClassParameter.from(ReflectionHelpers.loadClass(Provider.class.getClassLoader(),
                            "androidx.camera.lifecycle.LifecycleCameraProviderImpl"), null)));
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class Cameras {
        @Implementation
        protected List<CameraInfo> getAvailableCameraInfos() throws Exception {
            CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
            // Cameras are registered only while the shadow manager has none, so repeated calls do
            // not add duplicates; id "0" faces back and id "1" faces front.
            if (manager.getCameraIdList().length == 0) {
                for (int facing : new int[] {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
                    CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
                    shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
                    shadowOf(c).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
                    shadowOf(manager).addCamera(facing == CameraCharacteristics.LENS_FACING_BACK ? "0" : "1", c);
                }
            }
            CameraManagerCompat compat = CameraManagerCompat.from(RuntimeEnvironment.getApplication());
            // Back comes first, then front; the ids match the ones registered above, and the list
            // is built anew on every call.
            return List.of(new Camera2CameraInfoImpl("0", compat), new Camera2CameraInfoImpl("1", compat));
        }

        @Implementation
        protected void unbindAll() {
            bound.clear();
        }

        @Implementation
        protected void unbind(UseCase... useCases) {
            // removeAll ignores use cases that are not bound, so unbinding twice does no harm.
            bound.removeAll(List.of(useCases));
        }

        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
            // The selector is ignored, since both cameras see the same scene; no Camera object is
            // returned.
            bound.addAll(group.getUseCases());
            // Shadow.extract gives this use case's Analysis shadow, which schedules the first
            // frame 33 ms later; for example, bound at 0 ms, the first frame arrives at 33 ms.
            for (UseCase u : group.getUseCases()) if (u instanceof ImageAnalysis) ((Analysis) Shadow.extract(u)).nextFrame(u);
            return null;
        }
    }

    @Implements(ImageAnalysis.class)
    public static class Analysis {
        /**
         * Both fields are kept from setAnalyzer; clearAnalyzer nulls only the analyzer, which is
         * enough to drop the next pending frame.
         */
        private Executor executor;
        private ImageAnalysis.Analyzer analyzer;

        @Implementation
        protected void setAnalyzer(Executor executor, ImageAnalysis.Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        @Implementation
        protected void clearAnalyzer() {
            analyzer = null;
        }

        /**
         * Posts a frame about 33 ms ahead, roughly 30 per second. When it fires, the frame is
         * dropped unless an analyzer is set and the use case is still bound, and then the loop
         * only restarts through a new bindToLifecycle. Because only Frame.close schedules the next
         * call, an analyzer that holds a frame open pauses the stream: closed at 40 ms, the next
         * frame arrives at 73 ms.
         */
        void nextFrame(UseCase self) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The analyzer is read once into a local, so the lambda handed to the executor
                // uses it even if clearAnalyzer runs before the lambda does.
                ImageAnalysis.Analyzer a = analyzer;
                if (a != null && bound.contains(self)) executor.execute(() -> a.analyze(new Frame(() -> nextFrame(self))));
            }, 33);
        }
    }

    @Implements(ImageCapture.class)
    public static class Capture {
        @Implementation
        protected void takePicture(Executor executor, ImageCapture.OnImageCapturedCallback callback) {
            // The Frame's close does nothing, so a capture never starts a frame loop; the callback
            // runs on the caller's executor.
            executor.execute(() -> callback.onCaptureSuccess(new Frame(() -> {})));
        }
    }

    @Implements(value = Recorder.class, isInAndroidSdk = false)
    public static class Video {
        private PendingRecording pending;
        /**
         * Uptime at start, from which each event's recorded duration is measured.
         */
        private long startedAt;

        @Implementation
        protected Recording start(PendingRecording recording) throws IOException {
            pending = recording;
            startedAt = SystemClock.uptimeMillis();
            Files.write(file().toPath(), scene);
            event("start");
            tick(recording);
            return ReflectionHelpers.callStaticMethod(Recording.class, "from", from(PendingRecording.class, recording), from(long.class, startedAt));
        }

        @Implementation
        protected void stop(Recording recording, int error, Throwable cause) {
            // error and cause are ignored, so every stop ends in the same finalize event carrying
            // the file's Uri. The event is sent before pending is cleared, because event reads
            // pending for the options and the listener; clearing it afterwards also ends the
            // status ticks.
            event("finalize", from(OutputResults.class, ReflectionHelpers.callStaticMethod(OutputResults.class, "of", from(Uri.class, Uri.fromFile(file())))));
            pending = null;
        }

        private File file() { return ((FileOutputOptions) pending.getOutputOptions()).getFile(); }

        private void tick(PendingRecording recording) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Ends the loop once this recording has been stopped or replaced by a newer one.
                if (pending != recording) return;
                event("status");
                tick(recording);
            }, 100);
        }

        /** Hands the listener VideoRecordEvent.kind(options, stats so far, more...). */
        private void event(String kind, ClassParameter<?>... more) {
            PendingRecording p = pending;
            // The audio stats are fixed; only the duration below changes from one event to the
            // next.
            AudioStats audio = ReflectionHelpers.callStaticMethod(AudioStats.class, "of", from(int.class, AudioStats.AUDIO_STATE_ACTIVE),
                    from(Throwable.class, null), from(double.class, 0.0), from(long.class, 0L));
            // Milliseconds are converted to nanoseconds: 250 ms after start gives 250_000_000. The
            // byte count is always the scene's length.
            RecordingStats stats = ReflectionHelpers.callStaticMethod(RecordingStats.class, "of",
                    from(long.class, (SystemClock.uptimeMillis() - startedAt) * 1_000_000), from(long.class, (long) scene.length), from(AudioStats.class, audio));
            // The arguments follow the factory's parameter order: options, stats, then any extras
            // for this kind (finalize adds OutputResults).
            List<ClassParameter<?>> args = new ArrayList<>(List.of(from(OutputOptions.class, p.getOutputOptions()), from(RecordingStats.class, stats)));
            args.addAll(List.of(more));
            // kind names a static factory on VideoRecordEvent ("start", "status" or "finalize").
            VideoRecordEvent e = ReflectionHelpers.callStaticMethod(VideoRecordEvent.class, kind, args.toArray(new ClassParameter<?>[0]));
            // The listener is called on its own executor, as on a device, not on the caller's
            // thread.
            p.getListenerExecutor().execute(() -> p.getEventListener().accept(e));
        }
    }

    /** One frame of the scene, JPEG-encoded in its single plane, upright. */
    private static final class Frame implements ImageProxy {
        /**
         * The bytes are taken when the frame is built, so a later call to sees does not change
         * frames that already exist.
         */
        private final byte[] jpeg = scene;
        private final int width, height;
        private final Runnable onClose;
        private Rect crop;

        Frame(Runnable onClose) {
            // inJustDecodeBounds reads only the size, so no bitmap is decoded for a frame.
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, o);
            width = o.outWidth;
            height = o.outHeight;
            // The crop starts as the whole frame until the SDK narrows it with setCropRect.
            crop = new Rect(0, 0, width, height);
            this.onClose = onClose;
        }

        private boolean closed;

        /**
         * For analysis frames, onClose schedules the next frame.
         */
        @Override public void close() { closed = true; onClose.run(); }

        /** On a device the crop rect is read from the frame's android.media.Image, which throws once closed. */
        @Override public Rect getCropRect() {
            if (closed) throw new IllegalStateException("Image is already closed");
            return crop;
        }

        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }

        /**
         * A JPEG is compressed, so the strides are 0; each call wraps the same array in a new
         * buffer at position 0.
         */
        @Override public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
            }};
        }

        /**
         * A rotation of 0 means consumers treat the frame as already upright.
         */
        @Override public ImageInfo getImageInfo() {
            return new ImageInfo() {
                @Override public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
                @Override public long getTimestamp() { return 0; }
                @Override public int getRotationDegrees() { return 0; }
                @Override public void populateExifData(ExifData.Builder exifBuilder) {}
            };
        }

        /**
         * The Image gives the same size and JPEG bytes as the frame, and its close does nothing.
         */
        @Override public Image getImage() {
            return new Image() {
                @Override public int getFormat() { return ImageFormat.JPEG; }
                @Override public int getWidth() { return width; }
                @Override public int getHeight() { return height; }
                @Override public long getTimestamp() { return 0; }
                @Override public int getTransform() { return 0; }
                @Override public int getScalingMode() { return 0; }
                @Override public void close() {}
                @Override public Plane[] getPlanes() {
                    return new Plane[] {new Plane() {
                        @Override public int getRowStride() { return 0; }
                        @Override public int getPixelStride() { return 0; }
                        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(jpeg); }
                    }};
                }
            };
        }
    }
}
