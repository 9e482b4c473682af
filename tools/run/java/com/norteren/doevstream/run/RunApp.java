package com.norteren.doevstream.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.platform.app.InstrumentationRegistry;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import javax.xml.parsers.DocumentBuilderFactory;
import kotlin.jvm.functions.Function0;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.InputDeviceBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUiAutomation;
import org.w3c.dom.Element;

/**
 * The device and remote for `tools/run.sh`: runs the app under Robolectric as Android does (the manifest's
 * application, its launcher activity, each activity started after it, with its intent) and drives it step by step.
 * After each step it prints the texts of every window (Compose semantics and plain views, the focused node marked
 * with '>', a video view's player as [video playing 1.2 s of 3.0 s], a live stream's as [video playing 18.3 s, live]),
 * then a toast shown since the last screen, and writes target/run/NN.png. Not a test: it asserts nothing. JUnitCore
 * runs one of its two methods, tv() or phone(), because RobolectricTestRunner is what sets up the Android environment.
 * Steps (README, section Start): key NAME [n], hold NAME [SECONDS], text STRING, keys STRING, view URI, click TEXT,
 * longpress TEXT, swipe TEXT (a finger drags up over it), tap TEXT, result OK|CANCELED [NAME=VALUE ...] (an outside activity started for a result, e.g. an external
 * player, ends with that result and extras: 123 an int, 123L a long), wait SECONDS, screen, reopen, broadcast ACTION,
 * allow-installs, clock +12h.
 */
@RunWith(RunApp.Device.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {RunApp.ArchiveReader.class, RunApp.FetchingDownloadManager.class, RunApp.DefaultProcess.class,
        RunApp.DeviceCodec.class, RunApp.AudioOutput.class})
public class RunApp {

    /** main [--phone] [--same-data] [steps-file]; without a file the steps come from standard input. */
    public static void main(String[] args) throws Exception {
        boolean phone = false;
        for (String arg : args) {
            if (arg.equals("--phone")) phone = true;
            else if (arg.equals("--same-data")) System.setProperty("run.sameData", "true");
            else System.setProperty("run.steps", arg);
        }
        String app = manifestApplication();
        if (app != null && RunApp.class.getClassLoader().getResource(app.replace('.', '/') + ".class") == null) {
            System.err.println("run: the manifest's application " + app + " is not in the build (it does not compile"
                    + " yet; see excluded-sources.txt), so the app cannot start");
            System.exit(2);
        }
        Result result = new JUnitCore().run(Request.method(RunApp.class, phone ? "phone" : "tv"));
        for (Failure failure : result.getFailures()) {
            System.err.println("run: stopped: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric's runner, starting the process as Android does: the manifest's content providers are installed
     * before Application.onCreate (androidx.startup's InitializationProvider: WorkManager, VpnStartup).
     */
    public static class Device extends RobolectricTestRunner {
        public Device(Class<?> test) throws org.junit.runners.model.InitializationError {
            super(test);
        }

        @Override
        protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, org.junit.runners.model.FrameworkMethod method,
                java.lang.reflect.Method bootstrapped) throws Throwable {
            Object environment = ((org.robolectric.internal.AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrapped);
        }
    }

    /**
     * The device's wall clock as the app reads it, for the step `clock`: a Java agent (tools/run.sh) adds the offset
     * kept in the system property run.clock (ms) to every System.currentTimeMillis() of the app and its libraries
     * (Robolectric moves only the framework's clock; the app's code reads the host's).
     */
    public static class Clock implements java.lang.instrument.ClassFileTransformer {
        private static final java.util.regex.Pattern HOST =
                java.util.regex.Pattern.compile("(java|javax|jdk|sun|com/sun|android|com/android|dalvik|libcore|org/robolectric|org/objectweb|com/norteren/doevstream/run)/.*");

        public static void premain(String options, java.lang.instrument.Instrumentation instrumentation) {
            instrumentation.addTransformer(new Clock());
        }

        @Override
        public byte[] transform(ClassLoader loader, String name, Class<?> type, java.security.ProtectionDomain domain, byte[] bytes) {
            if (loader == null || name == null || HOST.matcher(name).matches()
                    || !new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1).contains("currentTimeMillis")) return null;
            try {
                org.objectweb.asm.ClassReader reader = new org.objectweb.asm.ClassReader(bytes);
                org.objectweb.asm.ClassWriter writer = new org.objectweb.asm.ClassWriter(reader, org.objectweb.asm.ClassWriter.COMPUTE_MAXS);
                reader.accept(new org.objectweb.asm.ClassVisitor(org.objectweb.asm.Opcodes.ASM9, writer) {
                    @Override
                    public org.objectweb.asm.MethodVisitor visitMethod(int access, String method, String desc, String signature, String[] exceptions) {
                        return new org.objectweb.asm.MethodVisitor(org.objectweb.asm.Opcodes.ASM9, super.visitMethod(access, method, desc, signature, exceptions)) {
                            @Override
                            public void visitMethodInsn(int op, String owner, String called, String calledDesc, boolean itf) {
                                super.visitMethodInsn(op, owner, called, calledDesc, itf);
                                if (op == org.objectweb.asm.Opcodes.INVOKESTATIC && owner.equals("java/lang/System") && called.equals("currentTimeMillis")) {
                                    super.visitLdcInsn("run.clock"); // + Long.getLong("run.clock", 0L)
                                    super.visitInsn(org.objectweb.asm.Opcodes.LCONST_0);
                                    super.visitMethodInsn(org.objectweb.asm.Opcodes.INVOKESTATIC, "java/lang/Long", "getLong", "(Ljava/lang/String;J)Ljava/lang/Long;", false);
                                    super.visitMethodInsn(org.objectweb.asm.Opcodes.INVOKEVIRTUAL, "java/lang/Long", "longValue", "()J", false);
                                    super.visitInsn(org.objectweb.asm.Opcodes.LADD);
                                }
                            }
                        };
                    }
                }, 0);
                return writer.toByteArray();
            } catch (Throwable e) {
                return null;
            }
        }
    }

    /** The application class the manifest names (the manifest Robolectric loads, from test_config.properties). */
    static String manifestApplication() throws Exception {
        Element manifest = manifest();
        Element application = (Element) manifest.getElementsByTagName("application").item(0);
        String name = application == null ? "" : application.getAttribute("android:name");
        if (name.isEmpty()) return null;
        return name.startsWith(".") ? manifest.getAttribute("package") + name : name;
    }

    static Element manifest() throws Exception {
        Properties config = new Properties();
        try (InputStream in = RunApp.class.getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(config.getProperty("android_merged_manifest"))).getDocumentElement();
    }

    /** Copies the directory tree from into to (to's files of the same name are replaced). */
    private static void copyTree(java.nio.file.Path from, java.nio.file.Path to) throws Exception {
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(from)) {
            for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files::iterator) {
                java.nio.file.Path target = to.resolve(from.relativize(file).toString());
                if (java.nio.file.Files.isDirectory(file)) java.nio.file.Files.createDirectories(target);
                else java.nio.file.Files.copy(file, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void tv() throws Exception {
        // A TV declares leanback; set before the application starts (it is created lazily, on first use).
        shadowOf(((Context) ActivityThread.currentActivityThread().getSystemContext()).getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_LEANBACK, true);
        // No touchscreen: windows are not in touch mode, so the first focusable view takes the focus, as on a TV.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        run(Intent.CATEGORY_LEANBACK_LAUNCHER);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp-port-xhdpi")
    public void phone() throws Exception {
        run(Intent.CATEGORY_LAUNCHER);
    }

    private static final int REMOTE = 1; // the remote's input device id

    /** The activities, oldest first, each with the request code it was started with (-1: no result wanted). */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The app's services the step `services` runs (started as the system starts them), until they stop. */
    private final List<org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    /** The last activity outside the app started for a result, and the activity that started it. */
    private Intent outside;
    private ActivityController<? extends Activity> outsideCaller;
    private File out;
    private int screens;
    private int toastsShown;

    private void run(String launcherCategory) throws Exception {
        out = new File(System.getProperty("run.out", "target/run"));
        out.mkdirs();
        // The app's data directory; --same-data: a new process on the data the last run left (target/run/data).
        java.nio.file.Path data = RuntimeEnvironment.getTempDirectory().createIfNotExists(manifest().getAttribute("package") + "-dataDir");
        java.nio.file.Path kept = new File(out, "data").toPath();
        if (Boolean.getBoolean("run.sameData") && java.nio.file.Files.isDirectory(kept)) copyTree(kept, data);
        // Frames come only as the clock moves: an endless animation would otherwise keep idle() from ever returning.
        ShadowChoreographer.setPaused(true);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The device's storage: 16 GB, 8 GB of it free (Robolectric's StatFs reports none unless told).
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 4_000_000, 2_000_000, 2_000_000);
        // The device's media decoders (Robolectric's codec list is empty): H.264 video and AAC audio.
        Decoder.install();
        // The app as installed: signed with the release key of the updater's stand-in (stubs/data/update-signer.pem).
        try (InputStream pem = new java.io.FileInputStream("stubs/data/update-signer.pem")) {
            java.security.cert.Certificate cert = java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(pem);
            android.content.pm.SigningInfo signing = org.robolectric.util.ReflectionHelpers.callConstructor(android.content.pm.SigningInfo.class);
            ((org.robolectric.shadows.ShadowSigningInfo) org.robolectric.shadow.api.Shadow.extract(signing))
                    .setSignatures(new android.content.pm.Signature[] {new android.content.pm.Signature(cert.getEncoded())});
            shadowOf(pm).getInternalMutablePackageInfo(pkg).signingInfo = signing;
        }
        // The app has not been allowed to set up a VPN yet: VpnService.prepare gives the system's confirmation
        // dialog (an activity outside the app, answered with the step `result`; OK allows it from then on).
        org.robolectric.shadows.ShadowVpnService.setPrepareResult(new Intent().setComponent(VPN_DIALOG));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(launcherCategory).setPackage(pkg);
        ResolveInfo launcher = pm.resolveActivity(launch, 0);
        if (launcher == null) throw new IllegalStateException("the manifest has no " + launcherCategory + " activity");
        launch.setClassName(pkg, launcher.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(launch, -1);
        shadowOf(Looper.getMainLooper()).idle();
        screen("start");
        // Activities that hand over by themselves (the splash) are followed until the app stays on one for 6 s.
        boolean moved = false;
        while (advanceUntilMoved(6000)) moved = true;
        if (moved) screen("(the app moved on by itself)");

        String file = System.getProperty("run.steps");
        boolean prompt = file == null && System.console() != null;
        BufferedReader steps = new BufferedReader(file == null ? new InputStreamReader(System.in) : new FileReader(file));
        for (String line; (prompt ? prompt() : true) && (line = steps.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] words = line.split("\\s+", 2);
            String arg = words.length > 1 ? words[1] : "";
            switch (words[0]) {
                case "key": {
                    String[] parts = arg.split("\\s+");
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + parts[0]);
                    if (code == KeyEvent.KEYCODE_UNKNOWN) {
                        System.out.println("run: no key " + parts[0]);
                        continue;
                    }
                    int times = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
                    for (int i = 0; i < times; i++) {
                        key(code);
                        advance(300);
                    }
                    break;
                }
                case "text":
                    typeText(arg);
                    break;
                case "keys": // typed on a keyboard: one key press (with shift where needed) a character
                    for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(arg.toCharArray())) {
                        ShadowUiAutomation.injectInputEvent(event);
                        advance(100);
                    }
                    break;
                case "view": // a link opened from outside the app: ACTION_VIEW with the URI, to the activity that takes it
                    start(new Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE)
                            .setPackage(RuntimeEnvironment.getApplication().getPackageName()), -1);
                    break;
                case "click":
                    click(arg);
                    break;
                case "hold": { // a remote's key held down for SECONDS (1 without them): down, its repeats, up
                    String[] parts = arg.split("\\s+");
                    int code = KeyEvent.keyCodeFromString("KEYCODE_" + parts[0]);
                    if (code == KeyEvent.KEYCODE_UNKNOWN) {
                        System.out.println("run: no key " + parts[0]);
                        continue;
                    }
                    hold(code, parts.length > 1 ? (long) (Double.parseDouble(parts[1]) * 1000) : 1000);
                    break;
                }
                case "longpress": // a long press on the node that shows TEXT (as click finds it)
                    longPress(arg);
                    break;
                case "swipe": // a finger drags up over the node that shows TEXT (touch screens)
                    touch(arg, 200);
                    break;
                case "tap": // a finger touches the node that shows TEXT (a touch-only control, which click's semantics can't reach)
                    touch(arg, 0);
                    break;
                case "result": // the activity outside the app that was started for a result ends with it
                    result(arg);
                    break;
                case "wait":
                    advance((long) (Double.parseDouble(arg) * 1000));
                    break;
                case "screen":
                    break;
                case "intent": { // the intent the top activity was started with: its data and extras (e.g. the player's stream)
                    Intent started = top() == null ? null : top().getIntent();
                    StringBuilder extras = new StringBuilder();
                    if (started != null && started.getExtras() != null) {
                        for (String key : new java.util.TreeSet<>(started.getExtras().keySet())) extras.append(' ').append(key).append('=').append(started.getExtras().get(key));
                    }
                    System.out.println("(intent of " + (started == null ? "no activity" : top().getClass().getName() + ": " + started + extras) + ")");
                    break;
                }
                case "broadcast": // the system's broadcast (e.g. android.intent.action.BOOT_COMPLETED) to the app's receivers
                    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(arg).setPackage(pkg));
                    break;
                case "reopen": // the user leaves the app (every activity closes) and starts it again from the launcher
                    while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
                    start(launch, -1);
                    while (advanceUntilMoved(6000)) { } // the splash hands over by itself
                    break;
                case "clock": { // time passes on the device (`clock +12h`; m, s): its wall clock as the app reads it, and its clock
                    Duration by = Duration.parse("PT" + arg.replace("+", "").toUpperCase());
                    System.setProperty("run.clock", String.valueOf(Long.getLong("run.clock", 0L) + by.toMillis()));
                    org.robolectric.shadows.ShadowSystemClock.advanceBy(by);
                    break;
                }
                case "services": // the services the app asked to start are started as the system does; each one running is listed
                    services();
                    break;
                case "allow-installs": // the user allows the app to install apps (the system setting the app opens)
                    shadowOf(pm).setCanRequestPackageInstalls(true);
                    break;
                case "network": { // the device's network goes away (off) or comes back (on), as the connectivity service reports it
                    boolean on = arg.equals("on");
                    android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
                    android.net.Network network = cm.getActiveNetwork();
                    shadowOf(cm).setDefaultNetworkActive(on);
                    if (on) network = cm.getActiveNetwork();
                    for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                        if (on) callback.onAvailable(network);
                        else callback.onLost(network);
                    }
                    break;
                }
                default:
                    System.out.println("run: unknown step: " + line + " (key NAME [n], text STRING, keys STRING, view URI, click TEXT,"
                            + " hold NAME [SECONDS], longpress TEXT, swipe TEXT, tap TEXT, intent, result OK|CANCELED [NAME=VALUE ...], wait SECONDS, screen, reopen,"
                            + " broadcast ACTION, allow-installs, network off|on, clock +12h, services)");
                    continue;
            }
            advance(500);
            screen(line);
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                break;
            }
        }
        while (!stack.isEmpty()) stack.remove(stack.size() - 1).pause().stop().destroy();
        // The app data is left for a next run with --same-data.
        if (java.nio.file.Files.isDirectory(kept)) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(kept)) {
                files.sorted(java.util.Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
        copyTree(data, kept);
    }

    /**
     * Starts each service the app asked to start since the last time (Robolectric only records the request), as the
     * system does: created, then its start command; then lists the running ones, with a media session service's
     * sessions (the title its player shows). A service that stopped itself is destroyed, as the system does.
     */
    @SuppressWarnings("unchecked")
    private void services() throws Exception {
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(started.getComponent().getClassName());
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> running = null;
            for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : services) if (s.get().getClass() == type) running = s;
            if (running == null) services.add(running = org.robolectric.Robolectric.buildService(type, started).create());
            running.withIntent(started).startCommand(0, 1);
            System.out.println("(service started: " + type.getName() + ")");
        }
        advance(500);
        for (org.robolectric.android.controller.ServiceController<? extends android.app.Service> s : new ArrayList<>(services)) {
            android.app.Service service = s.get();
            StringBuilder line = new StringBuilder("(service " + service.getClass().getName());
            if (service instanceof androidx.media3.session.MediaSessionService) {
                for (androidx.media3.session.MediaSession session : ((androidx.media3.session.MediaSessionService) service).getSessions()) {
                    line.append(", media session ").append(session.getId()).append(" playing \"")
                            .append(session.getPlayer().getMediaMetadata().title).append('"');
                }
            }
            if (shadowOf(service).isStoppedBySelf()) {
                line.append(": stopped itself, destroyed");
                s.destroy();
                services.remove(s);
            } else {
                line.append(": running");
            }
            System.out.println(line.append(')'));
        }
        if (services.isEmpty()) System.out.println("(no service running)");
    }

    /**
     * Stands in for the system's download service (Robolectric's DownloadManager records a request and never fetches
     * it): each request is fetched with its headers to its destination on a thread of its own, reporting its progress
     * and outcome as the real one does (running with bytes so far and the total size, then successful or failed); a
     * removed download stops and its file is deleted.
     */
    @org.robolectric.annotation.Implements(android.app.DownloadManager.class)
    public static class FetchingDownloadManager extends org.robolectric.shadows.ShadowDownloadManager {
        private static final java.util.Set<Long> removed = java.util.concurrent.ConcurrentHashMap.newKeySet();

        @org.robolectric.annotation.Implementation
        @Override
        protected long enqueue(android.app.DownloadManager.Request request) {
            long id = super.enqueue(request);
            ShadowRequest shadow = org.robolectric.shadow.api.Shadow.extract(request);
            shadow.setStatus(android.app.DownloadManager.STATUS_PENDING);
            new Thread(() -> fetch(id, shadow), "download-" + id).start();
            return id;
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected int remove(long... ids) {
            for (long id : ids) removed.add(id);
            return super.remove(ids);
        }

        private static void fetch(long id, ShadowRequest request) {
            File file = new File(request.getDestination().getPath());
            request.setStatus(android.app.DownloadManager.STATUS_RUNNING);
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(request.getUri().toString()).openConnection();
                for (android.util.Pair<String, String> header : request.getRequestHeaders()) connection.setRequestProperty(header.first, header.second);
                if (connection.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + connection.getResponseCode());
                request.setTotalSize(connection.getContentLengthLong());
                file.getParentFile().mkdirs();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[65536];
                    for (int n; (n = in.read(buffer)) >= 0 && !removed.contains(id); ) {
                        out.write(buffer, 0, n);
                        request.setBytesSoFar(done += n);
                    }
                }
                if (removed.contains(id)) file.delete();
                else request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
            } catch (Exception e) {
                System.out.println("(the download service failed " + request.getUri() + ": " + e + ")");
                file.delete();
                request.setStatus(android.app.DownloadManager.STATUS_FAILED);
            }
        }
    }

    /**
     * The device's media decoders, listed in its codec list as a device lists them (Robolectric's list is empty, so
     * ExoPlayer found no decoder for any track): H.264 video and AAC audio, what the stand-ins' clips hold (stubs/media:
     * avc1 and mp4a in the MP4, H.264 and ADTS AAC in the TS). Robolectric's MediaCodec hands each queued access unit
     * to its decoder here: the video decoder passes it on as its frame (Robolectric's surfaces show no picture), the
     * audio decoder gives the PCM an AAC frame decodes to (1024 samples a channel), silent, so the audio track plays
     * for as long as the stream says.
     */
    static final class Decoder implements org.robolectric.shadows.ShadowMediaCodec.CodecConfig.Codec {
        private final boolean audio;
        private volatile int channels = 2;

        Decoder(boolean audio) {
            this.audio = audio;
        }

        static void install() {
            android.media.MediaCodecInfo.CodecProfileLevel[] avc = new android.media.MediaCodecInfo.CodecProfileLevel[4];
            int[] profiles = {android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileConstrainedBaseline,
                    android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline,
                    android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileMain, android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileHigh};
            for (int i = 0; i < avc.length; i++) {
                avc[i] = new android.media.MediaCodecInfo.CodecProfileLevel();
                avc[i].profile = profiles[i];
                avc[i].level = android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel52;
            }
            android.media.MediaFormat video = new android.media.MediaFormat();
            video.setString(android.media.MediaFormat.KEY_MIME, "video/avc");
            video.setInteger("max-width", 1920);
            video.setInteger("max-height", 1080);
            add("c2.device.avc.decoder", org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(video).setProfileLevels(avc)
                    .setColorFormats(new int[] {android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}), false);
            android.media.MediaFormat aac = new android.media.MediaFormat();
            aac.setString(android.media.MediaFormat.KEY_MIME, "audio/mp4a-latm");
            add("c2.device.aac.decoder", org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                    .setMediaFormat(aac).setProfileLevels(new android.media.MediaCodecInfo.CodecProfileLevel[0]), true);
        }

        private static void add(String name, org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder capabilities, boolean audio) {
            org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                    .setName(name).setIsSoftwareOnly(true).setCapabilities(capabilities.build()).build());
            org.robolectric.shadows.ShadowMediaCodec.addDecoder(name,
                    new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(1 << 20, 1 << 20, new Decoder(audio)));
        }

        @Override
        public void onConfigured(android.media.MediaFormat format, android.view.Surface surface, android.media.MediaCrypto crypto, int flags) {
            if (audio && format.containsKey(android.media.MediaFormat.KEY_CHANNEL_COUNT)) channels = format.getInteger(android.media.MediaFormat.KEY_CHANNEL_COUNT);
        }

        @Override
        public void process(java.nio.ByteBuffer in, java.nio.ByteBuffer out) {
            if (!audio) {
                out.put(in);
            } else if (in.hasRemaining()) {
                in.position(in.limit());
                out.put(new byte[1024 * channels * 2]);
            }
        }
    }

    /**
     * A started codec in asynchronous mode offers all its input buffers at once, as a device's does (Robolectric's
     * offered one, and the next only when its output was released: one access unit a round trip of the player's
     * loop, so its audio ran dry every few frames).
     */
    @org.robolectric.annotation.Implements(android.media.MediaCodec.class)
    public static class DeviceCodec extends org.robolectric.shadows.ShadowMediaCodec {
        @org.robolectric.annotation.Implementation
        @Override
        protected void native_start() {
            super.native_start();
            if (!(Boolean) org.robolectric.util.ReflectionHelpers.getField(this, "isAsync")) return;
            java.util.concurrent.BlockingQueue<Integer> waiting = org.robolectric.util.ReflectionHelpers.getField(this, "inputBuffersPendingDequeue");
            for (Integer index; (index = waiting.poll()) != null; ) {
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(org.robolectric.shadows.ShadowMediaCodec.class, this,
                        "makeInputBufferAvailable", org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, index));
            }
        }
    }

    /**
     * The device's audio output plays in real time: from a track's play() on, what the app wrote is played at the
     * track's sample rate (paused, it waits), and its playback head is where that has come to (Robolectric counted
     * every frame as played when it was written, so a player's audio clock ran ahead to the end of what it had loaded).
     */
    @org.robolectric.annotation.Implements(android.media.AudioTrack.class)
    public static class AudioOutput extends org.robolectric.shadows.ShadowAudioTrack {
        @org.robolectric.annotation.RealObject private android.media.AudioTrack track;
        private boolean started;
        private double played;
        private long at;

        @org.robolectric.annotation.Implementation
        @Override
        protected void play() {
            super.play();
            started = true;
            at = System.nanoTime();
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected void flush() {
            super.flush();
            played = 0;
        }

        @org.robolectric.annotation.Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            int written = super.getPlaybackHeadPosition();
            long now = System.nanoTime();
            if (started && track.getPlayState() != android.media.AudioTrack.PLAYSTATE_PAUSED) {
                played = Math.min(written, played + (now - at) / 1e9 * track.getSampleRate());
            }
            at = now;
            return (int) played;
        }
    }

    /**
     * Stands in for the system's reading of an APK archive, which Robolectric's package manager doesn't do: the
     * archive's v1 (JAR) signature is verified entry by entry and its signers are reported (the app reads no more).
     */
    @org.robolectric.annotation.Implements(value = android.app.ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class ArchiveReader extends org.robolectric.shadows.ShadowApplicationPackageManager {
        @org.robolectric.annotation.Implementation
        @Override
        protected android.content.pm.PackageInfo getPackageArchiveInfo(String path, int flags) {
            android.content.pm.PackageInfo known = getShadowPackageArchiveInfo(path, flags); // one a test registered
            if (known != null) return known;
            java.security.cert.Certificate[] signers = null;
            try (java.util.jar.JarFile jar = new java.util.jar.JarFile(path, true)) {
                for (java.util.jar.JarEntry entry : java.util.Collections.list(jar.entries())) {
                    if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) continue;
                    try (InputStream in = jar.getInputStream(entry)) {
                        in.readAllBytes(); // reading checks the entry against its signed digest
                    }
                    java.security.cert.Certificate[] certs = entry.getCertificates();
                    if (certs == null || signers != null && !java.util.Arrays.equals(certs, signers)) return null;
                    signers = certs;
                }
                if (jar.getJarEntry("AndroidManifest.xml") == null || signers == null) return null;
                android.content.pm.Signature[] signatures = new android.content.pm.Signature[signers.length];
                for (int i = 0; i < signers.length; i++) signatures[i] = new android.content.pm.Signature(signers[i].getEncoded());
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.signingInfo = org.robolectric.util.ReflectionHelpers.callConstructor(android.content.pm.SigningInfo.class);
                ((org.robolectric.shadows.ShadowSigningInfo) org.robolectric.shadow.api.Shadow.extract(info.signingInfo)).setSignatures(signatures);
                return info;
            } catch (Exception e) { // not a zip, or a broken signature
                System.out.println("(the package manager cannot read " + path + ": " + e + ")");
                return null;
            }
        }
    }

    /**
     * The app's default process is named after its package, as Android's package manager names it when the manifest
     * names none (Robolectric leaves ApplicationInfo.processName null, so WorkManager took the app for a secondary
     * process and never ran its work).
     */
    @org.robolectric.annotation.Implements(value = android.app.LoadedApk.class, isInAndroidSdk = false)
    public static class DefaultProcess extends org.robolectric.shadows.ShadowLoadedApk {
        @org.robolectric.annotation.RealObject private android.app.LoadedApk real;

        @org.robolectric.annotation.Implementation
        protected android.content.pm.ApplicationInfo getApplicationInfo() {
            android.content.pm.ApplicationInfo info = org.robolectric.util.reflector.Reflector.reflector(LoadedApkInfo.class, real).getApplicationInfo();
            if (info != null && info.processName == null) info.processName = info.packageName;
            return info;
        }

        @org.robolectric.util.reflector.ForType(android.app.LoadedApk.class)
        public interface LoadedApkInfo {
            @org.robolectric.util.reflector.Direct
            android.content.pm.ApplicationInfo getApplicationInfo();
        }
    }

    private static boolean prompt() {
        System.out.print("step> ");
        System.out.flush();
        return true;
    }

    // ---- activities

    private Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The system's VPN confirmation dialog (VpnConfig.getIntentForConfirmation). */
    private static final ComponentName VPN_DIALOG = new ComponentName("com.android.vpndialogs", "com.android.vpndialogs.ConfirmDialog");

    private void start(Intent intent, int requestCode) throws Exception {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null || intent.getComponent().getPackageName().equals(VPN_DIALOG.getPackageName())) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (info == null || !info.activityInfo.packageName.equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("(an activity outside the app was started: " + intent
                        + (intent.getExtras() == null ? "" : " " + intent.getExtras()) + ")");
                if (requestCode >= 0) { // it answers with the step `result`
                    outside = intent;
                    outsideCaller = stack.get(stack.size() - 1);
                }
                return;
            }
            name = info.activityInfo.name;
        }
        // singleTop (on top) and singleTask activities get the intent in onNewIntent; singleTask ends those above it.
        int mode = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), name), 0).launchMode;
        for (int i = stack.size() - 1; i >= 0; i--) {
            boolean reuse = mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                    || mode == ActivityInfo.LAUNCH_SINGLE_TOP && i == stack.size() - 1;
            if (reuse && stack.get(i).get().getClass().getName().equals(name)) {
                for (int j = stack.size() - 1; j > i; j--) stack.get(j).get().finish();
                stack.get(i).newIntent(intent);
                return;
            }
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(name, false, RunApp.class.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("the activity " + name + " is not in the build (see excluded-sources.txt)");
        }
        Activity below = top();
        if (below != null) stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(type, intent).setup());
        intents.add(intent);
        requestCodes.add(requestCode);
        if (below != null && !below.isFinishing()) stack.get(stack.size() - 2).stop();
    }

    /**
     * The activity outside the app that was started for a result ends with it: `result OK|CANCELED [NAME=VALUE ...]`,
     * the extras typed as written (123 an int, 123L a long, true/false a boolean, anything else a string). The app's
     * activity it covered comes back as Android brings it back: stopped, restarted, given the result, resumed.
     */
    private void result(String arg) throws Exception {
        if (outside == null || !stack.contains(outsideCaller)) {
            System.out.println("(no activity outside the app is waiting to give a result)");
            return;
        }
        String[] words = arg.trim().split("\\s+");
        int code = words[0].equalsIgnoreCase("OK") ? Activity.RESULT_OK
                : words[0].equalsIgnoreCase("CANCELED") ? Activity.RESULT_CANCELED : Integer.parseInt(words[0]);
        Intent data = new Intent();
        for (int i = 1; i < words.length; i++) {
            String name = words[i].substring(0, words[i].indexOf('='));
            String value = words[i].substring(name.length() + 1);
            if (name.equals("data")) data.setData(Uri.parse(value)); // the result's URI (a picked document)
            else if (value.matches("-?\\d+")) data.putExtra(name, Integer.parseInt(value));
            else if (value.matches("-?\\d+L")) data.putExtra(name, Long.parseLong(value.substring(0, value.length() - 1)));
            else if (value.equals("true") || value.equals("false")) data.putExtra(name, Boolean.parseBoolean(value));
            else data.putExtra(name, value);
        }
        Intent request = outside;
        ActivityController<? extends Activity> caller = outsideCaller;
        if (code == Activity.RESULT_OK && VPN_DIALOG.equals(request.getComponent())) {
            org.robolectric.shadows.ShadowVpnService.setPrepareResult(null); // the user allowed the app's VPN
        }
        outside = null;
        outsideCaller = null;
        boolean onTop = caller == stack.get(stack.size() - 1);
        if (onTop) caller.pause().stop().restart();
        shadowOf(caller.get()).receiveResult(request, code, data);
        if (onTop) caller.resume().windowFocusChanged(true);
    }

    /** Starts the activities the app asked for, then ends the ones that finished (their results go to the caller). */
    private void follow() throws Exception {
        for (boolean changed = true; changed; ) {
            changed = false;
            Activity top = top();
            ShadowActivity.IntentForResult next = top == null ? null : shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                boolean wasTop = i == stack.size() - 1;
                ActivityController<? extends Activity> ended = stack.remove(i);
                Intent intent = intents.remove(i);
                int requestCode = requestCodes.remove(i);
                if (wasTop) ended.pause();
                ended.stop().destroy();
                if (i > 0 && requestCode >= 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume().windowFocusChanged(true);
                changed = true;
            }
        }
    }

    /** Runs the main looper for ms of device time, in real time, so that background threads keep up. */
    private void advance(long ms) throws Exception {
        for (long t = 0; t < ms; t += 100) {
            long begin = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
            Thread.sleep(Math.max(0, 100 - (System.currentTimeMillis() - begin)));
        }
    }

    private boolean advanceUntilMoved(long ms) throws Exception {
        Activity before = top();
        for (long t = 0; t < ms && top() == before; t += 100) advance(100);
        return top() != before && top() != null;
    }

    // ---- input

    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root != null && root.isShown()) roots.add(root);
        }
        return roots;
    }

    /** A press of a remote's key (a d-pad and keyboard device), down then up, into the focused window. */
    private static void key(int code) {
        long now = SystemClock.uptimeMillis();
        int source = InputDevice.SOURCE_DPAD | InputDevice.SOURCE_KEYBOARD;
        // The remote: a d-pad with keys, not an alphabetic keyboard (Compose text fields then let it move the focus).
        InputDevice remote = InputDeviceBuilder.newBuilder().setId(REMOTE).setName("remote").setSources(source)
                .setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC).build();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(now, now, action, code, 0, 0, REMOTE, 0, 0, source);
            shadowOf(event).setDevice(remote);
            ShadowUiAutomation.injectInputEvent(event);
        }
    }

    /**
     * A remote's key held down for ms: the down, then (after the key-repeat timeout) a repeat every 100 ms, the
     * first one flagged as a long press as the input dispatcher flags it, then the up.
     */
    private void hold(int code, long ms) throws Exception {
        long down = SystemClock.uptimeMillis();
        int source = InputDevice.SOURCE_DPAD | InputDevice.SOURCE_KEYBOARD;
        InputDevice remote = InputDeviceBuilder.newBuilder().setId(REMOTE).setName("remote").setSources(source)
                .setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC).build();
        int repeat = 0;
        for (long t = 0; ; t += 100) {
            boolean up = t >= ms;
            int action = up ? KeyEvent.ACTION_UP : KeyEvent.ACTION_DOWN;
            if (up || repeat == 0 || t >= android.view.ViewConfiguration.getKeyRepeatTimeout()) {
                int flags = !up && repeat == 1 ? KeyEvent.FLAG_LONG_PRESS : 0;
                KeyEvent event = new KeyEvent(down, SystemClock.uptimeMillis(), action, code, up ? 0 : repeat++, 0, REMOTE, 0, flags, source);
                shadowOf(event).setDevice(remote);
                ShadowUiAutomation.injectInputEvent(event);
            }
            if (up) return;
            advance(100);
        }
    }

    /** Types into the focused field as the on-screen keyboard does: through its input connection. */
    private static void typeText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View focused = roots.get(i).findFocus();
            InputConnection connection = focused == null ? null : focused.onCreateInputConnection(new EditorInfo());
            if (connection != null) {
                connection.commitText(text, 1);
                return;
            }
        }
        System.out.println("(no text field has the focus)");
    }

    /** Clicks the node that shows the text or content description: exact match first, then containing it. */
    @SuppressWarnings("unchecked")
    private static void click(String text) {
        for (boolean exact : new boolean[] {true, false}) {
            List<Object> found = new ArrayList<>();
            List<View> roots = windows();
            for (int i = roots.size() - 1; i >= 0; i--) find(roots.get(i), text, exact, found);
            if (found.isEmpty()) continue;
            for (Object hit : found) { // the first match that takes a click (a tap focuses a text field first)
                if (hit instanceof View) {
                    for (View v = (View) hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                        if (v.isClickable()) {
                            if (v instanceof TextView && ((TextView) v).onCheckIsTextEditor()) v.requestFocus();
                            v.performClick();
                            return;
                        }
                    }
                } else {
                    for (SemanticsNode n = (SemanticsNode) hit; n != null; n = n.getParent()) {
                        if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                            AccessibilityAction<Function0<Boolean>> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                            action.getAction().invoke();
                            return;
                        }
                    }
                }
            }
            if (exact) continue; // then the nodes that contain the text (a field's hint among them)
            System.out.println("(\"" + text + "\" is shown but nothing there takes a click)");
            return;
        }
        System.out.println("(nothing shows \"" + text + "\")");
    }

    /** Long-presses the node that shows the text or content description, as click finds it. */
    @SuppressWarnings("unchecked")
    private static void longPress(String text) {
        for (boolean exact : new boolean[] {true, false}) {
            List<Object> found = new ArrayList<>();
            List<View> roots = windows();
            for (int i = roots.size() - 1; i >= 0; i--) find(roots.get(i), text, exact, found);
            for (Object hit : found) { // the first match that takes a long press
                if (hit instanceof View) {
                    for (View v = (View) hit; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                        if (v.isLongClickable()) {
                            v.performLongClick();
                            return;
                        }
                    }
                } else {
                    for (SemanticsNode n = (SemanticsNode) hit; n != null; n = n.getParent()) {
                        if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnLongClick())) {
                            AccessibilityAction<Function0<Boolean>> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnLongClick());
                            action.getAction().invoke();
                            return;
                        }
                    }
                }
            }
            if (!found.isEmpty() && !exact) {
                System.out.println("(\"" + text + "\" is shown but nothing there takes a long press)");
                return;
            }
        }
        System.out.println("(nothing shows \"" + text + "\" that takes a long press)");
    }

    /** A finger goes down on the middle of the node that shows the text and moves [up] px up (0: a tap) before lifting. */
    private void touch(String text, int up) throws Exception {
        List<View> composeViews = new ArrayList<>();
        for (View root : windows()) collectCompose(root, composeViews);
        for (int i = composeViews.size() - 1; i >= 0; i--) {
            View view = composeViews.get(i);
            List<Object> found = new ArrayList<>();
            findNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, false, found);
            if (found.isEmpty()) continue;
            androidx.compose.ui.geometry.Rect bounds = ((SemanticsNode) found.get(0)).getBoundsInWindow();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = (bounds.getLeft() + bounds.getRight()) / 2 - at[0], y = (bounds.getTop() + bounds.getBottom()) / 2 - at[1];
            long down = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            advance(50); // a finger rests a moment, as a real tap does
            for (int step = 1; step <= 10 && up > 0; step++) {
                advance(16);
                view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                        android.view.MotionEvent.ACTION_MOVE, x, y - step * up / 10f, 0));
            }
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_UP, x, y - up, 0));
            return;
        }
        System.out.println("(nothing shows \"" + text + "\" to touch)");
    }

    private static void collectCompose(View view, List<View> out) {
        if (!view.isShown()) return;
        if (view instanceof ViewRootForTest) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectCompose(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void find(View view, String text, boolean exact, List<Object> found) {
        if (!view.isShown()) return;
        if (view instanceof ViewRootForTest) {
            findNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, exact, found);
        } else if (matches(label(view), text, exact)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), text, exact, found);
        }
    }

    private static void findNode(SemanticsNode node, String text, boolean exact, List<Object> found) {
        SemanticsConfiguration config = node.getConfig();
        if (matches(label(config), text, exact) || config.contains(SemanticsProperties.INSTANCE.getToggleableState())
                && text.equals("[" + config.get(SemanticsProperties.INSTANCE.getToggleableState()).name().toLowerCase() + "]")) found.add(node);
        for (SemanticsNode child : node.getChildren()) findNode(child, text, exact, found);
    }

    private static boolean matches(String label, String text, boolean exact) {
        if (label.isEmpty()) return false;
        for (String part : label.split(" \\| ")) {
            part = part.replaceAll("^[\\[(](.*)[\\])]$", "$1"); // a field's text or a content description
            if (exact ? part.equals(text) : part.toLowerCase().contains(text.toLowerCase())) return true;
        }
        return false;
    }

    // ---- screen

    private void screen(String step) throws Exception {
        String name = String.format("%02d", screens++);
        Activity top = top();
        System.out.println("== " + name + " " + step + " -- " + (top == null ? "no activity" : top.getClass().getName()));
        DisplayMetrics display = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap shot = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        for (View root : windows()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            System.out.println("window " + params.getTitle());
            if (!print(root, "  ")) System.out.println("   (no text)");
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect(); // where the window manager puts the window (a dialog: centred)
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, shot.getWidth(), shot.getHeight()),
                    params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            try {
                canvas.drawBitmap(draw(root), 0, 0, null);
            } catch (RuntimeException e) {
                System.out.println("   (the picture of this window could not be drawn: " + e + ")");
            }
            canvas.restore();
        }
        if (ShadowToast.shownToastCount() > toastsShown) { // the system's toast window (Robolectric records toasts)
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        }
        File png = new File(out, name + ".png");
        try (OutputStream stream = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("(" + png + ")");
        System.out.flush();
    }

    /**
     * The window's picture as a device draws it: its views' display lists rendered by the hardware renderer
     * (Robolectric's native graphics, as its PixelCopy and UiAutomation screenshots do), so RenderNode effects such
     * as haze's RenderEffect blur are drawn; on a software canvas haze would fall back to RenderScript, which has no
     * surface here. A view that has no display list is drawn on a software canvas.
     */
    private static Bitmap draw(View root) {
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // not laid out yet
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        try {
            Class<?> screenshot = Class.forName("org.robolectric.shadows.HardwareRenderingScreenshot");
            java.lang.reflect.Method can = screenshot.getDeclaredMethod("canTakeScreenshot", View.class);
            java.lang.reflect.Method take = screenshot.getDeclaredMethod("takeScreenshot", View.class, Bitmap.class);
            can.setAccessible(true);
            take.setAccessible(true);
            if ((Boolean) can.invoke(null, root)) {
                take.invoke(null, root, picture);
                return picture;
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        root.draw(new Canvas(picture));
        return picture;
    }

    /** Prints what the view and those inside it show; false when there was nothing. */
    private static boolean print(View view, String indent) {
        if (!view.isShown()) return false;
        boolean printed = false;
        if (view instanceof ViewRootForTest) {
            printed = print(((ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode(), indent);
        } else {
            String label = label(view);
            if (!label.isEmpty() || view.isFocused()) {
                System.out.println((view.isFocused() ? ">" : " ") + indent + (label.isEmpty() ? "(focused)" : label));
                indent += "  ";
                printed = true;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printed |= print(group.getChildAt(i), indent);
        }
        return printed;
    }

    private static boolean print(SemanticsNode node, String indent) {
        SemanticsConfiguration config = node.getConfig();
        boolean focused = Boolean.TRUE.equals(config.getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null));
        String label = label(config);
        String state = "";
        if (config.contains(SemanticsProperties.INSTANCE.getSelected())) {
            state += config.get(SemanticsProperties.INSTANCE.getSelected()) ? " [selected]" : "";
        }
        if (config.contains(SemanticsProperties.INSTANCE.getToggleableState())) {
            state += " [" + config.get(SemanticsProperties.INSTANCE.getToggleableState()).name().toLowerCase() + "]";
        }
        if (config.contains(SemanticsProperties.INSTANCE.getDisabled())) state += " [disabled]";
        boolean toggle = config.contains(SemanticsProperties.INSTANCE.getToggleableState());
        boolean printed = !label.isEmpty() || focused || toggle;
        if (printed) {
            System.out.println((focused ? ">" : " ") + indent + (label.isEmpty() ? focused ? "(focused)" : "(toggle)" : label) + state);
            indent += "  ";
        }
        for (SemanticsNode child : node.getChildren()) printed |= print(child, indent);
        return printed;
    }

    /** What a plain view shows: its text (a field's as [text]) and content description. */
    private static String label(View view) {
        List<String> parts = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            parts.add(((TextView) view).isTextSelectable() || view.onCheckIsTextEditor() ? "[" + text + "]" : text);
        }
        else if (view.onCheckIsTextEditor() && ((TextView) view).getHint() != null) parts.add("[hint: " + ((TextView) view).getHint() + "]");
        if (view.getContentDescription() != null) parts.add("(" + view.getContentDescription() + ")");
        if (view instanceof androidx.media3.ui.PlayerView && ((androidx.media3.ui.PlayerView) view).getPlayer() != null) {
            androidx.media3.common.Player player = ((androidx.media3.ui.PlayerView) view).getPlayer(); // a video: where it is
            long duration = player.getDuration();
            if (player.isCurrentMediaItemLive()) { // a live stream's window moves on: where it plays in the stream loaded
                androidx.media3.common.Timeline.Window window = player.getCurrentTimeline()
                        .getWindow(player.getCurrentMediaItemIndex(), new androidx.media3.common.Timeline.Window());
                parts.add(String.format("[video %s %.1f s, live]", player.isPlaying() ? "playing" : "not playing",
                        (window.getPositionInFirstPeriodMs() + player.getCurrentPosition()) / 1000.0));
            } else {
                parts.add(String.format("[video %s %.1f s of %s]", player.isPlaying() ? "playing" : "not playing",
                        player.getCurrentPosition() / 1000.0, duration < 0 ? "?" : String.format("%.1f s", duration / 1000.0)));
            }
        }
        return String.join(" | ", parts);
    }

    /** What a Compose node shows: its texts, a field's text as [text], and content descriptions as (…). */
    private static String label(SemanticsConfiguration config) {
        List<String> parts = new ArrayList<>();
        List<AnnotatedString> texts = config.getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) for (AnnotatedString text : texts) parts.add(text.getText());
        AnnotatedString edit = config.getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edit != null) parts.add("[" + edit.getText() + "]");
        List<String> descriptions = config.getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        if (descriptions != null) for (String d : descriptions) parts.add("(" + d + ")");
        return String.join(" | ", parts);
    }
}
