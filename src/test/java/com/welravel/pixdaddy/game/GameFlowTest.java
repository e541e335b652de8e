/*
 * Drives the app's game screens end to end under Robolectric, against the server that
 * AppTestSupport provides on loopback. Each test builds one activity with a ParamsBean under
 * "key_param_bean", then feeds it taps, touches or camera frames. It pumps the main looper through
 * idleUntil or waitForStarted while network replies and worker threads arrive, and checks the next
 * started activity, the result handed back, toasts, dialogs, or what the server now holds through
 * get(). login() must run before get(), because get() sends the static token that the latest login
 * stored. MediaStoreFake supplies the device's photos to the picking screens.
 */
package com.welravel.pixdaddy.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvoro.library_scanner.ImageScannerActivity;
import com.welravel.pixdaddy.AppTestSupport;
import com.welravel.pixdaddy.base.contract.ParamsBean;
import com.welravel.pixdaddy.game.ui.dialog.MaterialSetDialog;
import com.welravel.pixdaddy.game.ui.page.CheckPictureActivity;
import com.welravel.pixdaddy.game.ui.page.CropActivity;
import com.welravel.pixdaddy.game.ui.page.MaterialSetActivity;
import com.welravel.pixdaddy.game.ui.page.PhotoComposeActivity;
import com.welravel.pixdaddy.game.ui.page.ShotGameMaterialActivity;
import com.welravel.pixdaddy.game.ui.page.WebGameActivity;
import com.welravel.pixdaddy.game.ui.widget.ElementsView;
import com.welravel.pixdaddy.game.ui.page.PickMaterialActivity;
import com.welravel.pixdaddy.game.ui.page.PickPhotoActivity;
import com.welravel.pixdaddy.game.ui.page.TakePhotoActivity;
import com.welravel.pixdaddy.game.ui.widget.CameraPreview;
import com.welravel.pixdaddy.game.ui.widget.crop.CropAreaView;
import com.welravel.pixdaddy.sign.utils.LoginManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.welravel.pixdaddy.AppTestSupport;

import app.camera.CameraHolder;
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
    /**
     * Shared by every test in the class and set once in startServer; tests read its base URL and
     * its recorded events.
     */
    private static StandInServer server;
    /**
     * Token of the most recent login(). get() sends it, so a test that never logs in sends
     * whatever an earlier test left here, or no header while it is still null.
     */
    private static String token;
    /**
     * Counts logins across the whole class so each login() gets a phone number not used before in
     * this run.
     */
    private static int users;

    @BeforeClass
    public static void startServer() {
        server = AppTestSupport.server();
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts from a fresh app state, so stored keys and the login from an earlier
        // test do not carry over.
        AppTestSupport.freshApp();
    }

    @After
    public void finishRequests() {
        // Runs after each test so requests a test left in flight do not spill into the next one.
        AppTestSupport.finishRequests();
    }

    // ---- picking, taking and cropping a photo

    @Test
    public void scannerShowsTheLicenceRefusal() {
        // An empty ParamsBean is enough here. The test checks only the text view the scanner puts
        // first in its content view.
        Activity scanner = Robolectric.buildActivity(ImageScannerActivity.class, paramsIntent(ImageScannerActivity.class, new ParamsBean())).setup().get();
        // Assumes the content view's first child is a TextView; anything else fails with a
        // ClassCastException rather than a failed assertion.
        String shown = ((TextView) ((android.view.ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.startsWith("AppKEY错误"));
        // The message has to name this app's own package after "Pkg:".
        assertTrue(shown, shown.contains("Pkg:" + scanner.getPackageName()));
    }

    @Test
    public void cropSavesTheChosenRectangleAndGoesToMaterialSet() throws Exception {
        ParamsBean params = new ParamsBean();
        params.setPhotoPath(photo(800, 600));
        params.setGameType("niao");
        // visible() attaches the window, so the crop view can be measured by the layout call
        // below.
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, paramsIntent(CropActivity.class, params)).setup().visible().get();
        CropAreaView area = crop.findViewById(R.id.crop_view_area_cav);
        // Lays the crop area out at 1080x1920, so getCropRect and getWidth hold real sizes before
        // the drag.
        layout(crop);
        // A copy of the crop rectangle, so the later drag cannot change the values the assertions
        // use.
        android.graphics.RectF before = new android.graphics.RectF(area.getCropRect());
        // drag the top-left corner inwards by a quarter of the frame
        float dx = before.width() / 4, dy = before.height() / 4;
        // DOWN on the corner, MOVE by a quarter inwards, then UP. Skipping the MOVE would leave
        // the rectangle as it was.
        touch(area, MotionEvent.ACTION_DOWN, before.left, before.top);
        touch(area, MotionEvent.ACTION_MOVE, before.left + dx, before.top + dy);
        touch(area, MotionEvent.ACTION_UP, before.left + dx, before.top + dy);
        // Tapping next writes the clipped file and starts the material set; waitForStarted polls
        // until that intent appears.
        crop.findViewById(R.id.tv_next).performClick();
        Intent next = waitForStarted();
        assertEquals("com.welravel.pixdaddy.game.ui.page.MaterialSetActivity", next.getComponent().getClassName());
        // The clipped file's path comes back in the forwarded ParamsBean, not in the original one.
        String cropPath = ((ParamsBean) next.getSerializableExtra("key_param_bean")).getPhotoPath();
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Reads only the bounds, which is enough to check the size without decoding the pixels.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropPath, o);
        assertTrue(new File(cropPath).getName().startsWith("_clip_"));
        // Dragging a quarter inwards leaves 0.75 of the rectangle's width, scaled to the 800-pixel
        // photo by the ratio of rectangle width to view width. If the rectangle spans the whole
        // view, that is 0.75 × 800 = 600 pixels, with 8 pixels of slack for rounding.
        assertEquals(0.75 * 800 * before.width() / area.getWidth(), o.outWidth, 8);
    }


    @Test
    public void pickMaterialListsDevicePhotosAndServerMaterialsThenCrops() throws Exception {
        // The material tabs ask the server for a user's elements, so this needs a signed-in user.
        login();
        // The photo added first ends up last in the store's newest-first order.
        String first = MediaStoreFake.addPhoto(photo(640, 480));
        MediaStoreFake.addPhoto(photo(480, 640));
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ParamsBean params = new ParamsBean();
        params.setGameType("niao");
        params.setUseCamera(true);
        Activity pick = Robolectric.buildActivity(PickMaterialActivity.class, paramsIntent(PickMaterialActivity.class, params)).setup().visible().get();
        // photos tab: the capture tile, then the device's photos, newest first
        idleUntil("the device's photos", () -> itemCount(pick, R.id.pick_photo_recycler) == 3);
        // element library tab "fight": the server's public materials of that kind
        ViewPager pager = pick.findViewById(R.id.material_pager);
        // Page 1 of the pager is the element library.
        pager.setCurrentItem(1);
        // it opens on "mine": a new user has no elements yet
        idleUntil("the empty element list", () -> pick.findViewById(R.id.no_material_view) != null
                && pick.findViewById(R.id.no_material_view).getVisibility() == View.VISIBLE);
        // Switching to the fight tab loads that kind's public materials from the server.
        pick.findViewById(R.id.tv_fight).performClick();
        // Four items, the count the server's seed gives that tab.
        idleUntil("the server's materials", () -> itemCount(pick, R.id.material_image_recycler) == 4);
        pager.setCurrentItem(0);
        RecyclerView photos = pick.findViewById(R.id.pick_photo_recycler);
        // Position 2 is after the capture tile and the newer photo, so it is the photo added
        // first, which the assertion below expects as the crop's input.
        photos.findViewHolderForAdapterPosition(2).itemView.performClick();
        pick.findViewById(R.id.tv_next_step).performClick();
        Intent crop = waitForStarted();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(first, ((ParamsBean) crop.getSerializableExtra("key_param_bean")).getPhotoPath());
    }

    @Test
    public void anElementTabShowsEachMaterialOnceOnReturn() throws Exception {
        login();
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ParamsBean params = new ParamsBean();
        params.setGameType("niao");
        // Without setUseCamera(true), unlike the test above.
        Activity pick = Robolectric.buildActivity(PickMaterialActivity.class, paramsIntent(PickMaterialActivity.class, params)).setup().visible().get();
        ((ViewPager) pick.findViewById(R.id.material_pager)).setCurrentItem(1);
        idleUntil("the empty element list", () -> pick.findViewById(R.id.no_material_view) != null
                && pick.findViewById(R.id.no_material_view).getVisibility() == View.VISIBLE);
        // Festival, fight, then festival again, so a later reply for an earlier tab would have to
        // be merged into a list already on show.
        for (int tab : new int[]{R.id.tv_festival, R.id.tv_fight, R.id.tv_festival}) {
            // Keeps the recycler as it was before the click. The wait below needs a different
            // instance, so it cannot pass on the old tab's list.
            View shown = pick.findViewById(R.id.material_image_recycler);
            pick.findViewById(tab).performClick();
            idleUntil("the tab's four materials", () -> pick.findViewById(R.id.material_image_recycler) != shown
                    && itemCount(pick, R.id.material_image_recycler) == 4);
        }
        long end = System.currentTimeMillis() + 2000;
        // Waits two seconds of wall time so late replies from the earlier tab clicks can land
        // before the count is checked.
        idleUntil("any later reply", () -> System.currentTimeMillis() > end);
        // Still four after the late replies, so no material was added twice.
        assertEquals(4, itemCount(pick, R.id.material_image_recycler));
    }

    @Test
    public void takePhotoShootsTheCameraFrameAndCropsItForTheAvatar() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ParamsBean params = new ParamsBean();
        // The user camera type; the assertions expect a portrait crop input, as the method name
        // says for the avatar.
        params.setCameraType(PostType.USER);
        Activity take = Robolectric.buildActivity(TakePhotoActivity.class, paramsIntent(TakePhotoActivity.class, params)).setup().visible().get();
        CameraPreview preview = take.findViewById(R.id.cameraPreview);
        // The preview shows only after the permissions are checked, so this waits on the looper
        // for it.
        idleUntil("the camera preview", () -> preview.getVisibility() == View.VISIBLE);
        // Robolectric does not create the surface itself, so each registered callback is told by
        // hand. The loop runs over a copy, so a callback that adds or removes callbacks cannot
        // break it.
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Read after surfaceCreated, because the camera is opened and set up there.
        Camera.Size size = CameraHolder.getCamera().getParameters().getPreviewSize();
        // The shutter view is found by its resource name at run time instead of through a
        // generated field.
        take.findViewById(take.getResources().getIdentifier("iv_take_photo", "id", take.getPackageName())).performClick();
        // One preview frame sized for YUV 4:2:0, 1.5 bytes per pixel. A 640x480 preview, for
        // example, needs 640 × 480 × 3 / 2 = 460800 bytes. The shutter click above has to come
        // first, so this frame is the one taken.
        shadowOf(CameraHolder.getCamera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        Intent crop = waitForStarted();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(((ParamsBean) crop.getSerializableExtra("key_param_bean")).getPhotoPath(), o);
        // the portrait frame: the preview turned a quarter
        assertEquals(size.height, o.outWidth);
        assertEquals(size.width, o.outHeight);
    }

    @Test
    public void pickPictureCropsAndHandsTheCropResultBack() throws Exception {
        // One photo in the store, so the gallery has exactly one item at position 0.
        MediaStoreFake.addPhoto(photo(300, 300));
        ParamsBean params = new ParamsBean();
        params.setCameraType(PostType.COMPOSE);
        ActivityController<PickPhotoActivity> controller = Robolectric.buildActivity(PickPhotoActivity.class, paramsIntent(PickPhotoActivity.class, params)).setup().visible();
        PickPhotoActivity pick = controller.get();
        idleUntil("the device's photos", () -> itemCount(pick, R.id.gallery_recycler) == 1);
        ((RecyclerView) pick.findViewById(R.id.gallery_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The crop is started for a result, so this reads the for-result queue rather than
        // waitForStarted.
        Intent crop = shadowOf(pick).getNextStartedActivityForResult().intent;
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop is told the picture came from the gallery, which it shows as source 1.
        assertEquals(1, ((ParamsBean) crop.getSerializableExtra("key_param_bean")).getPictureSource());
        // Hands back a crop result with code 1002 and a one-element JSON array. The picker must
        // pass it on unchanged.
        shadowOf(pick).receiveResult(crop, 1002, new Intent().putExtra("key_elements_str", "[\"u\"]"));
        assertTrue(pick.isFinishing());
        // The same code and the same extra reach the picker's own caller.
        assertEquals(1002, shadowOf(pick).getResultCode());
        assertEquals("[\"u\"]", shadowOf(pick).getResultIntent().getStringExtra("key_elements_str"));
    }


    // ---- making a game: shooting, checking, composing, setting roles and playing

    /** Opens the shot game page (uploads straight away), starts its camera preview and shoots one frame. */
    private static void shootGameMaterial() {
        // Sets the stored flag so the guide dialog stays closed and does not cover the shutter.
        KvStore.getKv().putBoolean("next_skip_guid_dialog", true);
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ParamsBean params = new ParamsBean();
        params.setGameId("g1");
        // A fixed game URL that the shot test later expects to find in the play intent.
        params.setWebGameUrl("http://game.example/niao/index.html");
        Activity shot = Robolectric.buildActivity(ShotGameMaterialActivity.class, paramsIntent(ShotGameMaterialActivity.class, params)).setup().visible().get();
        CameraPreview preview = shot.findViewById(R.id.cameraPreview);
        idleUntil("the camera preview", () -> preview.getVisibility() == View.VISIBLE);
        for (SurfaceHolder.Callback callback : new ArrayList<>(shadowOf(preview).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(preview.getHolder());
        }
        View guide = shot.findViewById(R.id.transViewGap);
        // Draws the guide view once onto a bitmap of its own size. This needs a laid-out, non-zero
        // size, because createBitmap refuses a zero width or height.
        guide.draw(new Canvas(Bitmap.createBitmap(guide.getWidth(), guide.getHeight(), Bitmap.Config.ARGB_8888)));
        Camera.Size size = CameraHolder.getCamera().getParameters().getPreviewSize();
        // Shutter first, then the frame, as in the avatar test.
        shot.findViewById(R.id.take_picture_img).performClick();
        shadowOf(CameraHolder.getCamera()).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
    }

    @Test
    public void shotGameShootsInsideTheGuideFrameAndPlaysTheUploadedDrawing() throws Exception {
        login();
        shootGameMaterial();
        // A successful upload goes straight to the web game page.
        Intent play = waitForStarted();
        assertEquals(WebGameActivity.class.getName(), play.getComponent().getClassName());
        ParamsBean played = (ParamsBean) play.getSerializableExtra("key_param_bean");
        assertEquals("http://game.example/niao/index.html", played.getWebGameUrl());
        // Asks the server for the new production, by the id in the play intent, and compares its
        // stored title.
        assertEquals("飞鸟冒险", get("pix/app/ugc/v1/share/getProduction?productionId=" + played.getProductionId()).get("title").getAsString());
        // The analytics event may arrive after the game starts, so it is polled. It has to report
        // an upload result of "1".
        idleUntil("the upload event", () -> server.events().stream().anyMatch(e -> "EVENTTYPE_COUNT_PHOTO_UPLOAD_RESULT".equals(e.get("eventType"))
                && "1".equals(e.get("photoUploadResult"))));
    }

    @Test
    public void aFailedShotUploadClosesTheDialogAndStartsThePreviewAgain() throws Exception {
        // Restores the stored login, which this fresh app does not have, so the shot is uploaded
        // signed out and refused.
        LoginManager.getInstance().restoreLogin();   // signed out (this app holds no token): the upload is refused
        shootGameMaterial();
        // Exactly one upload-failure toast; a count of 2 would mean the refusal was shown twice.
        idleUntil("the refusal", () -> toasts("图片上传失败，请稍后重试") == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the refusal the camera has to preview again, so another shot can be taken.
        idleUntil("the preview again", () -> shadowOf(CameraHolder.getCamera()).isPreviewing());
    }

    @Test
    public void aFailedPhotoUploadClosesTheLoadingDialog() throws Exception {
        login();
        ParamsBean params = new ParamsBean();
        params.setGameId("g3");
        params.setGameType("paoku");
        // A path to a file that is never written, so the photo upload fails on every page that
        // tries it.
        params.setPhotoPath(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").getAbsolutePath());
        Activity check = Robolectric.buildActivity(CheckPictureActivity.class, paramsIntent(CheckPictureActivity.class, params)).setup().visible().get();
        // Three taps walk the checklist to its last step, and the third one starts the upload.
        for (int i = 0; i < 3; i++) check.findViewById(R.id.next_step).performClick();
        List<Class<? extends Activity>> pages = List.of(CheckPictureActivity.class, PhotoComposeActivity.class, MaterialSetActivity.class);
        for (int i = 0; i < pages.size(); i++) {
            // Page 0 was opened above. The other two pages are built here with the same missing
            // photo and start their own upload at once.
            if (i > 0) Robolectric.buildActivity(pages.get(i), paramsIntent(pages.get(i), params)).setup().visible();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Each page adds one failure toast, so after page i the count has to be i + 1. A page
            // that never showed its refusal would stop the count and time out.
            int refusals = i + 1;
            idleUntil("the refusal", () -> toasts("图片上传失败，请稍后重试") == refusals);
            // The page's name goes into the failure message, so a dialog left open points at the
            // page that left it.
            assertFalse(pages.get(i).getSimpleName(), ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void checkPictureWalksTheChecklistThenUploadsAndPlays() throws Exception {
        login();
        ParamsBean params = new ParamsBean();
        params.setGameId("g2");
        params.setPhotoPath(photo(90, 120));
        params.setWebGameUrl("http://game.example/protect/index.html");
        Activity check = Robolectric.buildActivity(CheckPictureActivity.class, paramsIntent(CheckPictureActivity.class, params)).setup().visible().get();
        TextView next = check.findViewById(R.id.next_step);
        // Two taps move through the first checklist steps, after which the button shows the final
        // label checked below.
        next.performClick();
        next.performClick();
        assertEquals("生成作品", next.getText().toString());
        // Ticks the option under next_not_remain_ll before the last tap.
        check.findViewById(R.id.next_not_remain_ll).performClick();
        next.performClick();
        Intent play = waitForStarted();
        assertEquals(WebGameActivity.class.getName(), play.getComponent().getClassName());
        String productionId = ((ParamsBean) play.getSerializableExtra("key_param_bean")).getProductionId();
        assertEquals("守护城堡", get("pix/app/ugc/v1/share/getProduction?productionId=" + productionId).get("title").getAsString());
        // After this flow the stored flag that skips the guide dialog is set.
        assertTrue(KvStore.getKv().getBoolean("next_skip_guid_dialog", false));
    }

    @Test
    public void photoComposeSegmentsThePhotoAndSavesThePickedElements() throws Exception {
        login();
        ParamsBean params = new ParamsBean();
        params.setPhotoPath(photo(300, 240));
        ActivityController<PhotoComposeActivity> controller = Robolectric.buildActivity(PhotoComposeActivity.class, paramsIntent(PhotoComposeActivity.class, params)).setup().visible();
        PhotoComposeActivity compose = controller.get();
        ElementsView elements = compose.findViewById(R.id.elementsView);
        // The element list is null until the server's segmentation reply arrives.
        idleUntil("the segmented elements", () -> elements.getImageInfoList() != null);
        assertEquals(4, elements.getImageInfoList().size());
        layout(compose);
        // Every child has to lie inside the view's bounds at 1080x1920; one placed outside would
        // neither show nor take taps.
        for (int i = 0; i < elements.getChildCount(); i++) {   // every element lies in the view, so it shows and takes taps
            View child = elements.getChildAt(i);
            assertTrue(child.getLeft() >= 0 && child.getTop() >= 0
                    && child.getRight() <= elements.getWidth() && child.getBottom() <= elements.getHeight());
        }
        // Picks the second and the fourth element; confirm then returns their URLs.
        elements.getChildAt(1).performClick();
        elements.getChildAt(3).performClick();
        compose.findViewById(R.id.tv_confirm).performClick();
        // 1002 is the code the callers in this file check for a result that carries elements.
        assertEquals(1002, shadowOf(compose).getResultCode());
        // The result is a JSON array of URL strings; two picks give two URLs.
        String[] urls = new Gson().fromJson(shadowOf(compose).getResultIntent().getStringExtra("key_elements_str"), String[].class);
        assertEquals(2, urls.length);
        // The save reaches the server after the result, so the user's material list is polled
        // until it names the second picked URL.
        idleUntil("the elements saved as materials", () -> {
            try {
                return get("pix/app/ugc/v1/game/material/new/list?materialTag=0&materialType=0&pageNum=1&pageSize=50").get("list").toString().contains(urls[1]);
            } catch (Exception e) {
                // BooleanSupplier cannot throw a checked exception, so a failed request ends the
                // wait as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    /** Signs a new user in and opens the material set on a photo the server segments into four elements. */
    private static Activity openMaterialSet() throws Exception {
        login();
        ParamsBean params = new ParamsBean();
        params.setPhotoPath(photo(300, 200));
        params.setGameType("paoku");
        params.setGameId("g3");
        // The name the production must carry on the server in the test below.
        params.setGameName("我的跑酷");
        Activity set = Robolectric.buildActivity(MaterialSetActivity.class, paramsIntent(MaterialSetActivity.class, params)).setup().visible().get();
        // Four rows appear once the server has segmented the photo.
        idleUntil("the segmented roles", () -> itemCount(set, R.id.material_container) == 4);
        // Lays out the page, so each row's view holder exists before the tests look items up by
        // position.
        layout(set);
        return set;
    }

    private static MaterialSetDialog roleDialog(Activity set) {
        // Assumes the role dialog is the first fragment the activity's fragment manager holds, so
        // call it only after a mark tap has opened the dialog and the looper has run.
        return (MaterialSetDialog) ((androidx.fragment.app.FragmentActivity) set).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void materialSetGivesRolesAndCreatesTheProductionTheServerHolds() throws Exception {
        Activity set = openMaterialSet();
        RecyclerView roles = set.findViewById(R.id.material_container);
        // give the second element the main role through the role dialog
        roles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mark_ll).performClick();
        // Runs the looper, so the dialog fragment is attached before roleDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = roleDialog(set).getBinding().recyclerMaterialRole;
        layout(set);
        // Choice 0 in the dialog is the main role.
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        roleDialog(set).getBinding().tvConfirm.performClick();
        layout(set);
        assertEquals("主角", markName(roles, 1));
        // Element 0 shows the enemy label after the change.
        assertEquals("敌人", markName(roles, 0));
        // giving the main role again to the element that holds it changes nothing
        roles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mark_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(set);
        roleDialog(set).getBinding().recyclerMaterialRole.findViewHolderForAdapterPosition(0).itemView.performClick();
        roleDialog(set).getBinding().tvConfirm.performClick();
        layout(set);
        // Both labels are as before, so giving a role a second time changes no element.
        assertEquals("主角", markName(roles, 1));
        assertEquals("敌人", markName(roles, 0));
        set.findViewById(R.id.tv_confirm).performClick();
        Intent play = waitForStarted();
        ParamsBean played = (ParamsBean) play.getSerializableExtra("key_param_bean");
        // The game URL is built from the paoku game type, so it ends in that game's index page.
        assertTrue(played.getWebGameUrl(), played.getWebGameUrl().endsWith("/seed/game/paoku/index.html"));
        JsonObject shared = get("pix/app/ugc/v1/share/getProduction?productionId=" + played.getProductionId());
        assertEquals("我的跑酷", shared.get("title").getAsString());
    }

    @Test
    public void theRoleDialogConfirmedWithoutAPickKeepsTheRole() throws Exception {
        Activity set = openMaterialSet();
        RecyclerView roles = set.findViewById(R.id.material_container);
        // The label before the dialog, to compare after confirming with no pick.
        String role = markName(roles, 1);
        roles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mark_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        roleDialog(set).getBinding().tvConfirm.performClick();
        layout(set);
        assertEquals(role, markName(roles, 1));
    }

    @Test
    public void aRefusedProductionClosesTheLoadingDialog() throws Exception {
        Activity set = openMaterialSet();
        RecyclerView roles = set.findViewById(R.id.material_container);
        for (int i = 0; i < 4; i++) {
            // Each row's inner view with the material_container id is tapped. Layout after each
            // tap rebuilds the holders used on the next pass.
            roles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.material_container).performClick();
            layout(set);
        }
        set.findViewById(R.id.tv_confirm).performClick();
        // The loading dialog is up before the reply comes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idleUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        // Reads the text from the toast's message view; the refusal must show this exact text.
        assertEquals("加载失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
        // The refusal has to close the loading dialog, or the page would stay blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void webGameLoadsTheGameAndAnswersTheBridge() throws Exception {
        login();
        ParamsBean params = new ParamsBean();
        // A game page served by the test server itself under its seed path.
        params.setWebGameUrl(server.baseUrl() + "pix-ugc/seed/game/niao/index.html");
        params.setProductionId("p1");
        // setHasSource(true) is what adds source=1 to the loaded URL below.
        params.setHasSource(true);
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, paramsIntent(WebGameActivity.class, params)).setup().visible().get();
        android.webkit.WebView web = game.findViewById(com.welravel.pixdaddy.base.R.id.webView);
        // a page over HTTPS loads no plain-HTTP resource, which could script the bridge
        assertEquals(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // The page loads with the production id and the source flag added as query parameters.
        assertEquals(server.baseUrl() + "pix-ugc/seed/game/niao/index.html?productionId=p1&source=1", shadowOf(web).getLastLoadedUrl());
        // The object the page reaches under the name Pixdaddy.
        Object bridge = shadowOf(web).getJavascriptInterface("Pixdaddy");
        // getToken hands the page the same token the login stored.
        assertEquals(KvStore.getKv().getString("mmkv_login_token"), invoke(bridge, "getToken"));
        JsonObject host = new Gson().fromJson(invoke(bridge, "getHost"), JsonObject.class);
        // The host is the base URL without its last character, the trailing slash.
        assertEquals(server.baseUrl().substring(0, server.baseUrl().length() - 1), host.get("host").getAsString());
        // a picked picture comes back to the page through callJavaScript
        invoke(bridge, "getImage");
        // getImage opens the photo picker for a result.
        Intent pick = shadowOf(game).getNextStartedActivityForResult().intent;
        assertEquals(PickPhotoActivity.class.getName(), pick.getComponent().getClassName());
        // The returned element string holds an apostrophe, to test the escaping on the way into
        // the page.
        shadowOf(game).receiveResult(pick, 1002, new Intent().putExtra("key_elements_str", "[\"it's\"]"));
        // The result goes into a single-quoted call, so the apostrophe comes out as \' and cannot
        // end the string early.
        assertEquals("window:Pixdaddy.getImageResponse('[\"it\\'s\"]')", shadowOf(web).getLastEvaluatedJavascript());
        // Entering the game sends an event with this production's id, polled since it arrives
        // later.
        idleUntil("the enter-game event", () -> server.events().stream().anyMatch(e -> "EVENTTYPE_COUNT_ENTER_GAME".equals(e.get("eventType"))
                && "p1".equals(e.get("productionId"))));
    }

    // ---- helpers

    static Intent paramsIntent(Class<?> activity, ParamsBean params) {
        // Every page here reads its parameters from this one extra key.
        return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("key_param_bean", params);
    }

    /** A PNG photo of w x h made on disk. */
    static String photo(int w, int h) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // nanoTime in the name keeps repeated calls in one test from overwriting each other's
        // files.
        File file = new File(app.getCacheDir(), "photo_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the asked size, written as PNG; only its size matters to the
            // tests.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact 1080x1920 specs give every view a real size, so code that reads getWidth or view
        // holders works under Robolectric.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs what the layout posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same moment, with meta state 0, which is enough for a
        // view's touch handler.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Runs the main looper until the condition holds (network replies and worker threads arrive meanwhile). */
    static void idleUntil(String what, BooleanSupplier condition) {
        // Fails after 15 seconds of wall time, naming what it waited for.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            // Moves the looper's clock 50 ms, running what is due, then sleeps 20 ms of real time
            // so network threads can post their replies.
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
        // A one-element array so the lambda can hand back the intent it found.
        Intent[] found = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so each started activity is seen
        // only once.
        idleUntil("an activity to start", () -> (found[0] = shadowOf(app).getNextStartedActivity()) != null);
        return found[0];
    }
    static String invoke(Object bridge, String method) throws Exception {
        // Looks up a public method with no parameters by name and expects a String back.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method);
        m.setAccessible(true);
        return (String) m.invoke(bridge);
    }

    static JsonObject get(String path) throws Exception {
        // Unwraps the server's payload object from the reply, sent with the latest login's token.
        return call(path, null, token).getAsJsonObject();
    }

    /** How many toasts showed this text. */
    static long toasts(String text) {
        // Toasts without a custom view are skipped, and the rest are matched on their message
        // text.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t -> t.getView() != null
                && text.equals(((TextView) t.getView().findViewById(android.R.id.message)).getText().toString())).count();
    }

    static String markName(RecyclerView roles, int position) {
        return ((TextView) roles.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mark_name)).getText().toString();
    }

    static int itemCount(Activity activity, int recyclerId) {
        RecyclerView list = activity.findViewById(recyclerId);
        // Returns -1 while the list or its adapter is missing, so a wait keeps polling instead of
        // throwing.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    static void grant(String... permissions) {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Signs in as a new user (the server makes one on its first login), so the shared seed stays whole. */
    static void login() throws Exception {
        // Each call counts one more user, so the first login in a run uses 13900000001 and the
        // second 13900000002.
        token = AppTestSupport.login(server, String.format("1390000%04d", ++users));
    }

    private static JsonElement call(String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        // With a body the request is a POST of JSON; with null it stays a GET.
        if (json != null) request.post(RequestBody.create(json, MediaType.get("application/json")));
        // With no token the header is left out.
        if (token != null) request.header("Authorization", "bearer " + token);
        // The client is made fresh for each call, and the response is closed when the block ends.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The reply is read as a JSON object, and only its payload member is returned.
            return new Gson().fromJson(response.body().string(), JsonObject.class).get("payload");
        }
    }

    /** The device's media store (photos only), as a provider under the "media" authority. */
    public static class MediaStoreFake extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric makes and addPhoto share the same rows.
         * Each row is an id and a file path.
         */
        private static final List<Object[]> rows = new ArrayList<>();
        private static Application installedIn;

        /** Adds a photo file; answers its path. */
        static String addPhoto(String path) {
            // Each test runs in a new Application. When the application has changed, the rows are
            // cleared and the provider is installed again, so photos from an earlier test never
            // show.
            if (installedIn != RuntimeEnvironment.getApplication()) {
                rows.clear();
                Robolectric.setupContentProvider(MediaStoreFake.class, "media");
                installedIn = RuntimeEnvironment.getApplication();
            }
            // New rows go first, so queries list the newest photo first. The id is the row count
            // plus 1: the first photo gets 1, the second gets 2 and is listed first.
            rows.add(0, new Object[]{rows.size() + 1, path});
            return path;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String last = uri.getLastPathSegment();
            for (Object[] row : rows) {
                // A numeric last path segment asks for one photo, so only the row with that id
                // goes into the cursor.
                if (last.matches("\\d+") && !last.equals(row[0].toString())) continue;
                Object[] values = new Object[projection.length];
                // Any column but _id gets the file path, whatever that column's name is.
                for (int i = 0; i < projection.length; i++) values[i] = projection[i].equals("_id") ? row[0] : row[1];
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG image, since the rows hold only photos.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
