/*
 * Runs the app inside Robolectric from one test method. start first registers the com.whatsapp
 * package with its activity, intent filter and provider, then optionally rewrites the ads
 * preferences and reruns Application.onCreate, then opens the launcher activity and, optionally,
 * the preview activity. Each screen goes through show, which builds the activity with setup and
 * pumps the main looper for a wall-clock window. show then walks the view tree with collect to
 * print the visible texts and draws the decor view into a PNG. adsShown reads ShadowLog, so its
 * count grows over the whole run rather than per screen.
 */
package start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The start command's host: launches the app as Android would, through the manifest (the application class, then
 * the launcher activity), lets the main looper run, prints the texts the screen shows and writes a PNG of the window
 * to target/. With -Dpack=ID it then opens the pack preview for that id the same way, and resumes it a second time.
 * WhatsApp's stand-in (stubs/com/whatsapp) is installed in the package manager, as the phone would have WhatsApp;
 * -Dads=unity|admob writes that ad platform to the preferences and lets the application apply it as a new launch would.
 * Not part of the test suite: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + context.getClass().getName());
        // Registered before any activity is built, so queries the screens make from their first
        // frame already see the package, its activity and its provider.
        installWhatsApp(context);
        String ads = System.getProperty("ads");
        if (ads != null && !ads.isEmpty()) {
            // The file name is the package name plus "_preferences", the default shared
            // preferences name; commit writes synchronously, so the onCreate call below already
            // reads the new values, and onCreate must be called by hand because the application
            // ran it before they were written.
            context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                    .putString("ads_platform", ads).putString("admob_interstitial_id", "start-" + ads).commit();
            ((android.app.Application) context).onCreate();
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // found.get(0) throws when the manifest declares no launcher activity for this package;
        // when several match, the first one resolved is opened.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        Activity home = show(found.get(0).activityInfo.name, launch, "home").get();
        String packId = System.getProperty("pack");
        if (packId != null && !packId.isEmpty()) {
            Intent preview = new Intent().setClassName(context, "com.lanberia.app.wasticker.ui.preview.activity.PackPreviewActivity")
                    .putExtra("key_pack_id", packId);
            ActivityController<? extends Activity> shown = show(preview.getComponent().getClassName(), preview, "preview");
            // The count is cumulative since the run began: 1 here and 2 after the second resume
            // means the second resume showed one more ad.
            System.out.println("[start] ads shown after the first resume: " + adsShown());
            // Pause then resume replays a return to the screen; only one looper idle follows, not
            // the -Dwait window that show uses.
            shown.pause().resume();
            ShadowLooper.idleMainLooper();
            System.out.println("[start] ads shown after the second resume: " + adsShown());
        }
        home.finish();
    }

    private static void installWhatsApp(android.content.Context context) {
        // The activity's filter needs CATEGORY_DEFAULT because an implicit startActivity intent
        // always carries that category.
        ShadowPackageManager packageManager = org.robolectric.Shadows.shadowOf(context.getPackageManager());
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "com.whatsapp";
        info.enabled = true;
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        whatsApp.applicationInfo = info;
        packageManager.installPackage(whatsApp);
        ComponentName component = new ComponentName("com.whatsapp", com.whatsapp.StickerPackActivity.class.getName());
        packageManager.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
        Robolectric.setupContentProvider(com.whatsapp.WhitelistProvider.class, "com.whatsapp.provider.sticker_whitelist_check");
    }

    private static int adsShown() {
        // Each successful show in the ads classes logs one line under one of these two tags, so
        // the sum is the number of ads shown so far.
        return ShadowLog.getLogsForTag("UnityAds").size() + ShadowLog.getLogsForTag("Ads").size();
    }

    private ActivityController<? extends Activity> show(String className, Intent intent, String name) throws Exception {
        System.out.println("[start] activity: " + className);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(className);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The wait is wall-clock time, 3000 ms unless -Dwait is set; idling every 100 ms runs work
        // that background threads post to the main looper, so -Dwait=1000 gives about 10 rounds.
        long until = System.currentTimeMillis() + Long.getLong("wait", 3000L);
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        ShadowLooper.idleMainLooper();
        View root = controller.get().getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("[start] " + name + " screen shows:" + texts);
        File png = new File("target/start-" + name + ".png");
        // createBitmap rejects a zero width or height, which a decor view that was never laid out
        // reports, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws when the target folder does not exist, so the run expects
        // target/ to be present.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] wrote " + png.getAbsolutePath());
        return controller;
    }

    private static void collect(View view, StringBuilder texts) {
        // An INVISIBLE or GONE view is skipped together with all its children, even if they are
        // marked visible themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Depth-first, in child order; each non-empty text goes on its own indented line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
