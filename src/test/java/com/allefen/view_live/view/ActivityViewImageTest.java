/*
 * Runs ActivityViewImage_ against a local PhotoApiStub that is started before each test and
 * stopped after it, so the activity's lookup for race madrid-10k reaches a real HTTP server. The
 * tests read Glide's request tag on the image view: a known photo id yields a request naming the
 * stubbed URL, and an unknown one yields no request within the wait.
 */
package com.allefen.view_live.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.allefen.stubs.PhotoApiStub;
import com.allefen.view_live.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityViewImageTest {

    private static final String IMAGE = "http://localhost:8089/images/p1.jpg";

    private PhotoApiStub photoApi;

    @Before
    public void startPhotoApi() throws Exception {
        // The port of the setting vl_photo_api_url.
        photoApi = new PhotoApiStub(8089);
        // Only p1 is registered, so any other id gets a 404 from the stub.
        photoApi.addPhoto("madrid-10k", "p1", IMAGE);
    }

    @After
    public void stopPhotoApi() {
        // Stopping frees port 8089 so the next test's stub can bind it again.
        photoApi.stop();
    }

    @Test
    public void loadsThePhotoThatTheApiHolds() throws InterruptedException {
        ImageView image = waitForImage(start("p1"), 5000);

        Object request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        // The request's string form must contain the image URL, and that string is the failure
        // message.
        assertTrue(String.valueOf(request), String.valueOf(request).contains(IMAGE));
    }

    @Test
    public void showsNothingForAnUnknownPhoto() throws InterruptedException {
        // The tag is expected to stay null, so the loop runs its full 1500 ms and a shorter wait
        // keeps the test quick.
        ImageView image = waitForImage(start("p9"), 1500);

        assertNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    private static ActivityViewImage_ start(String photo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityViewImage_.class)
                .putExtra("race", "madrid-10k")
                .putExtra("photo", photo);
        return Robolectric.buildActivity(ActivityViewImage_.class, intent).setup().get();
    }

    /**
     * The photo is fetched on a background thread: runs the main looper until Glide has a request
     * on the view, or millis have passed.
     */
    private static ImageView waitForImage(ActivityViewImage_ activity, long millis) throws InterruptedException {
        ImageView image = activity.findViewById(R.id.imageView);
        // The loop ends at the deadline even when no tag appears, leaving the outcome to the
        // caller's assertion.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null) break;
        }
        return image;
    }
}
