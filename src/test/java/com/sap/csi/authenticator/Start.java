package com.sap.csi.authenticator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: launches the manifest's launcher activity,
 * follows the activities it starts, and prints what the screen then shows.
 * Run with: mvn -q test-compile exec:java [-Dscreenshot=FILE]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  public static void main(String[] aArgs) {
    ScreenPrinter.run(Start.class, "show");
  }

  @Test
  public void show() throws Exception {
    Application oApp = RuntimeEnvironment.getApplication();
    // This is null when the manifest has no launcher activity. The loop then never runs, and
    // oShown stays null.
    Intent oIntent = oApp.getPackageManager().getLaunchIntentForPackage(oApp.getPackageName());
    Activity oShown = null;
    // Each activity is created, started, resumed and made visible. Any activity it starts is
    // launched in turn, so the last one reached is printed.
    while (oIntent != null) {
      System.out.println("-> " + oIntent.getComponent().getShortClassName());
      oShown = Robolectric.buildActivity(Class.forName(oIntent.getComponent().getClassName())
          .asSubclass(Activity.class), oIntent).setup().visible().get();
      // This takes the next recorded start off the queue, so each started intent is followed once.
      // It returns null when none is left.
      oIntent = shadowOf(oApp).getNextStartedActivity();
    }
    ScreenPrinter.print(oShown);
  }
}
