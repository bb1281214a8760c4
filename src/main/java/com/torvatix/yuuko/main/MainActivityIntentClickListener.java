/*
 * Stores eight strings, an Intent and an AlertDialog given at construction and, on every click,
 * forwards them in that order to MainActivity's _lambda$onCreate$1$MainActivity with the clicked
 * view last, so the click is handled by the activity.
 */
package com.torvatix.yuuko.main;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class MainActivityIntentClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private final String value1;

  private final String value2;

  private final String value3;

  private final String value4;

  private final String value5;

  private final String value6;

  private final String value7;

  private final String value8;

  private final Intent intent;

  private final AlertDialog dialog;

  public MainActivityIntentClickListener(MainActivity activity, String value1, String value2,
      String value3, String value4, String value5, String value6, String value7, String value8,
      Intent intent, AlertDialog dialog) {
    this.activity = activity;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
    this.value7 = value7;
    this.value8 = value8;
    this.intent = intent;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Nothing is checked or changed here, and the Intent goes just before the dialog, so the
    // argument order must match the activity method exactly.
    activity._lambda$onCreate$1$MainActivity(value1, value2, value3, value4, value5, value6, value7, value8, intent, dialog, view);
  }
}
