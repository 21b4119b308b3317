package com.sap.csi.authenticator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Shared by the start command and the examples: runs one method of a Robolectric-run class from
 * main(), and prints what a screen shows.
 */
public final class ScreenPrinter {

  private ScreenPrinter() {
  }

  /** Runs aMethod of aClass under its runner and exits (Robolectric leaves threads behind). */
  public static void run(Class<?> aClass, String aMethod) {
    // Request.method picks the one method but keeps the class's @RunWith runner, so Robolectric
    // still sets up the app around it.
    Result oResult = new JUnitCore().run(Request.method(aClass, aMethod));
    for (Failure oFailure : oResult.getFailures()) {
      System.err.println(oFailure.getTrace());
    }
    // The exit status is 0 only when the method passed, so a calling script can check it.
    System.exit(oResult.wasSuccessful() ? 0 : 1);
  }

  /**
   * Prints the view tree of the activity's window: class, id name and text of each shown view;
   * with -Dscreenshot=FILE also draws it into a PNG (needs the native graphics mode).
   */
  public static void print(Activity aActivity) throws IOException {
    View oRoot = aActivity.getWindow().getDecorView();
    System.out.println("== " + aActivity.getClass().getSimpleName() + " \"" + aActivity.getTitle() + "\"");
    print(oRoot, "");
    String oFile = System.getProperty("screenshot");
    if (oFile != null && !oFile.isEmpty()) {
      // The view is laid out at the bitmap's own size, 480x800 px, before drawing, so the image is
      // drawn at the bitmap's size.
      oRoot.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
      oRoot.layout(0, 0, 480, 800);
      Bitmap oBitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
      oRoot.draw(new Canvas(oBitmap));
      try (FileOutputStream oOut = new FileOutputStream(oFile)) {
        // PNG is lossless, and Bitmap.compress ignores the quality of 100 for it.
        oBitmap.compress(Bitmap.CompressFormat.PNG, 100, oOut);
      }
      System.out.println("screenshot written to " + oFile);
    }
  }

  /** Prints one view and its shown children, indented by depth. */
  public static void print(View aView, String aIndent) {
    // A view that is not VISIBLE is left out together with all of its children.
    if (aView.getVisibility() != View.VISIBLE) {
      return;
    }
    StringBuilder oLine = new StringBuilder(aIndent).append(aView.getClass().getSimpleName());
    if (aView.getId() != View.NO_ID) {
      try {
        // An id without a resource entry, such as one set in code, makes the lookup throw. The raw
        // number is printed then.
        oLine.append(" #").append(aView.getResources().getResourceEntryName(aView.getId()));
      } catch (RuntimeException e) {
        oLine.append(" #").append(aView.getId());
      }
    }
    // Subclasses such as Button and EditText print their text too. Empty texts are left out.
    if (aView instanceof TextView && ((TextView) aView).getText().length() > 0) {
      oLine.append(" \"").append(((TextView) aView).getText()).append('"');
    }
    System.out.println(oLine);
    if (aView instanceof ViewGroup) {
      ViewGroup oGroup = (ViewGroup) aView;
      for (int i = 0; i < oGroup.getChildCount(); i++) {
        print(oGroup.getChildAt(i), aIndent + "  ");
      }
    }
  }
}
