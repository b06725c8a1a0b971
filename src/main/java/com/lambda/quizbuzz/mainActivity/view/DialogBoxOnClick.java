/*
 * Single callback reporting a dialog click, identified by a box name string.
 */
package com.lambda.quizbuzz.mainActivity.view;

public interface DialogBoxOnClick {
    void onClickDialog(String whichBox);
}
