/*
 * Builds a new title-less dialog from its layout on every call and shows it at once. Nothing is
 * kept between calls, so two calls show two dialogs.
 */
package com.bradavan.smartlife.update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bradavan.smartlife.R;

/**
 * Tells the user a new version exists. Update opens the download address in the browser, cancel
 * only closes the dialog.
 */
public class UpdateDialog {

    public static void show(final Context context, final String url) {
        final Dialog dialog = new Dialog(context, R.style.no_title);
        // Inflated with a null parent because the dialog provides its own window once
        // setContentView runs.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_layout, null);
        TextView mTvCancel = (TextView) view.findViewById(R.id.mTvCancel);
        TextView mTvUpdate = (TextView) view.findViewById(R.id.mTvUpdate);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the browser starts, so it is gone when the user comes
                // back. startActivity throws ActivityNotFoundException when no installed app can
                // view the address.
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
