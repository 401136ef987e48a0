/*
 * Application that keeps a static reference to itself and builds the Dagger AppComponent in
 * onCreate, so screens reach injection through getInstance().getAppComponent().
 */
package com.allefen.view_live;

import android.app.Application;

public class ViewLiveApp extends Application {

    private static ViewLiveApp instance;

    private AppComponent appComponent;

    public static ViewLiveApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.factory().create(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
