/*
 * Feedback dialog: Cancel closes it, while Submit collects the text of each ticked reason, one per
 * line, into the body of a mailto intent, hands it to an e-mail app and closes.
 */
package it.calnoto.pedometer.dialogues;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatDialog;

import it.calnoto.pedometer.R;

/**
 * Asked after a rating under four stars: the ticked reasons go into a feedback e-mail.
 */
public class CDFeedback extends AppCompatDialog {

    /**
     * Reasons are read in this order, which is the order they appear in the mail body.
     */
    private static final int[] REASONS = {R.id.checkBox, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5};
    private final Activity mActivity;

    public CDFeedback(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialogue_feedback);
        findViewById(R.id.cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.submit).setOnClickListener(v -> {
            StringBuilder body = new StringBuilder();
            for (int id : REASONS) {
                CheckBox checkBox = findViewById(id);
                if (checkBox.isChecked()) body.append(checkBox.getText()).append('\n');
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // Uri.encode escapes the body, so newlines and symbols in the reason texts survive the
            // URI; with nothing ticked the body is empty, but the mail still opens.
            intent.setData(Uri.parse("mailto:feedback@pedometer.example?subject=[Feedback for Pedometer App]&body=" + Uri.encode(body.toString())));
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
                // No e-mail app: nothing to send with.
            }
            dismiss();
        });
    }
}
