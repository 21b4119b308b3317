package com.sap.maf.uicontrols;

/**
 * Stands in for the resource class of the MAF library, whose own strings the app does not carry
 * (its R.java has no such names). MAFNumberPicker looks up its button descriptions by name
 * through ResourceIdResolver; with ResourceIdResolver.setPackageName("com.sap.maf.uicontrols")
 * they resolve here, to the platform's "Increase minute" and "Decrease minute" strings.
 */
public final class R {

  private R() {
  }

  public static final class string {
    public static final int increment_button_content_desc =
        com.android.internal.R.string.time_picker_increment_minute_button;
    public static final int decrement_button_content_desc =
        com.android.internal.R.string.time_picker_decrement_minute_button;

    private string() {
    }
  }
}
