/*
 * Holds eight strings and an AlertDialog given at construction and, on each click, hands them to
 * MainActivity's _lambda$onNewIntent$9$MainActivity with the clicked view last, so the click is
 * actually handled in the activity.
 */
package com.torvatix.yuuko.main;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MainActivityClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private final String value1;

  private final String value2;

  private final String value3;

  private final String value4;

  private final String value5;

  private final String value6;

  private final String value7;

  private final String value8;

  private final AlertDialog dialog;

  public MainActivityClickListener(MainActivity activity, String value1, String value2,
      String value3, String value4, String value5, String value6, String value7, String value8,
      AlertDialog dialog) {
    this.activity = activity;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Values go in the order they were passed to the constructor and are sent unchanged, so each
    // click of the same listener sends the same captured values.
    activity._lambda$onNewIntent$9$MainActivity(value1, value2, value3, value4, value5, value6, value7, value8, dialog, view);
  }
}
