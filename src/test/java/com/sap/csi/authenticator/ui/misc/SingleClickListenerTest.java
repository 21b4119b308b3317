/*
 * Checks that SingleClickListener lets only the first of two back-to-back taps through.
 */
package com.sap.csi.authenticator.ui.misc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric uses the platform Application here instead of the app's own, so no app state is set
 * up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SingleClickListenerTest {

  @Test
  public void repeatedTapWithinASecondCountsOnce() {
    // A one-element array so the anonymous listener can change the count.
    final int[] accepted = {0};
    View oButton = new View(RuntimeEnvironment.getApplication());
    oButton.setOnClickListener(new SingleClickListener() {
      @Override
      public void onClick(View aView) {
        // isClickable is the listener's own guard. The second performClick comes right after the
        // first, inside its interval, so only the first tap counts.
        if (isClickable()) {
          accepted[0]++;
        }
      }
    });
    oButton.performClick();
    oButton.performClick();
    assertEquals(1, accepted[0]);
  }
}
