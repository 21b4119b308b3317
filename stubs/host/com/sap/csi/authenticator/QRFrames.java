/*
 * The camera stand-in: under Robolectric android.hardware.Camera (its shadow) is the device's
 * camera. This makes a preview frame showing a QR code of a text and hands it to the camera the
 * app opened last, as the camera hands on the frames it sees. OpenedCamera, registered in
 * src/test/resources/robolectric.properties, remembers that camera.
 */
package com.sap.csi.authenticator;

import android.hardware.Camera;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

/** Holds QR codes before the camera of the code scanner. */
public final class QRFrames {

  private QRFrames() {
  }

  /** Robolectric's camera that also remembers the camera opened last. */
  @Implements(Camera.class)
  public static class OpenedCamera extends ShadowCamera {

    private static Camera sLastOpened;

    @Implementation
    protected static Camera open() {
      sLastOpened = ShadowCamera.open();
      return sLastOpened;
    }
  }

  /**
   * Hands the previewing camera one frame that shows a QR code of aText, then runs the scanner's
   * worker thread and the main thread until both are idle: the frame is decoded and what the
   * scanner's callback posted to the main thread has run.
   */
  public static void show(String aText) throws WriterException {
    Camera oCamera = OpenedCamera.sLastOpened;
    if (oCamera == null || !Shadows.shadowOf(oCamera).isPreviewing()) {
      throw new IllegalStateException("no camera preview runs (is the CAMERA permission granted?)");
    }
    Camera.Size oSize = oCamera.getParameters().getPreviewSize();
    // A device camera hands on frames continuously; here exactly one frame arrives, and only when
    // show is called.
    Shadows.shadowOf(oCamera).invokePreviewCallback(frame(aText, oSize.width, oSize.height));
    for (Looper oLooper : ShadowLooper.getAllLoopers()) {
      if (oLooper != Looper.getMainLooper() && oLooper.getThread().isAlive()) {
        Shadows.shadowOf(oLooper).idle();
      }
    }
    ShadowLooper.idleMainLooper();
  }

  /**
   * Makes an NV21 preview frame of aWidth x aHeight: white, with a QR code of aText (and its white
   * quiet zone) three quarters of the shorter side high in the middle.
   */
  private static byte[] frame(String aText, int aWidth, int aHeight) throws WriterException {
    int oSide = Math.min(aWidth, aHeight) * 3 / 4;
    BitMatrix oCode = new QRCodeWriter().encode(aText, BarcodeFormat.QR_CODE, oSide, oSide);
    byte[] oFrame = new byte[aWidth * aHeight * 3 / 2];
    // white luminance, then neutral chroma
    Arrays.fill(oFrame, 0, aWidth * aHeight, (byte) 0xFF);
    Arrays.fill(oFrame, aWidth * aHeight, oFrame.length, (byte) 0x80);
    int oLeft = (aWidth - oCode.getWidth()) / 2;
    int oTop = (aHeight - oCode.getHeight()) / 2;
    for (int y = 0; y < oCode.getHeight(); y++) {
      for (int x = 0; x < oCode.getWidth(); x++) {
        if (oCode.get(x, y)) {
          oFrame[(oTop + y) * aWidth + oLeft + x] = 0;
        }
      }
    }
    return oFrame;
  }
}
