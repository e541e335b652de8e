package com.welravel.pixdaddy.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvoro.library_scanner.ImageScannerActivity;
import com.welravel.netutil.interceptor.RequestHeaderInterceptor;
import com.welravel.pixdaddy.base.contract.ParamsBean;
import com.welravel.pixdaddy.game.ui.page.CropActivity;
import com.welravel.pixdaddy.game.ui.widget.crop.CropAreaView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.KvStore;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.StandInServer;
import type.PostType;

/** The game flow through the app, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start(0);
        System.setProperty("base_url", server.baseUrl());
    }

    // ---- issue 8

    @Test
    public void scannerShowsTheLicenceRefusal() {
        Activity scanner = Robolectric.buildActivity(ImageScannerActivity.class, paramsIntent(ImageScannerActivity.class, new ParamsBean())).setup().get();
        String shown = ((TextView) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.startsWith("AppKEY错误"));
        assertTrue(shown, shown.contains("Pkg:" + scanner.getPackageName()));
    }

    @Test
    public void cropSavesTheChosenRectangleAndGoesToMaterialSet() throws Exception {
        ParamsBean params = new ParamsBean();
        params.setPhotoPath(photo(800, 600));
        params.setGameType("niao");
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, paramsIntent(CropActivity.class, params)).setup().visible().get();
        CropAreaView area = crop.findViewById(R.id.crop_view_area_cav);
        layout(crop);
        android.graphics.RectF before = new android.graphics.RectF(area.getCropRect());
        // drag the top-left corner inwards by a quarter of the frame
        float dx = before.width() / 4, dy = before.height() / 4;
        touch(area, MotionEvent.ACTION_DOWN, before.left, before.top);
        touch(area, MotionEvent.ACTION_MOVE, before.left + dx, before.top + dy);
        touch(area, MotionEvent.ACTION_UP, before.left + dx, before.top + dy);
        crop.findViewById(R.id.tv_next).performClick();
        Intent next = waitForStarted();
        assertEquals("com.welravel.pixdaddy.game.ui.page.MaterialSetActivity", next.getComponent().getClassName());
        String cropPath = ((ParamsBean) next.getSerializableExtra("key_param_bean")).getPhotoPath();
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropPath, o);
        assertTrue(new File(cropPath).getName().startsWith("_clip_"));
        assertEquals(0.75 * 800 * before.width() / area.getWidth(), o.outWidth, 8);
    }

    // ---- helpers

    static Intent paramsIntent(Class<?> activity, ParamsBean params) {
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("key_param_bean", params);
    }

    /** A PNG photo of w x h made on disk. */
    static String photo(int w, int h) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "photo_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Runs the main looper until the condition holds (network replies and worker threads arrive meanwhile). */
    static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent waitForStarted() {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        idleUntil("an activity to start", () -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }
}
