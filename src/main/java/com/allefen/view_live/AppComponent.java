/*
 * Dagger graph for the view_live module, built from an application Context; it supplies one
 * singleton PhotoService to the photos fragment and to the full-size image activity through their
 * inject methods.
 */
package com.allefen.view_live;

import android.content.Context;

import com.allefen.core_copernico.service.photo.PhotoService;
import com.allefen.view_live.view.ActivityViewImage;
import com.allefen.view_live.view.fragments.FragmentPhotosAndVideosAthletePassive;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.Provides;

@Singleton
@Component(modules = AppComponent.AppModule.class)
public interface AppComponent {

    void inject(FragmentPhotosAndVideosAthletePassive fragment);

    void inject(ActivityViewImage activity);

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Context context);
    }

    @Module
    class AppModule {

        /**
         * The photo API's address is the setting vl_photo_api_url.
         */
        @Provides
        @Singleton
        static PhotoService providePhotoService(Context context) {
            // The Context bound in the factory resolves the string resource, so that value must
            // end with "/", as PhotoService expects of its base URL.
            return new PhotoService(context.getString(R.string.vl_photo_api_url));
        }
    }
}
