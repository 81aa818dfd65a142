/*
 * Shows one blog post by hosting a BlogDetailFragment in the generic single-container layout.
 * start packs the post identifier into the intent as content_id, and onCreate copies that extra
 * into the fragment's arguments under the same key.
 */
package com.fennelia.pam.ui.blogs.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennelia.pam.R;

import app.blogs.detail.BlogDetailFragment;
import app.common.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BlogDetailActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_generic);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras the id is null, and the fragment receives a null content_id.
        String contentId = extras != null ? extras.getString("content_id") : null;
        BlogDetailFragment blogDetailFragment = new BlogDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("content_id", contentId);
        blogDetailFragment.setArguments(arguments);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace drops any fragment already in the container before adding the new one.
        transaction.replace(R.id.activity_generic_fragment_container, blogDetailFragment);
        transaction.commit();
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.blog_main;
    }

    @Override
    public int getSystemUiVisibility() {
        return 0;
    }

    @Override
    public int getKeepAliveCount() {
        return 2;
    }

    public static final void start(Context context, String identifier) {
        // Both arguments must be non-null; these checks throw before any intent is built.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        // This key must match the one onCreate reads from the extras.
        Intent intent = new Intent(context, BlogDetailActivity.class);
        intent.putExtra("content_id", identifier);
        context.startActivity(intent);
    }
}
