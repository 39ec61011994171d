/*
 * Opens the screen through Robolectric's full lifecycle and prints its title, title bar,
 * orientation, background and full-screen state. It then presses Back and prints the class of the
 * activity that was started, if any.
 */
package com.cynetro.goodydigitalservices.GoodyVTU_copy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: opens the error screen as Android does, prints what it shows, presses Back and prints
 * the activity that opens. The default test run skips it: mvn -B -q test -Dtest=ErrorLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorLauncher {
  @Test
  public void start() {
    error screen = Robolectric.buildActivity(error.class).setup().get();
    Drawable background = screen.getWindow().getDecorView().getBackground();
    System.out.println("title: " + screen.getTitle());
    // getActionBar can be null, so a missing bar prints as not shown.
    System.out.println("title bar shown: " + (screen.getActionBar() != null && screen.getActionBar().isShowing()));
    System.out.println("requested orientation: " + (screen.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? "portrait" : screen.getRequestedOrientation()));
    // The file name in this label is fixed text; only the drawable's type and intrinsic size are
    // read.
    System.out.println("background: " + (background instanceof BitmapDrawable
        ? "20240725_195454.jpg from the assets, " + background.getIntrinsicWidth() + "x" + background.getIntrinsicHeight()
        : background));
    System.out.println("full screen: " + ((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0));
    screen.onBackPressed();
    Intent next = shadowOf(screen).getNextStartedActivity();
    // When no activity is started, as when Back finishes the screen instead, this prints nothing.
    System.out.println("Back opens: " + (next == null ? "nothing" : next.getComponent().getClassName()));
  }
}
