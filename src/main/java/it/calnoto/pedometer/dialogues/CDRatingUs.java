/*
 * Dialog that asks for a star rating, saves the user's choice in default SharedPreferences, and
 * then closes. "No" sets shouldRate to false, and "Later" stores rateMinId as the step total plus
 * 10000. "Rate now" opens the store listing for ratings of 4 or more and otherwise opens a
 * CDFeedback dialog, clearing shouldRate either way. Moving the rating bar rounds the value to
 * whole stars, shows a matching message and recolours the rate button. setId should be called
 * before a Later click, since totalsteps otherwise stays 0.
 */
package it.calnoto.pedometer.dialogues;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import it.calnoto.pedometer.R;

public class CDRatingUs extends AppCompatDialog implements android.view.View.OnClickListener {

    /**
     * Holds the whole-star value; it stays 0 until the bar is moved, so "Rate now" without a
     * rating takes the feedback branch.
     */
    float rating = 0;
    TextView messageText;
    private Activity mActivity;
    /**
     * Set through setId and used only to compute rateMinId.
     */
    private int totalsteps;

    public CDRatingUs(Activity activity)
    {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Edits are applied only for the three known buttons; any other id returns before apply
        // and dismiss, so nothing is saved and the dialog stays open.
        SharedPreferences.Editor editor =PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        switch (v.getId()) {
            case R.id.no:{
                editor.putBoolean("shouldRate",false);
                break;
            }
            case R.id.later:
                // With totalsteps 5000, rateMinId becomes 15000.
                editor.putInt("rateMinId",totalsteps+10000);
                break;
            case R.id.ratenow:
                // The store app's URI scheme is tried first, and the ActivityNotFoundException
                // handler falls back to the web store page.
                Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                if(rating>=4.0f)
                {
                    // These flags open the store in its own task and keep it out of the history.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |Intent.FLAG_ACTIVITY_NEW_DOCUMENT |Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        mActivity.startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                    }
                }
                else {
                    // The window background is made transparent so only the dialog layout's own
                    // drawing shows.
                    CDFeedback dialog = new CDFeedback(mActivity);

                    if (dialog.getWindow() != null) {
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    dialog.show();
                }
                // Set in both branches, so once "Rate now" is pressed the prompt is marked done
                // whatever the rating.
                editor.putBoolean("shouldRate",false);

                break;

            default:
                return;
        }
        editor.apply();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogue_rate_us);

        final Button btnNo = (Button) findViewById(R.id.no);
        Button btnLater = (Button) findViewById(R.id.later);
         final Button btnRate = (Button) findViewById(R.id.ratenow);
        if (btnNo != null) {
            btnNo.setOnClickListener(this);
        }
        if (btnLater != null) {
            btnLater.setOnClickListener(this);
        }
        if (btnRate != null) {
            btnRate.setOnClickListener(this);
        }

        RatingBar ratingBar = (RatingBar) findViewById(R.id.ratingBar);

        messageText = (TextView) findViewById(R.id.rateus_text);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
           @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Math.round snaps to whole stars, e.g. 3.5 becomes 4 and 2.4 becomes 2; a value
                // of 0 leaves the message unchanged.
                CDRatingUs.this.rating = Math.round(rating);
                if (CDRatingUs.this.rating == 5) {
                    messageText.setText("We like you too! \uD83D\uDE0A \n\nMany thanks for your feedback.\n");
                }
                if (CDRatingUs.this.rating == 4) {
                    messageText.setText("We like you too! \uD83D\uDE0A \n\nMany thanks for your feedback.\n");
                }

                if (CDRatingUs.this.rating == 3) {
                    messageText.setText("Thank you! \n\nWould you please leave us some feedback?\n");
                }

                if (CDRatingUs.this.rating == 2) {
                    messageText.setText("Oh, no! \uD83D\uDE25 \n\nWould you please leave us some feedback?\n");
                }

                if (CDRatingUs.this.rating == 1) {
                    messageText.setText("Oh, no! \uD83D\uDE13 \n\nWould you please leave us some feedback?\n");
                }
               // Moves the bar to the rounded value so it matches the stored rating.
               ratingBar.setRating(CDRatingUs.this.rating);

                // The colour is only set, never reset, so it stays even if the rating later
                // returns to 0.
                if(CDRatingUs.this.rating >0) {
                    btnRate.setTextColor(mActivity.getResources().getColor(R.color.primaryPink));
                }

            }
        });



    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onStop() {
    }

    /**
     * Despite its name, this stores the step total used for the Later threshold.
     */
    public void setId(int id) {
        this.totalsteps = id;
    }
}
