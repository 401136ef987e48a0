package com.allefen.view_live.view;

import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.allefen.core_copernico.model.Photo;
import com.allefen.core_copernico.service.photo.PhotoService;
import com.allefen.view_live.ViewLiveApp;

import java.io.IOException;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Shows one photo of a race full size. Started as ActivityViewImage_ with the extras race and
 * photo (the photo's id).
 */
@EActivity(resName = "vl_activity_view_image")
public class ActivityViewImage extends AppCompatActivity {

	@Extra protected String race;
	@Extra protected String photo;

	@ViewById protected ImageView imageView;

	@Inject protected PhotoService photoService;


	@AfterViews
	void obtainPhoto() {

		ViewLiveApp.getInstance().getAppComponent().inject(this);
		loadPhoto();
	}


	@Background
	void loadPhoto() {

		try {

			showPhoto(photoService.getPhoto(race, photo));
		}
		catch (IOException e) {

			Log.e("ActivityViewImage", "Photo " + photo + " of " + race + " not loaded", e);
		}
	}


	/**
	 * A photo that the API does not know comes as null and leaves the view empty.
	 */
	@UiThread
	void showPhoto(Photo result) {

		if (result != null) {

			Glide.with(this).load(result.getUrl()).into(imageView);
		}
	}
}
