/*
 * Puts FragmentPhotosAndVideosAthletePassive's annotations into effect across the fragment
 * lifecycle. onCreate copies the Bundle arguments into the photos, service and athlete fields and
 * registers for view changes, and onCreateView inflates the layout. onViewCreated then triggers
 * onViewChanged, which looks up every view, wires the external button and finally runs
 * obtainAthleteAndPhotos. onDestroyView drops the view references, and the nested builder creates
 * an instance with its arguments set.
 */
package com.allefen.view_live.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allefen.core_copernico.model.Athlete;
import com.allefen.core_copernico.model.ExternalAthletePhotoService;
import com.allefen.core_copernico.model.Photo;
import com.allefen.view_live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentPhotosAndVideosAthletePassive_
    extends FragmentPhotosAndVideosAthletePassive
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Bundle keys shared by the builder, which writes them, and injectFragmentArguments_, which
     * reads them back.
     */
    public static final String ATHLETE_ARG = "athlete";
    public static final String EXTERNAL_ATHLETE_PHOTO_SERVICE_ARG = "externalAthletePhotoService";
    public static final String PHOTOS_ARG = "photos";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private final Map<Class<?> , Object> beans_ = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in init_ attaches to it rather
        // than to whichever notifier was current, then restores the previous one so other
        // components keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // Arguments are already copied into fields before the superclass onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Before onCreateView or after onDestroyView there is no view, so every lookup yields
        // null.
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the layout is inflated here without attaching,
        // because the fragment manager adds it to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.vl_fragment_photos_videos_athlete, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields stops them holding the old hierarchy while the fragment
        // outlives its view; onViewChanged sets them again when a new view is created.
        contentView_ = null;
        recyclerview = null;
        textView = null;
        layoutExternal = null;
        imageViewExternal = null;
        textViewExternal = null;
        textViewGallery = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment, the listener registered in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentPhotosAndVideosAthletePassive_.FragmentBuilder_ builder() {
        return new FragmentPhotosAndVideosAthletePassive_.FragmentBuilder_();
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    public <T> T getBean(Class<T> beanClass) {
        // Unchecked cast; a class that was never stored gives null.
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id missing from the layout leaves the matching field null.
        recyclerview = hasViews.internalFindViewById(R.id.recyclerview);
        textView = hasViews.internalFindViewById(R.id.textView);
        layoutExternal = hasViews.internalFindViewById(R.id.layoutExternal);
        imageViewExternal = hasViews.internalFindViewById(R.id.imageViewExternal);
        textViewExternal = hasViews.internalFindViewById(R.id.textViewExternal);
        textViewGallery = hasViews.internalFindViewById(R.id.textViewGallery);
        {
            View view = hasViews.internalFindViewById(R.id.buttonExternal);
            // The click handler is attached only when the layout has a buttonExternal view.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        FragmentPhotosAndVideosAthletePassive_.this.buttonExternalClicked();
                    }
                });
            }
        }
        // Setup runs last, so it sees every bound field.
        obtainAthleteAndPhotos();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // A missing key leaves the field at its current value, which is null on a fresh
            // instance.
            if (args_.containsKey(PHOTOS_ARG)) {
                photos = ((ArrayList<Photo> ) args_.getSerializable(PHOTOS_ARG));
            }
            if (args_.containsKey(EXTERNAL_ATHLETE_PHOTO_SERVICE_ARG)) {
                externalAthletePhotoService = ((ExternalAthletePhotoService) args_.getSerializable(EXTERNAL_ATHLETE_PHOTO_SERVICE_ARG));
            }
            if (args_.containsKey(ATHLETE_ARG)) {
                athlete = ((Athlete) args_.getSerializable(ATHLETE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentPhotosAndVideosAthletePassive_.FragmentBuilder_, FragmentPhotosAndVideosAthletePassive>
    {


        @Override
        public FragmentPhotosAndVideosAthletePassive build() {
            FragmentPhotosAndVideosAthletePassive_ fragment_ = new FragmentPhotosAndVideosAthletePassive_();
            // The arguments are attached before the fragment is returned, so that onCreate can
            // read them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentPhotosAndVideosAthletePassive_.FragmentBuilder_ photos(ArrayList<Photo> photos) {
            // Each setter stores its value as Serializable under the shared key and returns the
            // builder for chaining.
            args.putSerializable(PHOTOS_ARG, photos);
            return this;
        }

        public FragmentPhotosAndVideosAthletePassive_.FragmentBuilder_ externalAthletePhotoService(ExternalAthletePhotoService externalAthletePhotoService) {
            args.putSerializable(EXTERNAL_ATHLETE_PHOTO_SERVICE_ARG, externalAthletePhotoService);
            return this;
        }

        public FragmentPhotosAndVideosAthletePassive_.FragmentBuilder_ athlete(Athlete athlete) {
            args.putSerializable(ATHLETE_ARG, athlete);
            return this;
        }

    }

}
