/*
 * Copies the race and photo extras before the base onCreate, then sets the layout; setting it
 * notifies this class, which binds imageView and calls obtainPhoto. obtainPhoto injects and calls
 * loadPhoto, which this class moves to a background executor, and the fetched result returns
 * through showPhoto, which is posted to the UI thread.
 */
package com.allefen.view_live.view;

import android.os.Bundle;
import android.view.View;

import com.allefen.core_copernico.model.Photo;
import com.allefen.view_live.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds views and extras for ActivityViewImage, and runs its @Background and @UiThread methods on
 * their threads. Start this class, not the base one.
 */
public final class ActivityViewImage_
    extends ActivityViewImage
    implements HasViews, OnViewChangedListener
{

    public static final String RACE_EXTRA = "race";
    public static final String PHOTO_EXTRA = "photo";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped for this instance's own while init_ runs and restored
        // afterwards, so the listener registration in init_ lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after super.onCreate, so view binding and the photo fetch start only once the
        // extras are in place.
        setContentView(R.layout.vl_activity_view_image);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = hasViews.internalFindViewById(R.id.imageView);
        obtainPhoto();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, race and photo stay null.
        if (extras_!= null) {
            if (extras_.containsKey(RACE_EXTRA)) {
                race = extras_.getString(RACE_EXTRA);
            }
            if (extras_.containsKey(PHOTO_EXTRA)) {
                photo = extras_.getString(PHOTO_EXTRA);
            }
        }
    }

    @Override
    void loadPhoto() {
        // Wraps the base loadPhoto in a task with no delay, so the blocking network call in
        // PhotoService runs off the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {

            @Override
            public void execute() {
                ActivityViewImage_.super.loadPhoto();
            }
        });
    }

    @Override
    void showPhoto(final Photo result) {
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Calls the base method on the UI thread, where Glide writes into imageView.
                ActivityViewImage_.super.showPhoto(result);
            }
        }, 0L);
    }
}
