/*
 * Callback interface that receives a checkbox's new checked state.
 */
package com.melvolio.makhraj.makhraj_activity.MyAlertDialog;

public interface CheckBoxListner {
    void isChecked(boolean isChecked);
}
