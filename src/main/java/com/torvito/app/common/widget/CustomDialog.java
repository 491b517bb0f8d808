/*
 * Builds a message dialog with no title bar from the layout dialog_custom. The Builder collects
 * the texts, the button mode and the listener; build() fills the layout's four views and wires
 * both buttons to the listener. Neither button closes the dialog by itself: each tap hands the
 * dialog to the listener, which must call dismiss if it wants it closed. The constructor is
 * private, so build() is the only way to get an instance.
 */
package com.torvito.app.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.torvito.app.R;

/**
 * A message dialog with a title, a text and cancel / confirm buttons, made through its Builder.
 */
public class CustomDialog extends Dialog {

    /**
     * Private, so every instance is created and filled by Builder.build().
     */
    private CustomDialog(Context context) {
        super(context);
    }

    /**
     * Receives the button taps; the listener decides whether to dismiss.
     */
    public interface OnButtonClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Collects the texts and the listener, then builds the dialog.
     */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContent;
        /**
         * Default button labels, kept unless setCancelText or setConfirmText replaces them.
         */
        private String mCancelText = "取消";
        private String mConfirmText = "确定";
        private boolean mSingleBtn;
        private OnButtonClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            mCancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            mConfirmText = confirmText;
            return this;
        }

        /**
         * True shows only the confirm button.
         */
        public Builder setSingleBtn(boolean singleBtn) {
            mSingleBtn = singleBtn;
            return this;
        }

        public Builder setListener(OnButtonClickListener listener) {
            mListener = listener;
            return this;
        }

        public CustomDialog build() {
            final CustomDialog dialog = new CustomDialog(mContext);
            // The feature has to be requested before setContentView, or the framework throws. It
            // removes the window's own title, so only tv_title can show one.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_custom);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView tvContent = dialog.findViewById(R.id.tv_content);
            Button btnCancel = dialog.findViewById(R.id.btn_cancel);
            Button btnConfirm = dialog.findViewById(R.id.btn_confirm);
            tvTitle.setText(mTitle);
            // A title left null hides the title view entirely, so a Builder without setTitle gives
            // a dialog with only the text and buttons.
            tvTitle.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
            tvContent.setText(mContent);
            btnCancel.setText(mCancelText);
            btnConfirm.setText(mConfirmText);
            // Single-button mode only hides cancel; confirm is shown in either mode.
            btnCancel.setVisibility(mSingleBtn ? View.GONE : View.VISIBLE);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the Builder's listener when the tap happens, so a listener set after
                    // build() still receives taps. It is given the dialog itself so it can dismiss
                    // it or keep it open.
                    mListener.onCancel(dialog);
                }
            });
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onConfirm(dialog);
                }
            });
            return dialog;
        }
    }
}
