/*
 * Shows one login-expired dialog over the current activity and remembers, by activity class name,
 * which screens have already shown it. A click on the re-login button forgets that name, clears
 * the stored user info and restarts the app at LoginActivity in a new task. The manager is a
 * lazily created, process-wide singleton.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.galbeno.cdtec.R;

import com.galbeno.cdtec.app.application.App;
import com.galbeno.cdtec.view.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginDialogManager {
    /**
     * Names are removed only when the re-login button is clicked, so later calls from the same
     * activity class show nothing until then.
     */
    private List<String> shownActivities = new ArrayList<>();
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LoginDialogManager instance = null;

    public static LoginDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoginDialogManager.class) {
                if (instance == null) {
                    instance = new LoginDialogManager();
                }
            }
        }
        return instance;
    }

    public void showLoginDialog(final String title) {
        final Activity activity = App.getCurrentActivity();
        if (activity == null) {
            return;
        }
        if (!shownActivities.contains(activity.getClass().getName())) {
            // Only the button can close the dialog: setDismissOnBack(false) makes the back key get
            // swallowed, and setCancelable(false) blocks outside touches. The height is a string
            // resource parsed as a float fraction of the screen width, and parsing throws
            // NumberFormatException if the string is not a number.
            new CustomDialogFragment.CustomDialogBuilder(App.getCurrentActivity())
                    .setStyle(R.style.DialogAnimFade)
                    .setLayoutId(R.layout.dialog_login_expired)
                    .setCancelable(false)
                    .setOnBindViewListener(new Dismissable.OnBindViewListener() {
                        @Override
                        public void onBind(Dismissable dialog, View dialogView, int layoutId) {
                            ((TextView)dialogView.findViewById(R.id.title)).setText(title);
                            // NEW_TASK combined with CLEAR_TASK removes the existing activities,
                            // so the user cannot navigate back past the login screen.
                            dialogView.findViewById(R.id.btn_relogin).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    shownActivities.remove(activity.getClass().getName());
                                    App.getInstance().clearUserInfo();
                                    App.getCurrentActivity()
                                            .startActivity(new Intent(App.getCurrentActivity(),
                                                    LoginActivity.class)
                                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                }
                            });
                        }
                    })
                    .setGravity(Gravity.CENTER)
                    .setDismissOnBack(false)
                    .setCancelable(false)
                    .setHeightPercent(Float.parseFloat(App.getCurrentActivity()
                            .getResources().getString(R.string.dialog_height_percent)))
                    .showOnlyOne();
            // Recorded even when showOnlyOne returned null because another only_Tag dialog was
            // found.
            shownActivities.add(activity.getClass().getName());
        }
    }

}
