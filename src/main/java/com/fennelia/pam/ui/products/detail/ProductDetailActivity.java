/*
 * Shows one product's detail. Launcher.start builds an intent carrying the content id, lower-cased
 * with the default locale. onCreate reads the id back and passes it to a ProductDetailFragment in
 * a bundle under the same key. It then places that fragment in the generic container.
 */
package com.fennelia.pam.ui.products.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennelia.pam.R;
import com.fennelia.pam.ui.common.BaseActivity;

import java.util.Locale;

import productdetail.ProductDetailFragment;

public final class ProductDetailActivity extends BaseActivity {

    public static final class Launcher {
        public static void start(Activity activity, String contentId) {
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            Locale locale = Locale.getDefault();
            // contentId must be non-null here. The activity null check comes only afterwards, so
            // with a null activity the intent is still built but nothing starts.
            String lowerCase = contentId.toLowerCase(locale);
            intent.putExtra("content_id", lowerCase);
            if (activity != null) {
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public final int getStatusBarColor() {
        return R.color.product_main;
    }

    @Override
    public final void setupToolbar() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic);
        BaseBundle extras = getIntent().getExtras();
        // Without extras, contentId stays null and the fragment receives a null content_id.
        String contentId = extras != null ? extras.getString("content_id") : null;
        Fragment fragment = new ProductDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content_id", contentId);
        // Hands the content id to the fragment as its arguments.
        fragment.X(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.e(R.id.activity_generic_fragment_container, fragment);
        transaction.g();
    }

    @Override
    public final int getToolbarStyle() {
        return 2;
    }
}
