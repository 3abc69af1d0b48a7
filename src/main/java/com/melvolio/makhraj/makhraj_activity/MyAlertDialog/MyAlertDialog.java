/*
 * Builds and shows a custom modal dialog with a title, message, OK and cancel buttons and a
 * checkbox. A Builder collects settings, build() copies them into final fields and creates the
 * Dialog, and show() inflates the layout, binds its views, applies text, visibility and window
 * size, and wires the click handlers. Each button runs the caller's listener and then closes the
 * dialog; the checkbox only reports its state.
 */
package com.melvolio.makhraj.makhraj_activity.MyAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvolio.makhraj.makhraj_activity.R;

public class MyAlertDialog {
    private final Context context;
    private final String titleText;
    private final String ok_Text;
    private final String cancel_text;
    private final String msgText;
    private final boolean cancelable;
    private final CheckBoxListner chekcBoxListner;
    private final View.OnClickListener onClickListener;
    private final View.OnClickListener cancelListner;
    private TextView title, message;
    private TextView ok_button;
    private TextView cancel_button;
    private CheckBox  doNotShowButton;
    private final Dialog dialog;
    private int backgroundColor;
    private int iconColor;
    private int toolbarColor;
    private boolean showTitle = true;

    /**
     * Copies every setting out of the builder, so later builder calls do not affect this dialog.
     */
    public MyAlertDialog(Builder builder) {
        this.context = builder.context;
        this.titleText = builder.title;
        this.ok_Text = builder.okText;
        this.msgText = builder.message;
        this.cancelable = builder.cancelable;
        this.chekcBoxListner = builder.chekcBoxListner;
        this.onClickListener = builder.onClickListener;
        this.cancelListner = builder.cancelListner;
        this.cancel_text = builder.cancelTxt;
        this.showTitle = builder.showTitle;

        this.dialog = new Dialog(builder.context);
        // Must come before setContentView in show(); Android throws if a window feature is
        // requested after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    public void show() {

        // Each call re-inflates the layout and rebinds every view and listener.
        dialog.setContentView(R.layout.my_dialog_layout);
        title = dialog.findViewById(R.id.title_id);
        // With the builder default of false, the back key and outside touches do not close the
        // dialog; the buttons and cancel() still do.
        dialog.setCancelable(cancelable);
        message = dialog.findViewById(R.id.text_id);
        ok_button = dialog.findViewById(R.id.ok_button);
        doNotShowButton = dialog.findViewById(R.id.do_not_show_btn);
        cancel_button = dialog.findViewById(R.id.cancel_button);
        ConstraintLayout root_layout = dialog.findViewById(R.id.root_layout);
        root_layout.setBackgroundColor(backgroundColor);
        TextView doNotShow_text = dialog.findViewById(R.id.do_not_show_txt);


        // A null title keeps the layout's own text; showTitle alone decides visibility.
        if (titleText != null)
            title.setText(titleText);

        if (showTitle) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        if (msgText != null)
            message.setText(msgText);

        // getWindow() may return null, and in that case sizing and the transparent background are
        // skipped.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setAttributes(getLayoutParams(dialog));
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (ok_Text != null)
            ok_button.setText(ok_Text);
        // The caller's listener runs first; cancel() then closes the dialog and, unlike dismiss(),
        // also fires any cancel listener set through getDialog().
        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onClick(view);

                dialog.cancel();
            }
        });
        if(cancel_text!=null)
            cancel_button.setText(cancel_text);

        // dismiss() here fires no cancel listener on the Dialog, while a dismiss listener fires
        // for both buttons.
        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(cancelListner!=null)
                   cancelListner.onClick(v);
                dialog.dismiss();

            }
        });



        // CheckBox toggles before click listeners run, so this reports the new state; the dialog
        // stays open.
        doNotShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chekcBoxListner != null)
                    chekcBoxListner.isChecked(doNotShowButton.isChecked());
            }
        });

        dialog.show();
    }

    /**
     * Keeps the window's current attributes, then spans the full available width and sets the
     * height to wrap the content.
     */
    private WindowManager.LayoutParams getLayoutParams(Dialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        if (dialog.getWindow() != null) {
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return layoutParams;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Closes via dismiss(), so no cancel listener fires.
     */
    public void cancel() {
        if (dialog != null)
            dialog.dismiss();
    }


    public static class Builder {

        private Context context;

        private String title, okText,message;
        private boolean cancelable;
        private CheckBoxListner chekcBoxListner;
        private View.OnClickListener onClickListener;
        private View.OnClickListener cancelListner;
        private String cancelTxt;

        private boolean showTitle = true;

        /**
         * Cancel text and both click listeners start null as field defaults.
         */
        public Builder(Context context) {
            this.context = context;
            this.title = null;
            this.okText = null;
            this.message = null;
            this.cancelable = false;
            this.chekcBoxListner = null;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }



        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Passing null throws NullPointerException when the Boolean is unboxed.
         */
        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCheckBoxListnerr(CheckBoxListner chekcBoxListner) {
            this.chekcBoxListner = chekcBoxListner;
            return this;
        }

        /**
         * Leaves any earlier OK text unchanged; the two-argument form sets both.
         */
        public Builder setOkListner(View.OnClickListener onClickListner) {
            this.onClickListener = onClickListner;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setOkListner(String okText, View.OnClickListener onClickListner) {
            this.onClickListener = onClickListner;
            this.okText = okText;
            return this;
        }

        /**
         * Like setOkListner, this keeps any earlier cancel text; a null listener still lets the
         * button close the dialog.
         */
        public Builder setCancelListner(View.OnClickListener onClickListner) {
            this.cancelListner = onClickListner;
            return this;
        }

        public Builder setCancelListner(String cancelTxt,View.OnClickListener onClickListner) {
            this.cancelTxt = cancelTxt;
            this.cancelListner = onClickListner;
            return this;
        }

        public MyAlertDialog build() {
            return new MyAlertDialog(this);
        }


    }


}
