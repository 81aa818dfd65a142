/*
 * Base for the app's activities. Every instance records itself in a process-wide static stack on
 * creation, tagged with a random id, its class and the creation time. Subclasses supply the status
 * bar colour and the system UI flags applied in onCreate, and may return a keep-alive count so
 * that onStart finishes older instances of the same class. onDestroy clears the class's entries
 * only when the oldest instance goes away, and onResume asks IapManager to query purchases.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import app.billing.listener.IapManager;

import com.fennelia.pam.ui.iap.InAppPurchaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared by every BaseActivity in the process; entries are appended in onCreate and removed
     * per class in onDestroy.
     */
    public static final ArrayList<ActivityStackRegistration> activityStack = new ArrayList<>();
    /**
     * Random for each instance, so two live instances of the same class can still be told apart in
     * the stack.
     */
    public final UUID registeredActivityId = UUID.randomUUID();

    /**
     * Value record for one stack entry; equality and hashing cover all three fields.
     */
    public static final class ActivityStackRegistration {
        public final UUID uuid;

        public final KClass<?> activityType;

        public final long timestamp;

        public ActivityStackRegistration(UUID uuid, KClass<?> bVar, long j) {
            Intrinsics.checkNotNullParameter(uuid, "uuid");
            Intrinsics.checkNotNullParameter(bVar, "type");
            this.uuid = uuid;
            this.activityType = bVar;
            this.timestamp = j;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ActivityStackRegistration) {
                    ActivityStackRegistration aVar = (ActivityStackRegistration) obj;
                    if (!Intrinsics.areEqual(this.uuid, aVar.uuid) || !Intrinsics.areEqual(this.activityType, aVar.activityType) || this.timestamp != aVar.timestamp) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            UUID uuid = this.uuid;
            int i = 0;
            int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
            KClass<?> bVar = this.activityType;
            if (bVar != null) {
                i = bVar.hashCode();
            }
            // Combines the uuid, type and timestamp hashes with the factor 31, consistent with
            // equals.
            return Long.valueOf(this.timestamp).hashCode() + ((hashCode + i) * 31);
        }

        @Override
        public String toString() {
            StringBuilder inputStream = new StringBuilder("ActivityStackRegistration(uuid=");
            inputStream.append(this.uuid);
            inputStream.append(", type=");
            inputStream.append(this.activityType);
            inputStream.append(", timestamp=");
            inputStream.append(this.timestamp);
            inputStream.append(")");
            return inputStream.toString();
        }
    }

    /**
     * Zero disables the trimming in onStart; a subclass returning k keeps only its k newest
     * instances running.
     */
    public int getKeepAliveCount() {
        return 0;
    }

    public abstract int getStatusBarColorRes();

    public abstract int getSystemUiVisibility();

    public final void applySystemUiVisibility(int i) {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        decorView.setSystemUiVisibility(i);
    }

    public final void doNothing(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    /**
     * Registrations of this activity's class, oldest first.
     */
    public final List<ActivityStackRegistration> getRegistrationsForClass() {
        ArrayList<ActivityStackRegistration> arrayList = new ArrayList<>();
        for (ActivityStackRegistration obj : activityStack) {
            // Matches by exact runtime class, so subclasses of this activity are not counted as
            // the same class.
            if (Intrinsics.areEqual(obj.activityType, Reflection.getOrCreateKotlinClass(getClass()))) {
                arrayList.add(obj);
            }
        }
        return CollectionsKt.sortedWith(arrayList, new ActivityTimestampComparator<>());
    }

    public final void processOnBackPressed(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        onBackPressed();
    }

    public final void processOnOpenInAppPurchases(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        startActivity(new Intent(this, InAppPurchaseActivity.class));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered before the window setup, using wall-clock time, which is what orders
        // instances in getRegistrationsForClass.
        activityStack.add(new ActivityStackRegistration(this.registeredActivityId, Reflection.getOrCreateKotlinClass(getClass()), System.currentTimeMillis()));
        int statusBarColorRes = getStatusBarColorRes();
        getWindow().addFlags(Integer.MIN_VALUE);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // getStatusBarColorRes must return a colour resource id; ContextCompat resolves it to the
        // actual colour.
        window.setStatusBarColor(ContextCompat.getColor(this, statusBarColorRes));
        applySystemUiVisibility(getSystemUiVisibility());
    }

    @Override
    public void onDestroy() {
        // Finds this instance's position among its class's registrations, oldest first, or -1 if
        // it is absent.
        Iterator<ActivityStackRegistration> it = getRegistrationsForClass().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(it.next().uuid, this.registeredActivityId)) {
                break;
            } else {
                i++;
            }
        }
        // Only the oldest instance of the class clears the registrations; when a newer one is
        // destroyed, the stack is left as it is.
        if (i == 0) {
            ArrayList<ActivityStackRegistration> arrayList = activityStack;
            Intrinsics.checkNotNullParameter(arrayList, "$this$removeAll");
            int h = CollectionsKt.getLastIndex(arrayList);
            int i2 = 0;
            // In-place compaction: i2 counts the kept entries, and each entry of another class is
            // moved down to index i2.
            if (h >= 0) {
                int i3 = 0;
                while (true) {
                    ActivityStackRegistration aVar = arrayList.get(i3);
                    Intrinsics.checkNotNullParameter(aVar, "it");
                    if (!Boolean.valueOf(Intrinsics.areEqual(aVar.activityType, Reflection.getOrCreateKotlinClass(getClass()))).booleanValue()) {
                        if (i2 != i3) {
                            arrayList.set(i2, aVar);
                        }
                        i2++;
                    }
                    if (i3 == h) {
                        break;
                    }
                    i3++;
                }
            }
            // Truncates everything from i2 on, removing from the end so earlier indices stay
            // valid. Example: destroying the oldest A in the stack [A, B, A, C] keeps B and C at
            // indices 0 and 1, then removes indices 3 and 2.
            if (i2 < arrayList.size()) {
                int h2 = CollectionsKt.getLastIndex(arrayList);
                if (h2 >= i2) {
                    while (true) {
                        arrayList.remove(h2);
                        if (h2 == i2) {
                            break;
                        }
                        h2--;
                    }
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchases are queried again on every resume of any subclass.
        IapManager.INSTANCE.queryPurchases();
    }

    @Override
    public void onStart() {
        boolean z = false;
        // Example with k = 1 and three registered instances at indices 0, 1 and 2: indices 0 and 1
        // are below 3 - 1 = 2 and finish, while index 2 stays.
        if (getKeepAliveCount() != 0) {
            List<ActivityStackRegistration> registrationsForClass = getRegistrationsForClass();
            Iterator<ActivityStackRegistration> it = registrationsForClass.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(it.next().uuid, this.registeredActivityId)) {
                    break;
                } else {
                    i++;
                }
            }
            if (i < registrationsForClass.size() - getKeepAliveCount()) {
                z = true;
            }
        }
        if (z) {
            finish();
        }
        // super.onStart still runs after finish(), because the framework requires the superclass
        // call.
        super.onStart();
    }
}
