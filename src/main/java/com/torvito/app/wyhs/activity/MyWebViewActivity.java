/*
 * Shows a title and an HTML string that arrive as extras of the launching intent. getIntent builds
 * that intent; onCreate binds the views with ButterKnife and loads the text straight into the web
 * view.
 */
package com.torvito.app.wyhs.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvito.app.R;

/**
 * Shows a title and an HTML text, such as an agreement. A null text shows an empty page.
 */
public class MyWebViewActivity extends AppCompatActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CONTENT = "content";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    private Unbinder mUnbinder;

    /**
     * Start the screen with this intent, so both extras sit under the keys that onCreate reads.
     */
    public static Intent getIntent(Context context, String title, String content) {
        Intent intent = new Intent(context, MyWebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CONTENT, content);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        mUnbinder = ButterKnife.bind(this);

        mTvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        // The text is handed over as data, not fetched from a URL, and is decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the activity is torn down; the Unbinder may be used
        // only once.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
