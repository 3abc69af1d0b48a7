/*
 * Shows a dialog pointing to the package com.melvolio.namajtime unless a stored opt-out flag is
 * set. The dialog's checkbox writes that flag, and the next call reads it before building
 * anything.
 */
package com.melvolio.utils

import android.app.Activity
import android.content.Context
import com.melvolio.makhraj.makhraj_activity.MyAlertDialog.MyAlertDialog
import com.melvolio.makhraj.utils.Utils

class SalatTimeDialogClass {
    companion object{

        var SHOW_SALAT_DIALOG="SHOULD_SHOW_SALAT_DIALOG"
        /**
         * This string is the preference key itself. Because it is a var, reassigning it changes
         * which stored flag is read and written.
         */
        var DONT_SHOW_SALAT_DIALOG="DONT_SHOW_SALAT_DIALOG"

        fun showSalatTimeDialog(context: Context){

            if (!Utils.getBoolean(context, DONT_SHOW_SALAT_DIALOG)){

                   var dialogMessage="এই রমাদানে আপনার ডিভাইসে এই একটি ইসলামিক অ্যাপ হলেই চলবে।"

                    var buttonTitle ="Download"
                    // The label is chosen once, when the dialog is built. The tap handler checks
                    // again, so the action follows the install state at the moment of the tap.
                    if (Utils.isAppInstalled(context, "com.melvolio.namajtime")){
                        buttonTitle="Open"
                    }

                   MyAlertDialog.Builder(context)
                        .showTitle(false)
                        .setMessage(dialogMessage)
                        .setCancelable(false)
                        .setCheckBoxListnerr {
                            // Each toggle writes the flag. Unchecking before closing stores false,
                            // so the dialog appears again on the next call.
                            if (it){
                                Utils.putBoolean(context, DONT_SHOW_SALAT_DIALOG, true)
                            }else{
                                Utils.putBoolean(context, DONT_SHOW_SALAT_DIALOG, false)
                            }
                        }
                        .setOkListner( buttonTitle) {
                            //open this app.... com.melvolio.namajtime, else its Play Store page
                            if (Utils.isAppInstalled(context ,"com.melvolio.namajtime")){
                                // Both branches cast context to Activity, so a caller passing any
                                // other Context gets a ClassCastException on the tap.
                                Utils.launchAnotherApp(context as Activity, "com.melvolio.namajtime")
                            }else{
                                Utils.gotoPlaystoreLink(context as Activity, "com.melvolio.namajtime")
                            }


                        }.build().show()

            }



        }

    }

}
