/*
 * Shows a dialog with a title, a body text, an optional image and a dismiss icon, built through
 * the nested builder. The builder collects the texts and image, plus a theme and cancel flags that
 * keep their defaults, then constructs the dialog and applies the flags. The views are only bound
 * in onCreate, once the dialog is first shown, so the constructor just stores the values.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.AppResources;

public class ContentDialog extends Dialog {
    private String title;
    private String content;
    private boolean titleVisible;
    private int imageResId;

    public ContentDialog(Context context, int themeResId, String title, String content, boolean titleVisible, int imageResId) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.titleVisible = titleVisible;
        this.imageResId = imageResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; each findViewById below searches it and would return null
        // before this call.
        setContentView(AppResources.LayoutRes.dialog_content_display);

        TextView titleView = (TextView) findViewById(AppResources.IdRes.dialog_content_display_title);
        TextView contentView = (TextView) findViewById(AppResources.IdRes.dialog_content_display_content);
        ImageView dismissView = (ImageView) findViewById(AppResources.IdRes.dialog_content_display_dismiss);
        ImageView imageView = (ImageView) findViewById(AppResources.IdRes.dialog_content_display_image);
        titleView.setText(title);
        contentView.setText(content);
        // GONE rather than INVISIBLE, so a hidden title also gives up its space in the layout.
        titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        // Zero means no image was chosen, and the layout's own image is then left as it is.
        if (imageResId != 0) {
            imageView.setImageResource(imageResId);
        }
        // The icon closes the dialog whatever the cancelable setting is.
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public static class ContentDialogBuilder {
        private String title;//标题
        private String content;//内容
        /**
         * Theme, cancel flags and title visibility start from these values, and no builder method
         * changes them, so every dialog built here can be cancelled by back or an outside touch
         * and shows its title.
         */
        private int themeResId = AppResources.StyleRes.OneClickBuyDeleteDialog;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;
        private boolean titleVisible = true;
        private int imageResId = 0;

        private Context context;

        public ContentDialogBuilder(Context context) {
            this.context = context;
        }

        public ContentDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ContentDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
        public ContentDialogBuilder setImageResId(int imageResId) {
            this.imageResId = imageResId;
            return this;
        }

        /**
         * Only creates and configures the dialog; it is not shown, so the caller decides when.
         */
        public ContentDialog build() {
            ContentDialog dialog = new ContentDialog(context, themeResId, title, content, titleVisible, imageResId);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can dismiss it later.
         */
        public ContentDialog show() {
            ContentDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
