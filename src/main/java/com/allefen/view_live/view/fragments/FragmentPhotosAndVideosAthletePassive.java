/*
 * Shows an athlete's photo gallery in a three-column grid. When an external photo service is
 * given, it also shows that service's logo and a button that opens the service's page for this
 * athlete in a browser. The photos, service and athlete arrive as fragment arguments. Once the
 * views are bound, obtainAthleteAndPhotos injects dependencies, fills the grid, sets up the
 * external block and then writes the athlete's name into both headers.
 */
package com.allefen.view_live.view.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.allefen.core_commons.base.utils.StringUtils;
import com.allefen.core_copernico.model.Athlete;
import com.allefen.core_copernico.model.ExternalAthletePhotoService;
import com.allefen.core_copernico.model.Photo;
import com.allefen.core_copernico.service.photo.PhotoService;
import com.allefen.view_live.R;
import com.allefen.view_live.ViewLiveApp;
import com.allefen.view_live.adapter.PhotosAndVideosAthleteListAdapter;
import com.allefen.view_live.util.GlobalVariables;
import com.allefen.view_live.util.ScaleSizeUtil;
import com.allefen.view_live.util.SpacesItemDecoration;
import com.allefen.view_live.view.ActivityAthleteDetail;
import com.allefen.view_live.view.ActivityViewImage_;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * The layout is named by resource name; the subclass ending in an underscore inflates it, binds
 * the views and arguments, and then calls the AfterViews method.
 */
@EFragment(resName = "vl_fragment_photos_videos_athlete")
public class FragmentPhotosAndVideosAthletePassive extends Fragment {

	/**
	 * May be null or empty, in which case setRecyclerView shows the no-photos message.
	 */
	@FragmentArg protected ArrayList<Photo> photos;
	@FragmentArg protected ExternalAthletePhotoService externalAthletePhotoService;
	@FragmentArg protected Athlete athlete;

	@ViewById protected LinearLayout layoutExternal;
	@ViewById protected ImageView imageViewExternal;
	@ViewById protected TextView textViewExternal;
	@ViewById protected TextView textViewGallery;

	@ViewById	RecyclerView recyclerview;
	@ViewById	TextView textView;

	@Inject protected PhotoService photoService;


	/**
	 * Runs each time the view is created and bound, after every ViewById field has been looked up.
	 */
	@AfterViews
	void obtainAthleteAndPhotos() {

		// Fills the Inject field from the app component before any setup step runs.
		ViewLiveApp.getInstance().getAppComponent().inject(this);

		setRecyclerView();
		setExternalServices();

		setAthleteName();
	}


	private void setAthleteName() {

		// Both headers use the full name composed from the athlete's data; the external header
		// text is set even when setExternalServices has hidden it.
		textViewExternal.setText(getString(R.string.photos_of_x_in_the_race, athlete.getData().composeFullName()));
		textViewGallery.setText(getString(R.string.gallery_of_x, athlete.getData().composeFullName()));
	}


	private void setExternalServices() {

		// A null service hides both the external header and its block.
		if (externalAthletePhotoService == null) {

			this.textViewExternal.setVisibility(View.GONE);
			this.layoutExternal.setVisibility(View.GONE);
		}
		else {

			this.textViewExternal.setVisibility(View.VISIBLE);
			this.layoutExternal.setVisibility(View.VISIBLE);

			// With a service but an empty logo URL, the block and its button stay visible and only
			// the logo image is hidden.
			if (StringUtils.isEmpty(externalAthletePhotoService.getUrlLogo())) {

				this.imageViewExternal.setVisibility(View.GONE);
			}
			else {

				this.imageViewExternal.setVisibility(View.VISIBLE);
				// Glide loads the logo as a bitmap asynchronously, with the request tied to the
				// image view.
				Glide.with(imageViewExternal)
						.asBitmap()
						.load(externalAthletePhotoService.getUrlLogo())
						.into(imageViewExternal);
			}
		}
	}


	private void setRecyclerView() {

		// Three columns; the spacing of 8 is converted through ScaleSizeUtil before it becomes the
		// gap between cells.
		recyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
		recyclerview.addItemDecoration(new SpacesItemDecoration(ScaleSizeUtil.convertIntToDp(8, getContext())));
		PhotosAndVideosAthleteListAdapter adapter = new PhotosAndVideosAthleteListAdapter(photos, getContext());
		adapter.setOnAdapterListener(new PhotosAndVideosAthleteListAdapter.OnAdapterListener() {

			@Override
			public void onItemClicked(Photo photo) {

				Intent intent = new Intent(getActivity(), ActivityViewImage_.class);
				// The race comes from a static global rather than from this fragment's arguments,
				// and the photo is passed by id only.
				intent.putExtra("race", GlobalVariables.race);
				intent.putExtra("photo", photo.getId());
				startActivity(intent);
			}
		});
		recyclerview.setAdapter(adapter);

		// A null or empty list hides the gallery header and shows the no-photos message instead.
		// The adapter is still given photos as it is.
		if (photos != null && photos.size() > 0) {

			textViewGallery.setVisibility(View.VISIBLE);
			textView.setVisibility(View.GONE);
		}
		else {

			textViewGallery.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Posts to the UI thread and acts only when the host activity is an ActivityAthleteDetail;
	 * hideLoading mirrors it.
	 */
	private void showLoading() {

		if (getActivity() != null &&
		    getActivity() instanceof ActivityAthleteDetail) {

			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {

					((ActivityAthleteDetail)getActivity()).showLoading();
				}
			});
		}
	}


	private void hideLoading() {

		if (getActivity() != null &&
				getActivity() instanceof ActivityAthleteDetail) {

			getActivity().runOnUiThread(new Runnable() {

				@Override
				public void run() {

					((ActivityAthleteDetail)getActivity()).hideLoading();
				}
			});
		}
	}


	@Click
	protected void buttonExternalClicked() {

		try {

			// Builds the target URL from the service's action URL template and the athlete's data,
			// then hands it to an app that can view it; any exception here, such as no activity
			// handling the URL, is caught and the tap does nothing.
			String url = ExternalAthletePhotoService.formatUrl(externalAthletePhotoService.getUrlAction(), athlete.getData());
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(browserIntent);
		}
		catch (Exception e) {

		}
	}
}
