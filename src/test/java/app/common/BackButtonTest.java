/*
 * Checks that the back button finishes each of six screens: measurement system, newsletter,
 * subscription, test tools, disclaimers and in-app purchase. The test server is started once
 * before the loop. Robolectric builds each activity and takes it through setup(), so its layout
 * and click listeners exist before the view with id back_button is clicked.
 */
package app.common;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fennelia.pam.AppStart;
import com.fennelia.pam.R;
import com.fennelia.pam.ui.iap.InAppPurchaseActivity;
import com.fennelia.pam.ui.legal.DisclaimersActivity;
import com.fennelia.pam.ui.myplan.account.measurement.MeasurementSystemActivity;
import com.fennelia.pam.ui.myplan.account.newsletter.NewsletterActivity;
import com.fennelia.pam.ui.myplan.account.subscription.MySubscriptionActivity;
import com.fennelia.pam.ui.myplan.account.testtools.TestToolsActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The back button of each screen (the layouts' processOnBackPressed) closes it. */
@RunWith(RobolectricTestRunner.class)
public class BackButtonTest {

    @Test
    public void backButtonClosesItsScreen() {
        AppStart.startServer();
        for (Class<? extends Activity> screen : Arrays.asList(MeasurementSystemActivity.class, NewsletterActivity.class,
                MySubscriptionActivity.class, TestToolsActivity.class, DisclaimersActivity.class, InAppPurchaseActivity.class)) {
            // setup() runs create, start and resume, so the activity has its content view when
            // findViewById is called.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.findViewById(R.id.back_button).performClick();
            // The screen's simple name is the failure message, naming which activity did not
            // finish.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}
