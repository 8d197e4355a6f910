// Replaces the rating dialog library, which can't be had here: written from its one caller,
// LoadingActivity2, with views made in code so that it needs no resources of its own.
package com.androidsx.rateme;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateMeDialog extends DialogFragment {

    private static final String PACKAGE_NAME = "packageName";
    private static final String APP_NAME = "appName";
    private static final String STARS = "stars";
    private static final String RATE_TEXT_COLOR = "rateTextColor";
    private static final String CLOSE_COLOR = "closeColor";
    private static final String RATE_BACKGROUND = "rateBackground";
    private static final String RATE_PRESSED_BACKGROUND = "ratePressedBackground";
    private static final String BODY_TEXT_COLOR = "bodyTextColor";
    private static final String HEADER_BACKGROUND = "headerBackground";
    private static final String BODY_BACKGROUND = "bodyBackground";
    private static final String ICON = "icon";

    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString(PACKAGE_NAME, packageName);
            args.putString(APP_NAME, appName);
        }

        public Builder setDefaultNumberOfStars(int stars) {
            args.putInt(STARS, stars);
            return this;
        }

        public Builder setRateButtonTextColor(int color) {
            args.putInt(RATE_TEXT_COLOR, color);
            return this;
        }

        public Builder setIconCloseColorFilter(int color) {
            args.putInt(CLOSE_COLOR, color);
            return this;
        }

        public Builder setRateButtonBackgroundColor(int color) {
            args.putInt(RATE_BACKGROUND, color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt(BODY_TEXT_COLOR, color);
            return this;
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt(HEADER_BACKGROUND, color);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt(RATE_PRESSED_BACKGROUND, color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt(BODY_BACKGROUND, color);
            return this;
        }

        public Builder showAppIcon(int iconResId) {
            args.putInt(ICON, iconResId);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final Activity activity = getActivity();

        LinearLayout header = new LinearLayout(activity);
        header.setBackgroundColor(args.getInt(HEADER_BACKGROUND, Color.DKGRAY));
        if (args.getInt(ICON) != 0) {
            ImageView icon = new ImageView(activity);
            icon.setImageResource(args.getInt(ICON));
            header.addView(icon);
        }
        TextView title = new TextView(activity);
        title.setText(args.getString(APP_NAME));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        header.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        ImageView close = new ImageView(activity);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setColorFilter(args.getInt(CLOSE_COLOR, Color.WHITE));
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        header.addView(close);

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(args.getInt(BODY_BACKGROUND, Color.WHITE));
        TextView message = new TextView(activity);
        message.setText("Do you like " + args.getString(APP_NAME) + "? Please rate it.");
        message.setTextColor(args.getInt(BODY_TEXT_COLOR, Color.BLACK));
        body.addView(message);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setRating(args.getInt(STARS, 5));
        body.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        Button rate = new Button(activity);
        rate.setText("Rate");
        rate.setTextColor(args.getInt(RATE_TEXT_COLOR, Color.BLACK));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(args.getInt(RATE_PRESSED_BACKGROUND, Color.LTGRAY)));
        background.addState(new int[0], new ColorDrawable(args.getInt(RATE_BACKGROUND, Color.LTGRAY)));
        rate.setBackground(background);
        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + args.getString(PACKAGE_NAME))));
                } catch (ActivityNotFoundException ignored) {
                }
                dismiss();
            }
        });
        body.addView(rate);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        root.addView(body);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return dialog;
    }
}
