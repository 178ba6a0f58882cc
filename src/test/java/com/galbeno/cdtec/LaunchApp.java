package com.galbeno.cdtec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the server stand-in on a free loopback port, then the app the way a launcher does, with
 * Robolectric as the host, pointed at that server: the Application from the manifest, then the
 * MAIN/LAUNCHER activity through its launch intent. Prints the views on screen (the activity and any
 * dialog shown over it) and saves a PNG. Not a test of anything (its name matches no surefire
 * pattern): run it with {@code mvn test -Dtest=LaunchApp} or {@code mvn test-compile exec:exec@launch}.
 * -Dlaunch.tap=<id name> taps that view and shows the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    StandIn.server();
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("== SDK " + Build.VERSION.SDK_INT + ", application " + app.getClass().getName());
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
    System.out.println("== launch intent " + launch);
    Class<? extends Activity> cls =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    show(activity, "launch");

    String tap = System.getProperty("launch.tap");
    if (tap != null && !tap.isEmpty()) {
      int id = activity.getResources().getIdentifier(tap, "id", activity.getPackageName());
      View v = activity.findViewById(id);
      for (Dialog d : ShadowDialog.getShownDialogs()) {
        if (v == null && d.isShowing()) v = d.findViewById(id);
      }
      System.out.println("== tap " + tap + " -> " + (v != null && v.performClick()));
      shadowOf(Looper.getMainLooper()).idle();
      // the screen the tap opened, if it opened one
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        Class<? extends Activity> nextCls =
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        activity = Robolectric.buildActivity(nextCls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
      }
      show(activity, "after-tap");
    }
  }

  private static void show(Activity activity, String name) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("== screen '" + name + "' of " + activity.getClass().getName()
        + " (" + root.getWidth() + "x" + root.getHeight() + " px)");
    dump(root, 1);
    List<View> dialogs = new ArrayList<>();
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      if (!d.isShowing()) continue;
      View dv = d.getWindow().getDecorView();
      System.out.println("== dialog " + d.getClass().getName() + " over it");
      dump(dv, 1);
      dialogs.add(dv);
    }
    File dir = new File(System.getProperty("launch.out", "target/screens"));
    dir.mkdirs();
    File png = new File(dir, name + ".png");
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    root.draw(canvas);
    for (View dv : dialogs) {
      canvas.drawColor(0x80000000);
      // Robolectric does not place dialog windows: put it where its gravity would
      Rect at = new Rect();
      Gravity.apply(((WindowManager.LayoutParams) dv.getLayoutParams()).gravity, dv.getWidth(),
          dv.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), at);
      canvas.save();
      canvas.translate(at.left, at.top);
      dv.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== saved " + png.getAbsolutePath() + " (" + png.length() + " bytes)");
  }

  private static void dump(View v, int depth) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < depth; i++) sb.append("  ");
    sb.append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException e) {
        sb.append(" #0x").append(Integer.toHexString(v.getId()));
      }
    }
    int[] xy = new int[2];
    v.getLocationInWindow(xy);
    sb.append(" [").append(xy[0]).append(',').append(xy[1]).append(' ')
        .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    System.out.println(sb);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
    }
  }
}
